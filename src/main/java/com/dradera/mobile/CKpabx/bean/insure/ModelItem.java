package com.dradera.mobile.CKpabx.bean.insure;

public class ModelItem {
	public Model Model;
}
