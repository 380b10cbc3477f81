package com.dradera.mobile.CKpabx.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradera.mobile.CKpabx.act.ACT_ContactList;
import com.dradera.mobile.CKpabx.bean.insure.CheckAttrReqBean;
import com.dradera.mobile.CKpabx.bean.insure.ModelItem;

/**
 * One form row: the label Model.Name and, for ControlTypeId 4, a text field.
 */
public class ModelItemWidget extends LinearLayout {
	private final TextView label;
	private final TextView contactIcon;
	private EditText field;
	private ModelItem item;

	public ModelItemWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		label = new TextView(context);
		addView(label);
		contactIcon = new TextView(context);
		contactIcon.setText("通讯录");
		contactIcon.setBackgroundColor(0xFF2E9E4F);
		contactIcon.setTextColor(0xFFFFFFFF);
		contactIcon.setVisibility(GONE);
		contactIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = (Activity) getContext();
				activity.startActivityForResult(new Intent(activity, ACT_ContactList.class), 1);
			}
		});
		addView(contactIcon);
	}

	public void setData(ModelItem item) {
		this.item = item;
		label.setText(item.Model.Name);
		if (item.Model.ControlTypeId == 4) {
			field = new EditText(getContext());
			addView(field, 1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setDefaultDataByName(String text) {
		field.setText(text);
	}

	public void setShowContactSelectIcon(boolean show) {
		contactIcon.setVisibility(show ? VISIBLE : GONE);
	}

	/** OK with the trimmed text when it is not empty; else not OK, and the user is told. */
	public CheckAttrReqBean getResult() {
		CheckAttrReqBean bean = new CheckAttrReqBean();
		String text = field.getText().toString().trim();
		if (text.isEmpty()) {
			Toast.makeText(getContext(), "请填写" + item.Model.Name, Toast.LENGTH_SHORT).show();
		} else {
			bean.isCheckOK = true;
			bean.mCheckRec.result = text;
		}
		return bean;
	}
}
