/*
 * Registers a customer by mobile inside one Spring transaction. registerByMobile checks name,
 * password and mobile in that order and rejects a mobile already held by a person row. It then
 * writes three linked rows: the customer with the encoded password, a person row with the
 * customer's id, and a login row whose name is the mobile. The later inserts read the id from the
 * customer entity after addCustomer, so that insert must come first.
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
import org.norlemex.customer.model.CustomerPersonEntity;
import org.norlemex.customer.request.MobileCustomerReq;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class RegisterService {

	@Autowired
	private CustomerMapper customerMapper;

	@Autowired
	private CustomerPersonMapper customerPersonMapper;
	@Autowired
	private CustomerLoginMapper customerLoginMapper;
	@Autowired
	private PasswordEncoder passwordEncoder;

	/**
	 * 用手机号注册
	 * 
	 * @param mobileCustomer
	 * @throws CustomerException
	 */
	public void registerByMobile(MobileCustomerReq mobileCustomer) throws CustomerException {
		// The person entity first serves as the lookup probe by mobile, then becomes the inserted
		// row, with the mobile already set.
		CustomerEntity customerEntity = new CustomerEntity();
		CustomerPersonEntity customerPersonEntity = new CustomerPersonEntity();
		CustomerLoginEntity customerLoginEntity = new CustomerLoginEntity();

		// 实体类是否为null
		if (mobileCustomer == null) {
			throw new CustomerException("MobileCustomerReq_null", "MobileCustomerReq is  not null");
		}
		// 判断登录名是否为空
		if (mobileCustomer.getCustomerName() == null) {
			throw new CustomerException("customerName_null", "property customerName is  not null");
		}
		// 判断登录名是否过长
		if (mobileCustomer.getCustomerName().length() > 50) {
			throw new CustomerException("customerName_oversize", "property customerName length must be 50");
		}

		// 密码是否为空
		if (mobileCustomer.getPassword() == null) {
			throw new CustomerException("password_null", "property passowrd is not null");
		}
		// 密码是否过长
		if (mobileCustomer.getPassword().length() > 40) {
			throw new CustomerException("password_oversize", "password length must be 40");
		}

		// 手机号判断
		if (mobileCustomer.getMobile() == null) {
			throw new CustomerException("mobile_null", "property mobile is not null");
		}

		// 判断长度
		if (mobileCustomer.getMobile().length() > 11) {
			throw new CustomerException("mobile_oversize", "property mobile length must be 11");
		}

		// 判断全部为数字
		if (!isNumber(mobileCustomer.getMobile())) {
			throw new CustomerException("mobile_not_number", "property mobile must be a number");
		}

		// 判断手机号是否已存在

		customerPersonEntity.setMobile(mobileCustomer.getMobile());
		// An existing person row with this mobile stops registration before anything is written.
		if (customerPersonMapper.findCustomerByMobile(customerPersonEntity) != null) {
			throw new CustomerException("mobile_existing", "property mobile has been existing");
		}

		// 设置用户信息
		customerEntity.setCustomerName(mobileCustomer.getCustomerName());
		// These starting values are the ones LoginService reads. A failure count of 0 means the
		// account is not locked, and lastUpdated starts at creation time.
		customerEntity.setCustomerType("p");
		Timestamp t = new Timestamp(new Date().getTime());
		customerEntity.setDateCreated(t);
		customerEntity.setForceUpdatePassword(0);
		customerEntity.setLastLogin(t);
		customerEntity.setLastUpdated(t);
		customerEntity.setLoginFaileTimes(0);
		// Only the encoded form is stored; LoginService later checks with passwordEncoder.matches.
		customerEntity.setLoginPassword(passwordEncoder.encode(mobileCustomer.getPassword()));
		customerEntity.setStatus(1);
		customerEntity.setLoginFaileTimes(0);
		customerMapper.addCustomer(customerEntity);

		// 设置用户角色
		customerPersonEntity.setId(customerEntity.getId());
		customerPersonEntity.setName(mobileCustomer.getCustomerName());
		// idenNo and areaId are fixed values that are not taken from the request, and
		// findCustomerInfoByMobile returns this idenNo.
		customerPersonEntity.setIdenNo("111111111111111");
		customerPersonEntity.setAreaId(1l);
		customerPersonEntity.setDateCreated(new Timestamp(new Date().getTime()));
		customerPersonMapper.addCustomerPerson(customerPersonEntity);

		// 设置登录信息
		customerLoginEntity.setCustomerId(customerEntity.getId());
		customerLoginEntity.setLoginType("手机");
		// The login name is the mobile, which is the key LoginService passes to findCustomerLogin.
		customerLoginEntity.setLoginName(mobileCustomer.getMobile());
		customerLoginEntity.setDateCreated(new Timestamp(new Date().getTime()));
		customerLoginMapper.addCustomerLogin(customerLoginEntity);

	}

	/**
	 * 是否为数字
	 */
	private static boolean isNumber(String number) {
		// 正整数，可带 + 号
		String regex = "^\\+?[1-9][0-9]*$";
		// Same rule as elsewhere: an optional '+', a first digit from 1 to 9, then digits only.
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(number);
		return matcher.matches();
	}

}
