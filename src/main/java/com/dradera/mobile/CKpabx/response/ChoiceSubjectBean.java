package com.dradera.mobile.CKpabx.response;

/** A topic of the topic list. */
public class ChoiceSubjectBean {
	public int Id;
	public String AdName;
	public String Description;
	public boolean IsNew;
	public String ImgUrl;
	public String LinkUrl;
	public String SpTitle;
}
