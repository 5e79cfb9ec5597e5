/*
 * Bean that links a login name to a customer id, with a login type and a creation time. After
 * registration the test finds it by mobile number to get the new customer's id, and checks the
 * login type literal it holds.
 */
package org.norlemex.customer.model;

import java.sql.Timestamp;

public class CustomerLoginEntity {
	private Long customerId;
	private String loginType;
	private String loginName;
	private Timestamp dateCreated;

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public Timestamp getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Timestamp dateCreated) {
		this.dateCreated = dateCreated;
	}
}
