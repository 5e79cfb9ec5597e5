/*
 * Contract with one operation that turns a message string into a string result.
 */
package org.norlemex.customer.server;

public interface MobileService {
	String sendMessage(String message);
}
