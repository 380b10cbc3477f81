package com.dradera.mobile.CKpabx.bean.insure;

/** The check of one form field: isCheckOK, and the value in mCheckRec.result. */
public class CheckAttrReqBean {
	public boolean isCheckOK;
	public CheckRec mCheckRec = new CheckRec();

	public static class CheckRec {
		public Object result;
	}
}
