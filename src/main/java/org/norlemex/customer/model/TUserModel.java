package org.norlemex.customer.model;

import java.io.Serializable;

/**
 * Serializable bean with an Integer id and a name; the test passes it to the remote TUserService
 * to add and update a user.
 */
public class TUserModel implements Serializable {
	private Integer userId;
	private String userName;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
