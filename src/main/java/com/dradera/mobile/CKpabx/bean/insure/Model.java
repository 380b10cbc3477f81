package com.dradera.mobile.CKpabx.bean.insure;

/** One form field: its label, control type (4 = text field) and field name. */
public class Model {
	public String Name;
	public int ControlTypeId;
	public String FieldName;
}
