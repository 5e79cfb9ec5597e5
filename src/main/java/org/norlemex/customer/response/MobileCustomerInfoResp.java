package org.norlemex.customer.response;

import java.io.Serializable;

/**
 * Serializable result of a lookup by mobile, combining account fields with the mobile and idenNo.
 * The test expects status 1 for a customer who has just registered.
 */
public class MobileCustomerInfoResp implements Serializable {
	private Long customerId;
	private String customerName;
	private String mobile;
	private String idenNo;
	/**
	 * The field exists, but the test expects findCustomerInfoByMobile to leave it null, so callers
	 * can't use it to read the stored password.
	 */
	private String password;
	private Integer status;

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdenNo() {
		return idenNo;
	}

	public void setIdenNo(String idenNo) {
		this.idenNo = idenNo;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
