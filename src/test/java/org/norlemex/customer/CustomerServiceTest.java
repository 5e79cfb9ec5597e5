/*
 * Integration tests that run the server and client contexts in one JVM. They call CustomerService,
 * MobileService and TUserService through the client, and read or edit stored rows through mapper
 * beans taken straight from the server context. Both contexts are built once per class, so data
 * written by one test stays visible to the others. Each test therefore uses its own mobile
 * numbers, so it does not hit the duplicate-mobile check. Failures are checked by the error code
 * on CustomerException through assertCode, not by the message.
 */
package org.norlemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Timestamp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.norlemex.customer.exception.CustomerException;
import org.norlemex.customer.mapper.CustomerCertMapper;
import org.norlemex.customer.mapper.CustomerLoginMapper;
import org.norlemex.customer.mapper.CustomerMapper;
import org.norlemex.customer.model.CustomerCertEntity;
import org.norlemex.customer.model.CustomerEntity;
import org.norlemex.customer.model.CustomerLoginEntity;
import org.norlemex.customer.model.TUserModel;
import org.norlemex.customer.request.MobileAuthReq;
import org.norlemex.customer.request.MobileCustomerReq;
import org.norlemex.customer.response.MobileCustomerInfoResp;
import org.norlemex.customer.server.MobileService;
import org.norlemex.customer.server.TUserService;
import org.norlemex.customer.service.CustomerConst;
import org.norlemex.customer.service.CustomerService;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * 通过 client.xml 远程调用 server.xml 启动的服务（内存 H2，测试端口）
 */
public class CustomerServiceTest {
	private static ClassPathXmlApplicationContext server;
	private static ClassPathXmlApplicationContext client;
	/**
	 * Taken from the client context, so every test call goes through the client's reference
	 * instead of the server bean.
	 */
	private static CustomerService customerService;

	/**
	 * Like Runnable, but allowed to throw the checked CustomerException, so assertCode can take
	 * lambdas that call the service.
	 */
	interface Call {
		void run() throws CustomerException;
	}

	@BeforeClass
	public static void start() {
		// Set before the server context is built so the property already exists when server.xml is
		// loaded.
		System.setProperty("server.port", "20881");
		// The server is created first so the client has a running server to call.
		server = new ClassPathXmlApplicationContext("server.xml");
		client = new ClassPathXmlApplicationContext("client.xml");
		customerService = client.getBean(CustomerService.class);
	}

	@AfterClass
	public static void stop() {
		// Closed in the reverse order of creation.
		client.close();
		server.close();
	}

	private static MobileCustomerReq req(String mobile, String password, String customerName) {
		MobileCustomerReq req = new MobileCustomerReq();
		req.setMobile(mobile);
		req.setPassword(password);
		req.setCustomerName(customerName);
		return req;
	}

	private static MobileAuthReq auth(String mobile, Long customerId) {
		MobileAuthReq auth = new MobileAuthReq();
		auth.setMobile(mobile);
		auth.setCustomerId(customerId);
		return auth;
	}

	/**
	 * Registers through the remote service, then reads the new customer's id from the server's
	 * login mapper by mobile. The name is "name" plus the mobile, which the lookup test checks
	 * later.
	 */
	private static Long register(String mobile, String password) throws CustomerException {
		customerService.registerByMobile(req(mobile, password, "name" + mobile));
		return server.getBean(CustomerLoginMapper.class).findCustomerLogin(mobile).getCustomerId();
	}

	/**
	 * Passes only if the call throws CustomerException with exactly this code. fail throws
	 * AssertionError, which this catch does not trap, so a call that returns normally fails the
	 * test; any other exception type also propagates.
	 */
	private static void assertCode(String code, Call call) {
		try {
			call.run();
			fail("expected " + code);
		} catch (CustomerException e) {
			assertEquals(code, e.getCode());
		}
	}

	@Test
	public void registerStoresCustomerAndLogin() throws CustomerException {
		customerService.registerByMobile(req("13900000001", "pw", "Alice"));
		CustomerLoginEntity login = server.getBean(CustomerLoginMapper.class).findCustomerLogin("13900000001");
		assertEquals("手机", login.getLoginType());
		CustomerEntity customer = server.getBean(CustomerMapper.class).findCustomerById(login.getCustomerId());
		assertEquals("Alice", customer.getCustomerName());
		// The stored password is checked with the server's own PasswordEncoder, because it holds
		// an encoded form.
		assertTrue(server.getBean(PasswordEncoder.class).matches("pw", customer.getLoginPassword()));
		assertEquals(Integer.valueOf(0), customer.getLoginFaileTimes());
	}

