/*
 * Authenticates a customer by mobile and password inside a Spring transaction, keeping a
 * per-customer failed-attempt counter with a timed lockout. loginByMobile validates input, follows
 * the login row to the customer row and refuses while locked. It then either resets the counter
 * and stamps the login, or increments the counter and throws. It returns true on success and
 * otherwise throws, never returning false.
 */
package org.norlemex.customer.server;

import java.sql.Timestamp;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.norlemex.customer.exception.CustomerException;
import org.norlemex.customer.mapper.CustomerLoginMapper;
import org.norlemex.customer.mapper.CustomerMapper;
import org.norlemex.customer.mapper.CustomerPersonMapper;
import org.norlemex.customer.model.CustomerEntity;
import org.norlemex.customer.model.CustomerLoginEntity;
import org.norlemex.customer.request.MobileCustomerReq;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LoginService {

	// 连续输错密码达到次数后锁定的时长
	private static final int MAX_LOGIN_FAILE_TIMES = 5;

	/**
	 * 30 × 60 × 1000 = 1,800,000 ms. An account with at least MAX_LOGIN_FAILE_TIMES failures is
	 * locked while lastUpdated is newer than now minus this.
	 */
	private static final long LOCK_MILLIS = 30 * 60 * 1000;

	@Autowired
	private CustomerMapper customerMapper;

	@Autowired
	private CustomerPersonMapper customerPersonMapper;

	@Autowired
	private CustomerLoginMapper customerLoginMapper;

	@Autowired
	private PasswordEncoder passwordEncoder;

	/**
	 * 手机号登录
	 * 
	 * @param mobileCustomer
	 * @throws CustomerException
	 */
	public boolean loginByMobile(MobileCustomerReq mobileCustomer) throws CustomerException {
		if (mobileCustomer == null) {
			throw new CustomerException("MobileCustomerReq_null", "object MobileCustomerReq is not null");
		}
		System.out.println("=================;mobile="+mobileCustomer.getMobile());
		if (mobileCustomer.getMobile() == null) {
			throw new CustomerException("mobile_null", "property mobile is not null");
		}
		// These are the same mobile rules as registration: at most 11 characters, including an
		// optional '+', and digits only with no leading 0.
		if (mobileCustomer.getMobile().length() > 11) {
			throw new CustomerException("mobile_oversize", "property mobile length must be 11");
		}
		if (!isNumber(mobileCustomer.getMobile())) {
			throw new CustomerException("mobile_not_number", "property mobile must be number");
		}
		if (mobileCustomer.getPassword() == null) {
			throw new CustomerException("password_null", "property password is not null");
		}
		if (mobileCustomer.getPassword().length() > 40) {
			throw new CustomerException("password_oversize", "property password length must be 40");
		}

		// The login name stored at registration is the mobile, so the mobile is the lookup key.
		CustomerLoginEntity customerLoginEntity = customerLoginMapper.findCustomerLogin(mobileCustomer.getMobile());
		if (customerLoginEntity == null) {
			throw new CustomerException("mobile_not_existing", "property mobile is not existing");
		}
		CustomerEntity customerEntity = customerMapper.findCustomerById(customerLoginEntity.getCustomerId());

		// Example: the fifth failure at minute 0. A try at minute 20 is locked, because 0 > 20 −
		// 30. A try at minute 31 is allowed, because 0 > 1 is false. The check runs before the
		// password, so attempts while locked do not count. A wrong password at minute 31 makes the
		// count 6 and restarts the 30 minutes.
		if (customerEntity.getLoginFaileTimes() >= MAX_LOGIN_FAILE_TIMES
				&& customerEntity.getLastUpdated().getTime() > System.currentTimeMillis() - LOCK_MILLIS) {
			throw new CustomerException("loginFaileTimes_oversize", "too many wrong passwords, try again in 30 minutes");
		}
		// matches() compares the raw request password with the stored hash written by the encoder
		// at registration or reset.
		if (passwordEncoder.matches(mobileCustomer.getPassword(), customerEntity.getLoginPassword())) {
			// Only a correct password clears the counter, which lifts the lockout condition
			// immediately.
			customerEntity.setLoginFaileTimes(0);
			customerEntity.setLastLogin(new Timestamp(new Date().getTime()));
			customerEntity.setLastUpdated(new Timestamp(new Date().getTime()));
			customerMapper.updateCustomer(customerEntity);
			return true;
		}
		// 密码错误，累加登录失败次数

		customerEntity.setLastUpdated(new Timestamp(new Date().getTime()));
		customerEntity.setLoginFaileTimes(1+customerEntity.getLoginFaileTimes());
		customerMapper.updateCustomer(customerEntity);
		throw new CustomerException("password_not_correct", "property password is not correct");
	}

	/**
	 * 是否为数字
	 */
	private static boolean isNumber(String number) {
		// 正整数，可带 + 号
		String regex = "^\\+?[1-9][0-9]*$";
		// Same rule as the other services: an optional '+', a first digit from 1 to 9, then digits
		// only.
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(number);
		return matcher.matches();
	}
}
