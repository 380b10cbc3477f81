package com.dradera.mobile.CKpabx;

import static com.dradera.mobile.CKpabx.Support.reply;
import static com.dradera.mobile.CKpabx.Support.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.act.ACT_DraderaMainTabNew;
import com.dradera.mobile.CKpabx.act.ACT_WebView;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.qq.e.ads.banner.BannerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

	@Rule
	public final Support server = new Support();

	private static String section(String name, String loginLink) {
		return "{\"name\":\"" + name + "\",\"desc\":\"" + name + " desc\",\"icon\":\"" + Support.URL
				+ "/icon_service.png\",\"loginLink\":" + loginLink + ",\"notLoginLink\":\"out/" + name + "\"}";
	}

	private static String links(boolean online) {
		return "{\"code\":0,\"data\":{" + (online ? "\"onlineService\":" + section("S", "\"in/S\"") + "," : "")
				+ "\"riskEvaluation\":" + section("R", "\"in/R\"") + ",\"customizedPlan\":" + section("C", "null")
				+ ",\"moreInsurance\":" + section("M", "\"in/M\"") + ",\"aboutUs\":" + section("A", "\"in/A\"") + "}}";
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void entriesComeFromServerAndBannerShows() throws Exception {
		reply("findLinks", links(true));
		ActivityController<ACT_DraderaMainTabNew> controller = Robolectric.buildActivity(ACT_DraderaMainTabNew.class).setup();
		ACT_DraderaMainTabNew main = controller.get();
		waitUntil(() -> text(main, R.id.tv_find_tab_customservice_name).equals("S"));
		assertEquals("R desc", text(main, R.id.tv_find_tab_evaluation_desc));
		assertEquals("A", text(main, R.id.tv_find_tab_aboutus_name));
		ImageView icon = main.findViewById(R.id.iv_head_find_tab_choiceness);
		waitUntil(() -> icon.getDrawable() != null);
		ViewGroup ad = main.findViewById(R.id.llayout_mobad);
		assertTrue(ad.isShown() && ad.getChildAt(0) instanceof BannerView);
		((BannerView) ad.getChildAt(0)).loadAD(); // a refresh
		assertEquals(1, ad.getChildCount());

		reply("findLinks", links(false));
		controller.pause().resume();
		View online = main.findViewById(R.id.rlayout_head_find_tab_customservice);
		waitUntil(() -> online.getVisibility() == View.GONE);
	}

	@Test
	public void entryOpensSignedInOrSignedOutLink() throws Exception {
		reply("findLinks", links(true));
		ACT_DraderaMainTabNew main = Robolectric.buildActivity(ACT_DraderaMainTabNew.class).setup().get();
		waitUntil(() -> text(main, R.id.tv_find_tab_customservice_name).equals("S"));
		assertEquals("out/R", open(main, R.id.rlayout_head_find_tab_evaluation));
		assertEquals("out/M", open(main, R.id.rlayout_head_find_tab_choiceness));
		RuntimeEnvironment.getApplication().getSharedPreferences("dradera", 0).edit().putString("token", "t").commit();
		assertEquals("in/A", open(main, R.id.rlayout_head_find_tab_aboutus));
		assertNull(open(main, R.id.rlayout_head_find_tab_customization));
	}

	private static String open(Activity main, int row) {
		main.findViewById(row).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		assertEquals(ACT_WebView.class.getName(), next.getComponent().getClassName());
		return next.getStringExtra("url");
	}

	@Test
	public void otherCodeAndServerDownReachOnFailedThenOnFinished() throws Exception {
		List<String> calls = new ArrayList<>();
		NetListener listener = new NetListener() {
			public void onPreExecute(String url) {
			}

			public void onAsyncParse(ResponseBean r) {
			}

			public void onSuccess(ResponseBean r) {
				calls.add("success");
			}

			public void onFailed(ResponseBean r) {
				calls.add("failed");
			}

			public void onFinished(ResponseBean r) {
				calls.add("finished");
			}
		};
		reply("findLinks", "{\"code\":5,\"msg\":\"no\",\"data\":null}");
		com.dradera.mobile.CKpabx.net.UserApi.of(RuntimeEnvironment.getApplication()).findLinks(listener);
		waitUntil(() -> calls.size() == 2);
		Support.stopServer();
		com.dradera.mobile.CKpabx.net.UserApi.of(RuntimeEnvironment.getApplication()).findLinks(listener);
		waitUntil(() -> calls.size() == 4);
		Support.startServer();
		assertEquals(List.of("failed", "finished", "failed", "finished"), calls);
	}
}
