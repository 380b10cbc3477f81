/*
 * Tests the topic list against the local server, which the Support rule starts for each test;
 * reply sets the topicList JSON before the activity is built. loaded waits until the adapter holds
 * the given number of rows while the activity is still running, and rows are then checked by
 * calling getView directly. The cases cover row text, the newest badge, the no-data view, and item
 * clicks opening a link with the saved token added.
 */
package com.dradera.mobile.CKpabx;

import static com.dradera.mobile.CKpabx.Support.reply;
import static com.dradera.mobile.CKpabx.Support.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.act.ACT_Topic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {
	/**
	 * Three topics: the first new, with a query string and SpTitle; the second not new, without
	 * SpTitle; the third with no LinkUrl.
	 */
	private static final String TOPICS = "{\"code\":0,\"data\":["
			+ "{\"Id\":7,\"AdName\":\"T1\",\"Description\":\"D1\",\"IsNew\":true,\"LinkUrl\":\"http://h/a?x=1\",\"SpTitle\":\"S1\"},"
			+ "{\"Id\":8,\"AdName\":\"T2\",\"Description\":\"D2\",\"IsNew\":false,\"LinkUrl\":\"http://h/b\"},"
			+ "{\"Id\":9,\"AdName\":\"T3\"}]}";

	@Rule
	public final Support server = new Support();

	private static ACT_Topic loaded(int rows) throws Exception {
		ACT_Topic topic = Robolectric.buildActivity(ACT_Topic.class).setup().get();
		// The isFinishing check makes the wait fail if the activity closes instead of showing the
		// rows.
		waitUntil(() -> topic.mAdapter.getCount() == rows && !topic.isFinishing());
		return topic;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsSubjectsOrNoDataView() throws Exception {
		reply("topicList", TOPICS);
		ACT_Topic topic = loaded(3);
		ListView list = topic.findViewById(android.R.id.list);
		View row = topic.mAdapter.getView(0, null, list);
		assertEquals("T1", text(row, R.id.tv_title));
		assertEquals("D1", text(row, R.id.tv_summary));
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_newest).getVisibility());
		assertEquals(View.GONE, topic.mAdapter.getView(1, null, list).findViewById(R.id.tv_newest).getVisibility());
		assertEquals(View.GONE, topic.findViewById(R.id.layout_no_data).getVisibility());

		reply("topicList", "{\"code\":0,\"data\":[]}");
		ACT_Topic empty = loaded(0);
		ViewGroup noData = empty.findViewById(R.id.layout_no_data);
		waitUntil(noData::isShown);
		assertEquals("暂无数据", ((TextView) noData.getChildAt(1)).getText().toString());
		assertEquals(View.GONE, noData.getChildAt(2).getVisibility());
	}

	@Test
	public void subjectOpensLinkWithTokenAndRecordsEvents() throws Exception {
		// A token with a space tests URL encoding: a b becomes a+b, added after & when the link
		// already has a query and after ? otherwise.
		RuntimeEnvironment.getApplication().getSharedPreferences("dradera", 0).edit().putString("token", "a b").commit();
		reply("topicList", TOPICS);
		ACT_Topic topic = loaded(3);
		ListView list = topic.findViewById(android.R.id.list);
		list.performItemClick(null, 0, 0);
		Intent web = shadowOf(topic).getNextStartedActivity();
		assertEquals("http://h/a?x=1&token=a+b", web.getStringExtra("url"));
		assertEquals("S1", web.getStringExtra("title"));
		// The first click is also checked by its log: exactly two lines on the activity's tag
		// contain SY_JXZT.
		assertEquals(2, ShadowLog.getLogsForTag(ACT_Topic.class.getName()).stream()
				.filter(log -> log.msg.contains("SY_JXZT")).count());
		list.performItemClick(null, 1, 1);
		assertEquals("http://h/b?token=a+b", shadowOf(topic).getNextStartedActivity().getStringExtra("url"));
		list.performItemClick(null, 2, 2);
		// The third topic has no LinkUrl, so clicking it starts nothing.
		assertNull(shadowOf(topic).getNextStartedActivity());
	}
}
