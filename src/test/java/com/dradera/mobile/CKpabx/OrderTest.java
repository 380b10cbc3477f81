/*
 * Drives the order-number screen under Robolectric. Text on the clipboard before launch must fill
 * the number field with all of it selected. A non-empty number must reach the confirm screen
 * through the started intent, and an empty one must only raise a toast. A second test builds the
 * help screen and expects nothing inside its content view.
 */
package com.dradera.mobile.CKpabx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.act.ACT_ConfirmOrder;
import com.dradera.mobile.CKpabx.act.ACT_ServiceHelp;
import com.dradera.mobile.CKpabx.act.ACT_Test_Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	@Test
	public void clipboardPrefillsAndNumberOpensConfirmOrder() {
		Context app = RuntimeEnvironment.getApplication();
		((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "A123"));
		ACT_Test_Order order = Robolectric.buildActivity(ACT_Test_Order.class).setup().get();
		EditText field = order.findViewById(R.id.et_test);
		assertEquals("A123", field.getText().toString());
		assertEquals(0, field.getSelectionStart());
		assertEquals(4, field.getSelectionEnd());

		field.setText("B456");
		order.findViewById(R.id.btn_test).performClick();
		Intent next = shadowOf(order).getNextStartedActivity();
		assertEquals(ACT_ConfirmOrder.class.getName(), next.getComponent().getClassName());
		// A fresh confirm activity is built from the captured intent, so B456 can reach
		// tv_order_no only through that intent.
		ACT_ConfirmOrder confirm = Robolectric.buildActivity(ACT_ConfirmOrder.class, next).setup().get();
		assertEquals("B456", ((TextView) confirm.findViewById(R.id.tv_order_no)).getText().toString());

		field.setText("");
		order.findViewById(R.id.btn_test).performClick();
		assertEquals("不为空的哦！", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity takes each intent off the queue, so null here means the
		// empty-number click started nothing new.
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void serviceHelpOpensEmpty() {
		ACT_ServiceHelp help = Robolectric.buildActivity(ACT_ServiceHelp.class).setup().get();
		assertEquals(0, ((ViewGroup) help.findViewById(android.R.id.content)).getChildCount());
	}
}
