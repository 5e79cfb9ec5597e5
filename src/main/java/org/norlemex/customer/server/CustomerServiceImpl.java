/*
 * Implements CustomerService as a facade. Register, login and certificate calls go to
 * RegisterService, LoginService and AuthService, while info lookup and password reset query the
 * mappers directly. Each catch only rethrows the same CustomerException. Unlike those services,
 * this class carries no @Transactional annotation.
 */
package org.norlemex.customer.server;

import org.norlemex.customer.exception.CustomerException;
import org.norlemex.customer.mapper.CustomerMapper;
import org.norlemex.customer.mapper.CustomerPersonMapper;
import org.norlemex.customer.model.CustomerEntity;
import org.norlemex.customer.model.CustomerPersonEntity;
import org.norlemex.customer.request.MobileAuthReq;
import org.norlemex.customer.request.MobileCustomerReq;
import org.norlemex.customer.response.MobileCustomerInfoResp;
import org.norlemex.customer.service.CustomerService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;

public class CustomerServiceImpl implements CustomerService {

	@Autowired
	private RegisterService registerService;

	@Autowired
	private AuthService authService;

	@Autowired
	private LoginService loginService;

	@Autowired
	private CustomerMapper customerMapper;

	@Autowired
	private CustomerPersonMapper customerPersonMapper;

	@Autowired
	private PasswordEncoder passwordEncoder;

	@Override
	public void registerByMobile(MobileCustomerReq mobileCustomer) throws CustomerException {
		// The catch adds nothing; the exception reaches the caller unchanged.
		try {
			registerService.registerByMobile(mobileCustomer);
		} catch (CustomerException e) {
			throw e;
		}
	}

	@Override
	public MobileCustomerInfoResp findCustomerInfoByMobile(MobileCustomerReq mobileCustomer) throws CustomerException {
		// The response is filled in only after both checks and the person lookup succeed; any
		// failure throws instead of returning it.
		MobileCustomerInfoResp mobileCustomerInfoResp = new MobileCustomerInfoResp();
		try {
			if (mobileCustomer == null) {
				throw new CustomerException("MobileCustomerReq_null", "Object MobileCustomerReq is not null");
			}
			if (mobileCustomer.getMobile() == null) {
				throw new CustomerException("mobile_null", "property mobile is not null");
			}

			CustomerPersonEntity customerPersonEntity = new CustomerPersonEntity();
			customerPersonEntity.setMobile(mobileCustomer.getMobile());
			// The probe carries only the mobile. The variable is then replaced by the found row,
			// or by null when no person has that mobile.
			customerPersonEntity = customerPersonMapper.findCustomerByMobile(customerPersonEntity);
			if (customerPersonEntity == null) {
				throw new CustomerException("mobile_not_existing", "property mobile is not existing");
			}

			mobileCustomerInfoResp.setMobile(customerPersonEntity.getMobile());
			mobileCustomerInfoResp.setIdenNo(customerPersonEntity.getIdenNo());
			mobileCustomerInfoResp.setCustomerId(customerPersonEntity.getId());

			// The person id is used as the customer id because RegisterService copies the
			// customer's id into the person row. Name and status come from the customer row, while
			// mobile and idenNo come from the person row.
			CustomerEntity c = customerMapper.findCustomerById(customerPersonEntity.getId());
			mobileCustomerInfoResp.setCustomerName(c.getCustomerName());
			mobileCustomerInfoResp.setStatus(c.getStatus());

		} catch (CustomerException e) {
			throw e;
		}
		return mobileCustomerInfoResp;
	}

	@Override
	public void addAuthInfo(MobileAuthReq mobileAuth) throws CustomerException {
		try {
			authService.addAuthInfoByMobile(mobileAuth);
		} catch (CustomerException e) {
			throw e;
		}
	}

	@Override
	public void loginByMobile(MobileCustomerReq mobileCustomer) throws CustomerException {
		try {
			loginService.loginByMobile(mobileCustomer);
		} catch (CustomerException e) {
			throw e;
		}
	}

	@Override
	public void resetPasswordByMobile(MobileCustomerReq mobileCustomer) throws CustomerException {
		try {
			// loginByMobile returns true or throws, so this branch runs whenever no exception
			// occurs. Its validation, lockout and failure counting all apply. A wrong current
			// password raises the failure count and aborts the reset before the new password is
			// checked.
			if (loginService.loginByMobile(mobileCustomer)) {
				System.out.println("=============login success");

				// 新密码是否为空
				if (mobileCustomer.getNewPassword() == null) {
					throw new CustomerException("newPassword_null", "property newPassword is not null");
				}
				// This uses the same 40-character limit as the login password, so a password set
				// here can still pass the login checks.
				if (mobileCustomer.getNewPassword().length() > 40) {
					throw new CustomerException("newPassword_oversize", "property newPassword length must be 40");
				}

				CustomerPersonEntity customerPersonEntity= new CustomerPersonEntity();

				customerPersonEntity.setMobile(mobileCustomer.getMobile());
				customerPersonEntity = customerPersonMapper.findCustomerByMobile(customerPersonEntity);

				// This is a fresh read after login has already reset the failure count and
				// timestamps, so the update below keeps those values.
				CustomerEntity customerEntity = customerMapper.findCustomerById(customerPersonEntity.getId());
				// The same PasswordEncoder that LoginService uses in matches() hashes the new
				// password, so the next login compares against this hash.
				customerEntity.setLoginPassword(passwordEncoder.encode(mobileCustomer.getNewPassword()));

				customerMapper.updateCustomer(customerEntity);
			}
		} catch (CustomerException e) {
			throw e;
		}

	}
}
