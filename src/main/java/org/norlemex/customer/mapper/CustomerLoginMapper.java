/*
 * Inserts login rows and finds one by login name, which the register and login services set to the
 * mobile.
 */
package org.norlemex.customer.mapper;

import org.apache.ibatis.annotations.Param;
import org.norlemex.customer.model.CustomerLoginEntity;

public interface CustomerLoginMapper {
	public void addCustomerLogin(CustomerLoginEntity customerLoginEntity);
	public CustomerLoginEntity findCustomerLogin(@Param("loginName") String loginName);
}
