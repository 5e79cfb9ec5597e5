/*
 * Runs a count query with the message as userId, logging and swallowing any failure. It then logs
 * the classpath and working directory and returns the message with "test" appended.
 */
package org.norlemex.customer.server;

import org.norlemex.customer.mapper.UserMapper;
import org.norlemex.customer.model.UserModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class MobileServiceImpl implements MobileService {
	private Logger log = LoggerFactory.getLogger(getClass());
	

	@Autowired
	private UserMapper userMapper = null;
	@Override
	public String sendMessage(String message) {
		System.out.println(userMapper);
		try{
			UserModel u=new UserModel();
			u.setUserId(message);
			// The count is discarded; only whether the query throws affects what gets logged.
			userMapper.countUser(u);
			
		}catch(Exception e){
			log.info("----"+e.getMessage(),e);
		}
		
		log.info("----");
		log.info(System.getProperty("java.class.path"));
		log.info(System.getProperty("user.dir"));
		System.out.println(message);
		StringBuilder b=new StringBuilder();
		b.append(message);
		b.append("test");
		// For example, "hi" becomes "hitest", and a null message becomes "nulltest" because
		// StringBuilder appends "null".
		return b.toString();
	}

	
}
