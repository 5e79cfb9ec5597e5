/*
 * Attaches a mobile-number certificate to a customer inside a Spring transaction.
 * addAuthInfoByMobile validates the request in a fixed order and rejects a mobile that already has
 * a certificate. It then inserts a certificate of type "0" with the current time.
 */
package org.norlemex.customer.server;

import java.sql.Timestamp;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.norlemex.customer.exception.CustomerException;
import org.norlemex.customer.mapper.CustomerCertMapper;
import org.norlemex.customer.model.CustomerCertEntity;
import org.norlemex.customer.request.MobileAuthReq;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class AuthService {

	@Autowired
	private CustomerCertMapper customerCertMapper;

	public void addAuthInfoByMobile(MobileAuthReq mobileAuth) throws CustomerException {
		CustomerCertEntity customerCertEntity = new CustomerCertEntity();

		// 用户是否为空
		if (mobileAuth == null) {
			throw new CustomerException("MobileAuthReq_null", "Object MobileAuthReq is not null");
		}

		// 手机号判断
		if (mobileAuth.getMobile() == null) {
			throw new CustomerException("mobile_null", "property mobile is not null");
		}

		// 判断长度
		if (mobileAuth.getMobile().length() > 11) {
			throw new CustomerException("mobile_oversize", "property mobile length must be 11");
		}

		// 判断全部为数字
		if (!isNumber(mobileAuth.getMobile())) {
			throw new CustomerException("mobile_not_number", "property mobile must be number");
		}

		customerCertEntity.setCertContent1(mobileAuth.getMobile());
		// The duplicate lookup runs before the customerId check, so a taken mobile reports
		// mobile_existing even when customerId is null.
		if(customerCertMapper.findCustomerCertByMobile(customerCertEntity)!=null){
			throw new CustomerException("mobile_existing","property mobile has been existing");
		}
		
		if (mobileAuth.getCustomerId() == null) {
			throw new CustomerException("customerId_null", "property customerId is not null");
		}
		customerCertEntity.setCustomerId(mobileAuth.getCustomerId());
		customerCertEntity.setCertContent1(mobileAuth.getMobile());
		customerCertEntity.setCertType("0");
		customerCertEntity.setDateCreated(new Timestamp(new Date().getTime()));

		customerCertMapper.addCustomerCert(customerCertEntity);

	}

	/**
	 * 是否为数字
	 */
	private static boolean isNumber(String number) {
		// 正整数，可带 + 号
		String regex = "^\\+?[1-9][0-9]*$";
		// The pattern is compiled on every call. "+138" and "138" match. "", "0138" and "13a8" do
		// not, because the first digit must be 1 to 9 and every other character a digit.
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(number);
		return matcher.matches();
	}
}
