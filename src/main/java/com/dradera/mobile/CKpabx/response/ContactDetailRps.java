package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class ContactDetailRps implements Serializable {
	public String CName;
	public String Mobile;
	public String OfficeAddress;
	public String HomeAddress;
	public String ContactAddress;
}
