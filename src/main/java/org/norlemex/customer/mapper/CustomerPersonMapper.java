/*
 * Inserts person rows and finds one through a probe entity whose mobile callers set.
 */
package org.norlemex.customer.mapper;

import org.norlemex.customer.model.CustomerPersonEntity;

public interface CustomerPersonMapper {
	public void addCustomerPerson(CustomerPersonEntity customerPersonEntity);
	public CustomerPersonEntity findCustomerByMobile(CustomerPersonEntity customerPersonEntity);
}
