/*
 * Checked exception that pairs a message with a code string; callers, such as the test, compare
 * getCode to pick the failure case.
 */
package org.norlemex.customer.exception;

public class CustomerException extends Exception {
	private String code;

	public CustomerException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