	@Test
	public void findCustomerInfoByMobile() throws CustomerException {
		Long id = register("13900000002", "pw");
		MobileCustomerInfoResp info = customerService.findCustomerInfoByMobile(req("13900000002", null, null));
		assertEquals(id, info.getCustomerId());
		assertEquals("name13900000002", info.getCustomerName());
		assertEquals("13900000002", info.getMobile());
		assertEquals("111111111111111", info.getIdenNo());
		// The password field exists on the response, but the lookup is expected to leave it empty.
		assertNull(info.getPassword());
		assertEquals(Integer.valueOf(1), info.getStatus());
		// An unknown mobile, a null request and a null mobile each give their own code.
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NOT_EXISTING, () -> customerService.findCustomerInfoByMobile(req("13900000099", null, null)));
		assertCode(CustomerConst.OBJECT_MOBILECUSTOMERREQ_IS_NULL, () -> customerService.findCustomerInfoByMobile(null));
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NULL, () -> customerService.findCustomerInfoByMobile(req(null, null, null)));
	}

	@Test
	public void addAuthInfoStoresCertOnce() throws CustomerException {
		Long id = register("13900000003", "pw");
		customerService.addAuthInfo(auth("13900000003", id));
		// The mapper takes an example bean, and its certContent1 carries the mobile that
		// addAuthInfo is expected to store there.
		CustomerCertEntity query = new CustomerCertEntity();
		query.setCertContent1("13900000003");
		CustomerCertEntity cert = server.getBean(CustomerCertMapper.class).findCustomerCertByMobile(query);
		assertEquals(id, cert.getCustomerId());
		assertEquals("0", cert.getCertType());
		// A second addAuthInfo for the same mobile is expected to be refused.
		assertCode(CustomerConst.PROPERTY_MOBILE_EXISTING, () -> customerService.addAuthInfo(auth("13900000003", id)));
		// A new, unregistered mobile keeps the duplicate check out of the way, so only the null
		// customer id can cause the failure.
		assertCode(CustomerConst.PROPERTY_CUSTOMERID_IS_NULL, () -> customerService.addAuthInfo(auth("13900000033", null)));
	}

	@Test
	public void loginCountsFailures() throws CustomerException {
		Long id = register("13900000004", "pw");
		customerService.loginByMobile(req("13900000004", "pw", null));
		// Trace: one wrong password raises the counter to 1, and the next correct login resets it
		// to 0.
		assertCode(CustomerConst.PROPERTY_PASSWORD_IS_NOT_CORRECT, () -> customerService.loginByMobile(req("13900000004", "bad", null)));
		CustomerMapper customerMapper = server.getBean(CustomerMapper.class);
		assertEquals(Integer.valueOf(1), customerMapper.findCustomerById(id).getLoginFaileTimes());
		customerService.loginByMobile(req("13900000004", "pw", null));
		assertEquals(Integer.valueOf(0), customerMapper.findCustomerById(id).getLoginFaileTimes());
		// Each of five wrong passwords in a row still reports a wrong password, not a lockout.
		for (int i = 0; i < 5; i++) {
			assertCode(CustomerConst.PROPERTY_PASSWORD_IS_NOT_CORRECT, () -> customerService.loginByMobile(req("13900000004", "bad", null)));
		}
		// After those five failures even the correct password is refused with the oversize code,
		// so the lockout wins over a matching password.
		assertCode(CustomerConst.PROPERTY_LOGINFAILETIMES_OVERSIZE, () -> customerService.loginByMobile(req("13900000004", "pw", null)));
		CustomerEntity customer = customerMapper.findCustomerById(id);
		// 31 * 60 * 1000 = 1,860,000 ms, so lastUpdated is set 31 minutes back and saved through
		// the server mapper. The correct login that follows is expected to succeed, so the lockout
		// must end within that time.
		customer.setLastUpdated(new Timestamp(System.currentTimeMillis() - 31 * 60 * 1000));
		customerMapper.updateCustomer(customer);
		customerService.loginByMobile(req("13900000004", "pw", null));
		// An unregistered mobile reports that it does not exist, not a password error.
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NOT_EXISTING, () -> customerService.loginByMobile(req("13900000098", "pw", null)));
	}

	@Test
	public void resetPasswordByMobile() throws CustomerException {
		register("13900000005", "old");
		// The same request object is reused: password carries the current password and newPassword
		// the replacement.
		MobileCustomerReq reset = req("13900000005", "old", null);
		reset.setNewPassword("new");
		customerService.resetPasswordByMobile(reset);
		customerService.loginByMobile(req("13900000005", "new", null));
		assertCode(CustomerConst.PROPERTY_PASSWORD_IS_NOT_CORRECT, () -> customerService.loginByMobile(req("13900000005", "old", null)));
		// Password now holds the current value, so only newPassword varies in the last two calls.
		reset.setPassword("new");
		reset.setNewPassword(null);
		assertCode(CustomerConst.PROPERTY_NEWPASSWORD_NULL, () -> customerService.resetPasswordByMobile(reset));
		// 41 characters is too long for newPassword, as it is for password at registration.
		reset.setNewPassword("x".repeat(41));
		assertCode(CustomerConst.PROPERTY_NEWPASSWORD_OVERSIZE, () -> customerService.resetPasswordByMobile(reset));
	}

	@Test
	public void sendMessage() {
		// The service is expected to return its input with "test" appended.
		assertEquals("hellotest", client.getBean(MobileService.class).sendMessage("hello"));
	}

	@Test
	public void tUserRecords() {
		// This service is also reached through the client; one user with id 7 goes through add,
		// update and delete.
		TUserService tUserService = client.getBean(TUserService.class);
		TUserModel user = new TUserModel();
		user.setUserId(7);
		user.setUserName("a");
		tUserService.add(user);
		assertEquals("a", tUserService.getUser(7).getUserName());
		user.setUserName("b");
		tUserService.update(user);
		assertEquals("b", tUserService.getUser(7).getUserName());
		tUserService.delete(7);
		// After the delete, getUser returns null instead of throwing.
		assertNull(tUserService.getUser(7));
	}

	@Test
	public void registerRejectsInvalidRequests() throws CustomerException {
		// Registered first so the last assertion has an existing mobile to collide with.
		register("13900000006", "pw");
		assertCode(CustomerConst.OBJECT_MOBILECUSTOMERREQ_IS_NULL, () -> customerService.registerByMobile(null));
		// Each case changes one field of an otherwise valid request, so the code shows which
		// single check failed. 13900000007 is never stored because every call fails.
		assertCode(CustomerConst.PROPERTY_CUSTOMERNAME_IS_NULL, () -> customerService.registerByMobile(req("13900000007", "pw", null)));
		// 51 characters is too long for the name; 41 is too long for the password below.
		assertCode(CustomerConst.PROPERTY_CUSTOMERNAME_OVERSIZE, () -> customerService.registerByMobile(req("13900000007", "pw", "x".repeat(51))));
		assertCode(CustomerConst.PROPERTY_PASSWORD_IS_NULL, () -> customerService.registerByMobile(req("13900000007", null, "n")));
		assertCode(CustomerConst.PROPERTY_PASSWORD_OVERSIZE, () -> customerService.registerByMobile(req("13900000007", "x".repeat(41), "n")));
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NULL, () -> customerService.registerByMobile(req(null, "pw", "n")));
		// "139000000070" has 12 digits, one more than the 11-digit mobiles accepted elsewhere.
		// "1390000000a" keeps 11 characters but contains a letter, so only the digit check fails.
		assertCode(CustomerConst.PROPERTY_MOBILE_OVERSIZE, () -> customerService.registerByMobile(req("139000000070", "pw", "n")));
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NOT_NUMBER, () -> customerService.registerByMobile(req("1390000000a", "pw", "n")));
		assertCode(CustomerConst.PROPERTY_MOBILE_EXISTING, () -> customerService.registerByMobile(req("13900000006", "pw", "n")));
	}

	@Test
	public void loginRejectsInvalidRequests() {
		assertCode(CustomerConst.OBJECT_MOBILECUSTOMERREQ_IS_NULL, () -> customerService.loginByMobile(null));
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NULL, () -> customerService.loginByMobile(req(null, "pw", null)));
		assertCode(CustomerConst.PROPERTY_MOBILE_OVERSIZE, () -> customerService.loginByMobile(req("139000000080", "pw", null)));
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NOT_NUMBER, () -> customerService.loginByMobile(req("1390000000a", "pw", null)));
		// 13900000008 is never registered, yet a null or 41-character password is expected to give
		// a password code rather than a missing-mobile code, so these checks run before the
		// lookup.
		assertCode(CustomerConst.PROPERTY_PASSWORD_IS_NULL, () -> customerService.loginByMobile(req("13900000008", null, null)));
		assertCode(CustomerConst.PROPERTY_PASSWORD_OVERSIZE, () -> customerService.loginByMobile(req("13900000008", "x".repeat(41), null)));
	}

	@Test
	public void addAuthInfoRejectsInvalidRequests() {
		assertCode(CustomerConst.OBJECT_MOBILEAUTHREQ_IS_NULL, () -> customerService.addAuthInfo(null));
		// Customer id 1 is supplied so the mobile checks, not the id check, decide each outcome.
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NULL, () -> customerService.addAuthInfo(auth(null, 1L)));
		assertCode(CustomerConst.PROPERTY_MOBILE_OVERSIZE, () -> customerService.addAuthInfo(auth("139000000090", 1L)));
		assertCode(CustomerConst.PROPERTY_MOBILE_IS_NOT_NUMBER, () -> customerService.addAuthInfo(auth("1390000000a", 1L)));
	}
}
