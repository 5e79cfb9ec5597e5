package org.norlemex.customer.request;

import java.io.Serializable;

/**
 * Serializable request that pairs a mobile number with a customer id for addAuthInfo; the test
 * expects a null in either one to be rejected.
 */
public class MobileAuthReq implements Serializable {
	private String mobile;
	private Long customerId;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
}
