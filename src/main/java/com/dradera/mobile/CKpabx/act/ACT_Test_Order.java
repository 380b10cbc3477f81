/*
 * Lets the user enter an order number and opens ACT_ConfirmOrder with it as a string under
 * "intent_data". An empty field only shows a toast.
 */
package com.dradera.mobile.CKpabx.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.base.BaseActivity;
import com.dradera.mobile.CKpabx.utils.AppUtils;
import com.dradera.mobile.core.b.ViewInject;
import com.dradera.mobile.core.utils.ClipboardUtils;

public class ACT_Test_Order extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_test_order;
    }


    @ViewInject(R.id.et_test)
    EditText et_test;
    @ViewInject(R.id.btn_test)
    Button btn_test;

    @Override
    public void init() {
        // Clipboard text is taken as it is, with no format check. It is fully selected and the
        // keyboard is shown, so typing replaces it in one step.
        String orderNo = ClipboardUtils.getText(mContext);
        if(!TextUtils.isEmpty(orderNo)) {
            et_test.setText(orderNo);
            et_test.selectAll();
            AppUtils.showSoftInput(this, et_test);
        }
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ordStr= et_test.getText().toString();
                if(!TextUtils.isEmpty(ordStr)) {
                    putExtra("intent_data", ordStr);
                    startActivity(ACT_ConfirmOrder.class, com.dradera.mobile.core.a.Anim.Slide.RIGHT_IN);
                }else{
                    showToast("不为空的哦！");
                }
            }
        });
    }
}
