/*
 * Empty activity that returns layout id 0 and does nothing in init.
 */
package com.dradera.mobile.CKpabx.act;

import com.dradera.mobile.CKpabx.base.BaseActivity;

public class ACT_ServiceHelp extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public void init() {
	}

}
