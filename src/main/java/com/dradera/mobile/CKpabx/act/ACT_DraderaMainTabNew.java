package com.dradera.mobile.CKpabx.act;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.base.BaseActivity;

/**
 * The main tab; its layout holds the find tab.
 */
public class ACT_DraderaMainTabNew extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.act_main_tab;
	}

	@Override
	public void init() {
	}
}
