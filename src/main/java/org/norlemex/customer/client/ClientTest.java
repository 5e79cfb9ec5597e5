/*
 * Command-line check of the customer flow: it builds a Spring context from client.xml, takes the
 * CustomerService bean, and runs register, login and lookup in that order for one mobile number.
 * It prints the found record or the error code and message, then closes the context.
 */
package org.norlemex.customer.client;

import org.norlemex.customer.exception.CustomerException;
import org.norlemex.customer.request.MobileCustomerReq;
import org.norlemex.customer.response.MobileCustomerInfoResp;
import org.norlemex.customer.service.CustomerService;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ClientTest {
	/**
	 * 参数：手机号 密码 用户名
	 */
	public static void main(String[] args) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("client.xml");
		CustomerService customerService = context.getBean(CustomerService.class);
		MobileCustomerReq req = new MobileCustomerReq();
		// Arguments are mobile, password and customer name, in that order. Fewer than three
		// arguments fail here, before any service call.
		req.setMobile(args[0]);
		req.setPassword(args[1]);
		req.setCustomerName(args[2]);
		try {
			customerService.registerByMobile(req);
			customerService.loginByMobile(req);
			MobileCustomerInfoResp info = customerService.findCustomerInfoByMobile(req);
			System.out.println("customerId=" + info.getCustomerId() + " customerName=" + info.getCustomerName()
					+ " mobile=" + info.getMobile() + " status=" + info.getStatus());
		} catch (CustomerException e) {
			System.out.println(e.getCode() + ": " + e.getMessage());
		}
		context.close();
	}
}
