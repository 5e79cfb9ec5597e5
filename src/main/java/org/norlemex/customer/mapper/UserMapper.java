/*
 * Returns a count for a UserModel probe; MobileServiceImpl sets only userId.
 */
package org.norlemex.customer.mapper;

import org.norlemex.customer.model.UserModel;

public interface UserMapper {

	int countUser(UserModel u);

}
