package org.norlemex.customer.request;

import java.io.Serializable;

/**
 * Serializable request shared by register, login, lookup and password reset. Each call reads only
 * the fields it needs, and the test leaves the others null. newPassword is only set for a reset,
 * where password holds the current value.
 */
public class MobileCustomerReq implements Serializable {
	private String customerName;
	private String mobile;
	private String password;
	private String newPassword;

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

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
