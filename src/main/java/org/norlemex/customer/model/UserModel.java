package org.norlemex.customer.model;


/**
 * Minimal bean that holds one string user id and nothing else.
 */
public class UserModel {
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
