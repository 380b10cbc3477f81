package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

/** The delivery choice of an insurance payment. */
public class InsurePayBean implements Serializable {
	public boolean isSelectSendPolicy;
	public boolean NeedPost;
	public String ExpreName;
	public String ExpreTelephone;
	public String ExpreAddress;
}
