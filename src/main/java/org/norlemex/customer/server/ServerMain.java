/*
 * Boots the server.xml Spring context and then blocks forever by joining its own thread; the
 * registered hook closes the context when the JVM exits.
 */
package org.norlemex.customer.server;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ServerMain {
	public static void main(String[] args) throws InterruptedException {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("server.xml");
		context.registerShutdownHook();
		Thread.currentThread().join();
	}
}
