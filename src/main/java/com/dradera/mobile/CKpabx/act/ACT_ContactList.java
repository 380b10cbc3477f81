package com.dradera.mobile.CKpabx.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.base.BaseListActivity;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.response.ContactDetailRps;
import com.dradera.mobile.core.adapter.CommonAdapter;
import com.dradera.mobile.core.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The user's contacts; a tapped one is handed back under "intent_data".
 */
public class ACT_ContactList extends BaseListActivity<ContactDetailRps> {

	@Override
	protected int getLayoutId() {
		return R.layout.act_topic;
	}

	@Override
	public int getPullListViewId() {
		return android.R.id.list;
	}

	@Override
	public void initView() {
		showBackBtn(com.dradera.mobile.core.a.Anim.Slide.RIGHT_OUT);
		addLeftTextView(getString(R.string.title_contacts));
		final CommonAdapter<ContactDetailRps> adapter = new CommonAdapter<ContactDetailRps>(this,
				R.layout.item_choice_subject) {
			@Override
			protected void convert(com.dradera.mobile.core.adapter.ViewHolder holder,
					ContactDetailRps item) {
				holder.setText(R.id.tv_title, item.CName);
				holder.setText(R.id.tv_summary, item.Mobile);
				holder.setVisible(R.id.tv_newest, false);
			}
		};
		setAdapter(adapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setResult(RESULT_OK, new Intent().putExtra("intent_data", adapter.getItem(position)));
				finish(com.dradera.mobile.core.a.Anim.Slide.RIGHT_OUT);
			}
		});
		autoRefresh();
	}

	@Override
	public void requestNetData() {
		com.dradera.mobile.CKpabx.net.UserApi.of(this).contacts(new NetListener() {
			@Override
			public void onPreExecute(String url) {
			}

			@Override
			public void onAsyncParse(ResponseBean responseBean) {
			}

			@Override
			public void onSuccess(ResponseBean responseBean) {
				List<ContactDetailRps> items = JsonUtils.fromJson(responseBean.getData(), new TypeToken<List<ContactDetailRps>>() {
				});
				if (items != null) {
					notifyDataSetChanged(items, items.size());
				}
			}

			@Override
			public void onFailed(ResponseBean responseBean) {
			}

			@Override
			public void onFinished(ResponseBean responseBean) {
				setPullOver();
			}
		});
	}
}
