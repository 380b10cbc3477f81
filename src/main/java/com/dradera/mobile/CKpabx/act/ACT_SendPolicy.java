/*
 * Collects delivery details for a policy. An InsurePayBean arrives under "intent_data", and a
 * check image shows or hides a form of three ModelItemWidget fields: recipient, mobile and
 * address. init prefills the fields from the bean, and onActivityResult overwrites them from a
 * picked contact. finish validates through checkData and sends the bean back under the same key.
 * When the check is on and any field fails, finish returns without closing, so the user stays on
 * the page.
 */
package com.dradera.mobile.CKpabx.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.base.BaseActivity;
import com.dradera.mobile.CKpabx.bean.insure.CheckAttrReqBean;
import com.dradera.mobile.CKpabx.bean.insure.InsurePayBean;
import com.dradera.mobile.CKpabx.bean.insure.Model;
import com.dradera.mobile.CKpabx.bean.insure.ModelItem;
import com.dradera.mobile.CKpabx.response.ContactDetailRps;
import com.dradera.mobile.CKpabx.widget.ModelItemWidget;
import com.dradera.mobile.core.b.ViewInject;

/**
 * 填写配送信息
 */
public class ACT_SendPolicy extends BaseActivity {

    /**
     * Holds the three delivery fields, and is visible only while the check image is selected.
     */
    @ViewInject(R.id.llayout_send_policy)
    LinearLayout llayout_send_policy;

    @ViewInject(R.id.iv_send_policy_check)
    ImageView iv_send_policy_check;

    @ViewInject(R.id.stv_send_policy_name)
    ModelItemWidget stv_send_policy_name;
    @ViewInject(R.id.stv_send_policy_mobile)
    ModelItemWidget stv_send_policy_mobile;
    @ViewInject(R.id.stv_send_policy_addr)
    ModelItemWidget stv_send_policy_addr;

    InsurePayBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_policy;
    }

    @Override
    public void init() {
        showBackBtn(com.dradera.mobile.core.a.Anim.Slide.RIGHT_OUT);
        addLeftTextView(R.string.send_policy, null);
        iv_send_policy_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state alone records whether delivery is wanted; finish reads it
                // later to decide whether to validate.
                iv_send_policy_check.setSelected(!iv_send_policy_check.isSelected());
                if (iv_send_policy_check.isSelected()) {
                    llayout_send_policy.setVisibility(View.VISIBLE);
                }else{
                    llayout_send_policy.setVisibility(View.GONE);
                }
            }
        });
        // The caller must pass an InsurePayBean under "intent_data"; the lines below read it
        // without a null check.
        bean = (InsurePayBean) getIntent().getSerializableExtra("intent_data");
        if (bean.isSelectSendPolicy||bean.NeedPost) {
            // performClick runs the listener above, which flips the initially unselected check to
            // selected and shows the form.
            iv_send_policy_check.performClick();
            if(bean.NeedPost){
                // When posting is required, the check stays on and cannot be cleared by the user.
                iv_send_policy_check.setEnabled(false);
            }

        } else {
            llayout_send_policy.setVisibility(View.GONE);
        }
        /**
         * 收件人
         */
        stv_send_policy_name.setData(getNameItem("收件人","txtInsureCName"));
        stv_send_policy_name.setShowContactSelectIcon(true);
        /**
         * 手机号码
         */
        stv_send_policy_mobile.setData(getNameItem("手机号码","txtInsureMobile"));

        /**
         * 联系地址
         */
        stv_send_policy_addr.setData(getNameItem("联系地址","txtInsureConnectAddress"));

        // Saved values are restored only when non-empty, so blank ones leave the widget as set by
        // setData.
        if(!TextUtils.isEmpty(bean.ExpreName)){
            stv_send_policy_name.setDefaultDataByName(bean.ExpreName);
        }
        if(!TextUtils.isEmpty(bean.ExpreTelephone)){
            stv_send_policy_mobile.setDefaultDataByName(bean.ExpreTelephone);
        }
        if(!TextUtils.isEmpty(bean.ExpreAddress)){
            stv_send_policy_addr.setDefaultDataByName(bean.ExpreAddress);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is applied, and each contact value replaces a field only when it
        // is non-empty.
        if (resultCode == RESULT_OK) {
            ContactDetailRps mItemData = (ContactDetailRps) data
                    .getSerializableExtra("intent_data");
            if (mItemData != null) {
                if (!TextUtils.isEmpty(mItemData.CName)) {
                    stv_send_policy_name.setDefaultDataByName(mItemData.CName);
                }
                if (!TextUtils.isEmpty(mItemData.Mobile)) {
                    stv_send_policy_mobile.setDefaultDataByName(mItemData.Mobile);
                }
                // Later checks overwrite earlier ones, so ContactAddress wins over HomeAddress,
                // which wins over OfficeAddress. A contact with office and home addresses but no
                // contact address fills in the home one.
                String address = null;
                if (!TextUtils.isEmpty(mItemData.OfficeAddress))
                    address = mItemData.OfficeAddress;
                if (!TextUtils.isEmpty(mItemData.HomeAddress))
                    address = mItemData.HomeAddress;
                if (!TextUtils.isEmpty(mItemData.ContactAddress))
                    address = mItemData.ContactAddress;
                if (address != null)
                    stv_send_policy_addr.setDefaultDataByName(address);
            }
        }
    }

    /**
     * Builds a minimal field description from the display label, control type 4 and the field name
     * passed in.
     */
    public ModelItem getNameItem(String name, String fieldName) {
        ModelItem item = new ModelItem();
        item.Model = new Model();
        item.Model.Name = name;
        item.Model.ControlTypeId = 4;
        item.Model.FieldName = fieldName;
        return item;
    }

    /**
     * All three widgets are read before the test, and the bean changes only if every one passes.
     * Otherwise it returns false and the bean keeps its earlier values.
     */
    public boolean checkData() {
        boolean result = false;
        CheckAttrReqBean check1 = stv_send_policy_name.getResult();
        CheckAttrReqBean check2 = stv_send_policy_mobile.getResult();
        CheckAttrReqBean check3 = stv_send_policy_addr.getResult();
      if (check1.isCheckOK && check2.isCheckOK && check3.isCheckOK) {
            bean.ExpreName = (String) check1.mCheckRec.result;
            bean.ExpreTelephone = (String) check2.mCheckRec.result;
            bean.ExpreAddress = (String) check3.mCheckRec.result;
          bean.isSelectSendPolicy=true;
            result = true;
       }
        return result;
    }

    @Override
    public void finish() {
        Intent intent=new Intent();
        // When unchecked, no validation runs; the Expre values already in the bean stay as they
        // were, and only the flag is cleared.
        if (iv_send_policy_check.isSelected()) {
            if (!checkData()) {
                return;
            }
        }else{
            bean.isSelectSendPolicy=false;
        }
        intent.putExtra("intent_data",bean);
        setResult(RESULT_OK, intent);
        super.finish();
    }

}
