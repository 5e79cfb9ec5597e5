package org.norlemex.customer.model;

import java.sql.Timestamp;

/**
 * Plain getter-and-setter bean with no logic, for a person tied to a mobile, name, idenNo and area
 * id. Every field is a boxed or reference type, so an unset field reads as null rather than a
 * default such as zero. It enforces no format or length on mobile or name.
 */
public class CustomerPersonEntity {
	private Long id;
	private String mobile;
	private String name;
	private String idenNo;
	private Long areaId;
	private Timestamp dateCreated;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdenNo() {
		return idenNo;
	}

	public void setIdenNo(String idenNo) {
		this.idenNo = idenNo;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public Timestamp getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Timestamp dateCreated) {
		this.dateCreated = dateCreated;
	}
}
