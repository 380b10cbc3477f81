/*
 * Shows a pull-to-refresh list of topics. requestNetData asks TopicApi for the list, mNetListener
 * parses the JSON into ChoiceSubjectBean items and passes them to the base list, and onFinished
 * ends the pull state. Tapping an item opens its link in ACT_WebView with the stored token
 * appended, and records the tap as event "SY_JXZT" through two tracking calls. showNoDataView and
 * hideNoDataView switch the empty-state Custom_View, and its button stays hidden in both.
 */
package com.dradera.mobile.CKpabx.act;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.base.BaseListActivity;
import com.dradera.mobile.CKpabx.net.TopicApi;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.response.ChoiceSubjectBean;
import com.dradera.mobile.CKpabx.utils.Prefs;
import com.dradera.mobile.CKpabx.widget.Custom_View;
import com.dradera.mobile.core.adapter.CommonAdapter;
import com.dradera.mobile.core.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class ACT_Topic extends BaseListActivity<ChoiceSubjectBean> {

	@Override
	protected int getLayoutId() {
		return R.layout.act_topic;
	}

	@Override
	public int getPullListViewId() {
		// The list view is the one with the platform id android.R.id.list in act_topic.
		return android.R.id.list;
	}

	@com.dradera.mobile.core.b.ViewInject(R.id.layout_no_data)
	Custom_View layout_no_data;

	@Override
	public void hideNoDataView() {
		layout_no_data.setVisibility(View.GONE);
		layout_no_data.setImageVisible(false);
		layout_no_data.setTextViewVisible(false);
		layout_no_data.setButtonVisible(false);
	}

	@Override
	public void showNoDataView() {
		layout_no_data.setVisibility(View.VISIBLE);
		layout_no_data.setImageVisible(true);
		layout_no_data.setTextViewVisible(true);
		layout_no_data.setButtonVisible(false);
		layout_no_data
				.setImageResource(R.drawable.prompt_img_aberrant_normal_no_prodetail2x);
		layout_no_data.setTextViewText(R.string.no_data_product);
	}

	@Override
	public void initView() {
		showBackBtn(com.dradera.mobile.core.a.Anim.Slide.RIGHT_OUT);
		addLeftTextView(getString(R.string.title_topic));
		// Each row shows the title and summary, a new badge when IsNew is true, and an image
		// loaded from ImgUrl.
		mAdapter = new CommonAdapter<ChoiceSubjectBean>(
				getApplicationContext(), R.layout.item_choice_subject) {
			@Override
			protected void convert(com.dradera.mobile.core.adapter.ViewHolder holder,
					ChoiceSubjectBean item) {
				holder.setText(R.id.tv_title, item.AdName);
				holder.setText(R.id.tv_summary, item.Description);
				holder.setVisible(R.id.tv_newest, item.IsNew);
				holder.setImage(R.id.iv_image, item.ImgUrl);

			}
		};
		setAdapter(mAdapter);
		// Starts the first load as soon as the adapter is set.
		autoRefresh();

		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is read back from the adapter and type-checked, so rows that are not
				// ChoiceSubjectBean are ignored.
				Object obj = parent.getAdapter().getItem(position);
				if (obj instanceof ChoiceSubjectBean) {
					ChoiceSubjectBean item = (ChoiceSubjectBean) obj;
					String url = item.LinkUrl;
					// Items without a LinkUrl do nothing and are not tracked.
					if (url != null) {
						StringBuilder sdUrl=new StringBuilder();
						sdUrl.append(url);
						// The token query is joined with "&" when the URL already has a query, and
						// with "?" otherwise. A link whose query is a=1 gets "&" and then the
						// token query.
						if (url.contains("?"))
						{
							sdUrl.append("&");

						} else
							sdUrl.append("?");
						sdUrl.append(com.dradera.mobile.core.utils.UrlUtils.tokenQuery(Prefs.of(mContext)
								.getToken()));
						url = sdUrl.toString();
						ACT_WebView.startHere(ACT_Topic.this, item.SpTitle, url, true);


						// The same map, holding the topic name and its id as text, goes to both
						// tracking calls.
						HashMap<String, String> maps = new HashMap<String, String>();
						maps.put("specialSubject", item.AdName);
						maps.put("ID", item.Id + "");
						DraderaClickEvent("SY_JXZT", maps);
						mobClickEvent("SY_JXZT", maps);
					}
				}
			}
		});
	}

	@Override
	public void requestNetData() {
		TopicApi.of(getApplicationContext()).topicList(mNetListener);
	}

	NetListener mNetListener = new NetListener() {
		@Override
		public void onPreExecute(String tag) {
		}

		@Override
		public void onSuccess(ResponseBean responseBean) {
			List<ChoiceSubjectBean> items = JsonUtils
					.fromJson(responseBean.getData(),
							new TypeToken<List<ChoiceSubjectBean>>() {
							});
			// A null parse result leaves the list as it was; an empty list is still passed on,
			// with size 0.
			if (items != null) {
				ACT_Topic.this.notifyDataSetChanged(items, items.size());

			}
		}

		@Override
		public void onFailed(ResponseBean errorData) {
		}

		@Override
		public void onFinished(ResponseBean responseBean) {
			// Stops the pull-refresh indicator for this request.
			ACT_Topic.this.setPullOver();
		}

		@Override
		public void onAsyncParse(ResponseBean responseBean) {
		}
	};

	public CommonAdapter<ChoiceSubjectBean> mAdapter = null;

}
