/*
 * Plain getter-and-setter bean for one certification record: the owning customer id, a type
 * string, a content string and its creation time. The test finds records by putting a mobile
 * number in certContent1 and passing the bean to CustomerCertMapper as the query, then checks the
 * returned customer id and type.
 */
package org.norlemex.customer.model;

import java.sql.Timestamp;

public class CustomerCertEntity {
	private Long customerId;
	private String certType;
	private String certContent1;
	private Timestamp dateCreated;

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getCertType() {
		return certType;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public String getCertContent1() {
		return certContent1;
	}

	public void setCertContent1(String certContent1) {
		this.certContent1 = certContent1;
	}

	public Timestamp getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Timestamp dateCreated) {
		this.dateCreated = dateCreated;
	}
}
