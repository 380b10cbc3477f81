/*
 * Tests the send-policy form, which gets an InsurePayBean in the intent_data extra and returns it
 * as its result. The helpers open the form with a bean, reach the EditText inside each
 * ModelItemWidget row, and read the returned bean after checking RESULT_OK. The cases are: finish
 * refused while a ticked form has an empty field, the returned bean carrying the tick and trimmed
 * text, NeedPost forcing the tick on and disabling it, and a contact picked from the server-fed
 * contact list filling the fields.
 */
package com.dradera.mobile.CKpabx;

import static com.dradera.mobile.CKpabx.Support.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.act.ACT_ContactList;
import com.dradera.mobile.CKpabx.act.ACT_SendPolicy;
import com.dradera.mobile.CKpabx.bean.insure.InsurePayBean;
import com.dradera.mobile.CKpabx.response.ContactDetailRps;
import com.dradera.mobile.CKpabx.widget.ModelItemWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SendPolicyTest {

	private static ACT_SendPolicy open(InsurePayBean bean) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_SendPolicy.class).putExtra("intent_data", bean);
		return Robolectric.buildActivity(ACT_SendPolicy.class, intent).setup().get();
	}

	private static EditText field(Activity a, int id) {
		// Child 1 of a row is its text field and child 2 is the pick button clicked in
		// pickedContactFillsForm, so a change to the row layout breaks these casts.
		return (EditText) ((ModelItemWidget) a.findViewById(id)).getChildAt(1);
	}

	private static InsurePayBean returned(Activity a) {
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		return (InsurePayBean) shadowOf(a).getResultIntent().getSerializableExtra("intent_data");
	}

	@Test
	public void checkedFormReturnsBeanOnlyWhenFilled() {
		ACT_SendPolicy form = open(new InsurePayBean());
		assertFalse(form.findViewById(R.id.llayout_send_policy).isShown());
		form.findViewById(R.id.iv_send_policy_check).performClick();
		assertTrue(form.findViewById(R.id.llayout_send_policy).isShown());
		field(form, R.id.stv_send_policy_name).setText(" Li ");
		field(form, R.id.stv_send_policy_mobile).setText("139");
		// The address is still empty here, so finish is refused: the activity stays unfinished and
		// no result is set.
		form.finish();
		assertFalse(form.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
		field(form, R.id.stv_send_policy_addr).setText("Road 1");
		form.finish();
		assertTrue(form.isFinishing());
		InsurePayBean bean = returned(form);
		assertTrue(bean.isSelectSendPolicy);
		// The name was typed as " Li " and comes back as Li, so the form trims it.
		assertEquals("Li|139|Road 1", bean.ExpreName + "|" + bean.ExpreTelephone + "|" + bean.ExpreAddress);

		InsurePayBean saved = new InsurePayBean();
		saved.ExpreName = "Wang";
		// A saved bean with only a name reopens with that name and unticked; finish then goes
		// through despite empty fields and returns isSelectSendPolicy false.
		ACT_SendPolicy unticked = open(saved);
		assertEquals("Wang", field(unticked, R.id.stv_send_policy_name).getText().toString());
		unticked.finish();
		assertFalse(returned(unticked).isSelectSendPolicy);
	}

	@Test
	public void needPostLocksCheckOn() {
		InsurePayBean bean = new InsurePayBean();
		bean.NeedPost = true;
		ACT_SendPolicy form = open(bean);
		assertTrue(form.findViewById(R.id.llayout_send_policy).isShown());
		assertTrue(form.findViewById(R.id.iv_send_policy_check).isSelected());
		assertFalse(form.findViewById(R.id.iv_send_policy_check).isEnabled());
	}

	@Test
	public void pickedContactFillsForm() throws Exception {
		Support.startServer();
		ACT_SendPolicy form = open(new InsurePayBean());
		((ModelItemWidget) form.findViewById(R.id.stv_send_policy_name)).getChildAt(2).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(ACT_ContactList.class.getName(), pick.intent.getComponent().getClassName());
		ACT_ContactList contacts = Robolectric.buildActivity(ACT_ContactList.class, pick.intent).setup().get();
		ListView list = contacts.findViewById(android.R.id.list);
		// The contact list loads over HTTP from the local server, so the looper runs until both
		// rows arrive before the server is stopped.
		waitUntil(() -> list.getAdapter().getCount() == 2);
		Support.stopServer();
		list.performItemClick(null, 1, 1);
		assertTrue(contacts.isFinishing());
		// Robolectric does not pass results between activities, so the contact list's result
		// intent is handed to the form with the original request intent.
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
		assertEquals("李四", field(form, R.id.stv_send_policy_name).getText().toString());
		assertEquals("13800000002", field(form, R.id.stv_send_policy_mobile).getText().toString());
		assertEquals("上海市浦东新区二号", field(form, R.id.stv_send_policy_addr).getText().toString());

		ContactDetailRps picked = new ContactDetailRps();
		picked.OfficeAddress = "O";
		picked.HomeAddress = "H";
		picked.ContactAddress = "C";
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("intent_data", picked));
		// With office, home and contact addresses all set, ContactAddress is the one copied.
		assertEquals("C", field(form, R.id.stv_send_policy_addr).getText().toString());
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("intent_data", new ContactDetailRps()));
		// A contact with no address leaves the earlier address in place instead of clearing it.
		assertEquals("C", field(form, R.id.stv_send_policy_addr).getText().toString());
	}
}
