/*
 * Contract for adding, updating, fetching and deleting TUserModel records by Integer id.
 */
package org.norlemex.customer.server;

import org.norlemex.customer.model.TUserModel;

public interface TUserService {
	
	public void add(TUserModel user);
	
	public void update(TUserModel user);

	public TUserModel getUser(Integer userId);
	
	public void delete(Integer userId);
	
}
