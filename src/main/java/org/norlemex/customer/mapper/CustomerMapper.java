/*
 * Inserts, fetches by id and updates customer rows. Registration reads the new id from the entity
 * after addCustomer.
 */
package org.norlemex.customer.mapper;

import org.apache.ibatis.annotations.Param;
import org.norlemex.customer.model.CustomerEntity;

public interface CustomerMapper {
	public int addCustomer(CustomerEntity customer);
	public CustomerEntity findCustomerById(@Param("id")Long id);
	public void updateCustomer(CustomerEntity customer);
}
