package com.dradera.mobile.CKpabx.response;

/** The five entries of the find tab. */
public class FindLinksRps {
	public Link onlineService;
	public Link riskEvaluation;
	public Link customizedPlan;
	public Link moreInsurance;
	public Link aboutUs;

	public static class Link {
		public String name;
		public String desc;
		public String icon;
		public String loginLink;
		public String notLoginLink;
	}
}
