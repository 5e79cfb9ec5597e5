/*
 * Customer operations keyed by mobile number. Each takes a request object and declares
 * CustomerException as its only checked failure.
 */
package org.norlemex.customer.service;

import org.norlemex.customer.exception.CustomerException;
import org.norlemex.customer.request.MobileAuthReq;
import org.norlemex.customer.request.MobileCustomerReq;
import org.norlemex.customer.response.MobileCustomerInfoResp;

public interface CustomerService {
	
	public void registerByMobile(MobileCustomerReq mobileCustomerReq) throws CustomerException;
	
	/**
	 * This is the only operation that returns data; the other four return void.
	 */
	public MobileCustomerInfoResp findCustomerInfoByMobile(MobileCustomerReq mobileCustomerReq) throws CustomerException;

	public void addAuthInfo(MobileAuthReq mobileAuthReq) throws CustomerException;
	
	public void loginByMobile(MobileCustomerReq mobileCustomerReq) throws CustomerException;
	
	public void resetPasswordByMobile(MobileCustomerReq mobileCustomerReq) throws CustomerException;
}
