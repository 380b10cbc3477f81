package com.dradera.mobile.CKpabx.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dradera.mobile.core.adapter.CommonAdapter;

import java.util.List;

/**
 * A pull-to-refresh list activity: a ListView inside a SwipeRefreshLayout.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

	private ListView mListView;
	private SwipeRefreshLayout mRefreshLayout;
	private CommonAdapter<T> mListAdapter;

	public abstract int getPullListViewId();

	public abstract void initView();

	public abstract void requestNetData();

	public void hideNoDataView() {
	}

	public void showNoDataView() {
	}

	@Override
	public void init() {
		mListView = findViewById(getPullListViewId());
		mRefreshLayout = (SwipeRefreshLayout) mListView.getParent();
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestNetData();
			}
		});
		initView();
	}

	public void setAdapter(CommonAdapter<T> adapter) {
		mListAdapter = adapter;
		mListView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}

	public void autoRefresh() {
		mRefreshLayout.setRefreshing(true);
		requestNetData();
	}

	public void setPullOver() {
		mRefreshLayout.setRefreshing(false);
	}

	/** Puts the items in place of the old ones; total 0 shows the no-data view. */
	public void notifyDataSetChanged(List<T> items, int total) {
		mListAdapter.replaceAll(items);
		if (total == 0) {
			showNoDataView();
		} else {
			hideNoDataView();
		}
	}
}
