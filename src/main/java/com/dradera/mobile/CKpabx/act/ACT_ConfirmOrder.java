package com.dradera.mobile.CKpabx.act;

import android.widget.TextView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.base.BaseActivity;
import com.dradera.mobile.core.b.ViewInject;

/**
 * Shows the order number given under "intent_data".
 */
public class ACT_ConfirmOrder extends BaseActivity {

	@ViewInject(R.id.tv_order_no)
	TextView tv_order_no;

	@Override
	protected int getLayoutId() {
		return R.layout.act_confirm_order;
	}

	@Override
	public void init() {
		showBackBtn(com.dradera.mobile.core.a.Anim.Slide.RIGHT_OUT);
		addLeftTextView(R.string.confirm_order, null);
		tv_order_no.setText(getIntent().getStringExtra("intent_data"));
	}
}
