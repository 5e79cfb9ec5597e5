/*
 * Customer certificate persistence: insert a row, or find one using a probe entity's fields.
 */
package org.norlemex.customer.mapper;

import org.norlemex.customer.model.CustomerCertEntity;

public interface CustomerCertMapper {
	public void addCustomerCert(CustomerCertEntity customerCert);
	public CustomerCertEntity findCustomerCertByMobile(CustomerCertEntity customerCert);
}
