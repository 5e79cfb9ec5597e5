CREATE TABLE IF NOT EXISTS customer (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_name VARCHAR(50),
	customer_type VARCHAR(1),
	login_password VARCHAR(100),
	status INT,
	force_update_password INT,
	login_faile_times INT,
	last_login DATETIME,
	last_updated DATETIME,
	date_created DATETIME
);
CREATE TABLE IF NOT EXISTS customer_person (
	id BIGINT PRIMARY KEY,
	mobile VARCHAR(11),
	name VARCHAR(50),
	iden_no VARCHAR(18),
	area_id BIGINT,
	date_created DATETIME
);
CREATE TABLE IF NOT EXISTS customer_login (
	customer_id BIGINT,
	login_type VARCHAR(10),
	login_name VARCHAR(50),
	date_created DATETIME
);
CREATE TABLE IF NOT EXISTS customer_cert (
	customer_id BIGINT,
	cert_type VARCHAR(2),
	cert_content1 VARCHAR(100),
	date_created DATETIME
);
CREATE TABLE IF NOT EXISTS t_user (
	user_id INT PRIMARY KEY,
	user_name VARCHAR(50)
);
