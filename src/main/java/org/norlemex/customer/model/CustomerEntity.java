/*
 * Mutable bean for a customer account row, with only getters and setters and no validation, so any
 * field can be null. The test reads it from CustomerMapper by id, changes it and writes the whole
 * bean back with updateCustomer.
 */
package org.norlemex.customer.model;

import java.sql.Timestamp;

public class CustomerEntity {
	private Long id;
	private String customerName;
	private String customerType;
	/**
	 * Holds the encoded password, not the plain text: the test checks it with
	 * PasswordEncoder.matches instead of comparing strings.
	 */
	private String loginPassword;
	private Integer status;
	private Integer forceUpdatePassword;
	/**
	 * Failed-login counter: the test expects 0 after registration, 1 after one wrong password, and
	 * 0 again after the next correct login.
	 */
	private Integer loginFaileTimes;
	private Timestamp lastLogin;
	/**
	 * The test moves this value 31 minutes back so that a customer refused for too many failed
	 * logins can log in again.
	 */
	private Timestamp lastUpdated;
	private Timestamp dateCreated;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getForceUpdatePassword() {
		return forceUpdatePassword;
	}

	public void setForceUpdatePassword(Integer forceUpdatePassword) {
		this.forceUpdatePassword = forceUpdatePassword;
	}

	public Integer getLoginFaileTimes() {
		return loginFaileTimes;
	}

	public void setLoginFaileTimes(Integer loginFaileTimes) {
		this.loginFaileTimes = loginFaileTimes;
	}

	public Timestamp getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(Timestamp lastLogin) {
		this.lastLogin = lastLogin;
	}

	public Timestamp getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(Timestamp lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public Timestamp getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Timestamp dateCreated) {
		this.dateCreated = dateCreated;
	}
}
