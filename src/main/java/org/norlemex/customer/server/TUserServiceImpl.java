/*
 * Spring bean named tUserServiceImpl that passes each TUserService call straight to TUserMapper,
 * with no checks and no transaction annotation. Null ids and missing rows therefore behave however
 * the mapper handles them.
 */
package org.norlemex.customer.server;

import org.norlemex.customer.mapper.TUserMapper;
import org.norlemex.customer.model.TUserModel;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("tUserServiceImpl")
public class TUserServiceImpl implements TUserService {
	@Autowired
	private TUserMapper userMapper;

	@Override
	public void add(TUserModel user) {
		userMapper.add(user);
	}
	
	@Override
	public void update(TUserModel user) {
		userMapper.update(user);
	}
	
	@Override
	public TUserModel getUser(Integer userId) {
		// The mapper's result is returned as is, with no check for a missing row.
		return userMapper.getUser(userId);
	}

	@Override
	public void delete(Integer userId) {
		userMapper.delete(userId);
	}
	
	
}
