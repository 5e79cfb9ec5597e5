/*
 * Create, update, delete and fetch-by-Integer-id operations for TUserModel records.
 */
package org.norlemex.customer.mapper;

import org.norlemex.customer.model.TUserModel;

public interface TUserMapper {

	public void add(TUserModel user);
	
	public void update(TUserModel user);

	public void delete(Integer userId);

	public TUserModel getUser(Integer userId);

}
