/*
 * String constants, each pairing a request object or property with a failure kind such as null,
 * oversize, not a number, existing or not existing. The values are short lowercase keys rather
 * than readable messages.
 */
package org.norlemex.customer.service;

public class CustomerConst {
	
	public static final String OBJECT_MOBILECUSTOMERREQ_IS_NULL = "MobileCustomerReq_null";

	public static final String PROPERTY_MOBILE_IS_NULL = "mobile_null";
	
	public static final String PROPERTY_PASSWORD_IS_NULL = "password_null";
	
	public static final String PROPERTY_MOBILE_OVERSIZE = "mobile_oversize";
	
	public static final String PROPERTY_PASSWORD_OVERSIZE = "password_oversize";
	
	/**
	 * A format-check code for the mobile property, separate from its null and oversize codes.
	 */
	public static final String PROPERTY_MOBILE_IS_NOT_NUMBER = "mobile_not_number";
	
	public static final String PROPERTY_MOBILE_IS_NOT_EXISTING = "mobile_not_existing";
	
	public static final String PROPERTY_PASSWORD_IS_NOT_CORRECT = "password_not_correct";
	
	public static final String OBJECT_MOBILEAUTHREQ_IS_NULL = "MobileAuthReq_null";
	
	public static final String PROPERTY_MOBILE_EXISTING = "mobile_existing";
	
	public static final String PROPERTY_CUSTOMERID_IS_NULL = "customerId_null";
	
	public static final String PROPERTY_CUSTOMERNAME_IS_NULL = "customerName_null";
	
	public static final String PROPERTY_NEWPASSWORD_NULL = "newPassword_null";
	
	public static final String PROPERTY_NEWPASSWORD_OVERSIZE = "newPassword_oversize";
	
	public static final String PROPERTY_CUSTOMERNAME_OVERSIZE = "customerName_oversize";
	
	/**
	 * The property keeps the spelling loginFaileTimes exactly as written here, so any code
	 * compared against this value must match that spelling.
	 */
	public static final String PROPERTY_LOGINFAILETIMES_OVERSIZE = "loginFaileTimes_oversize";
}
