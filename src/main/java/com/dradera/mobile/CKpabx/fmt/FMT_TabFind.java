/*
 * Shows a tab of five entry rows, fills them from a server response and opens each row's link in a
 * web view. initTitle inflates the header into find_content, looks up each row's views and makes
 * this fragment their click listener. It then calls getFindLinks, which is called again on every
 * onResume and whenever the fragment is shown again. Each successful response replaces
 * findLinksRps and refreshes the rows through UpdateDynamicTitle. onClick reads the same field to
 * pick a link, so clicks before the first success open nothing. When AppUtils.isShowAd() allows
 * it, a banner ad is loaded into llayout_mobad and destroyed in onDestroy.
 */
package com.dradera.mobile.CKpabx.fmt;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.act.ACT_WebView;
import com.dradera.mobile.CKpabx.base.BaseFragment;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.response.FindLinksRps;
import com.dradera.mobile.CKpabx.utils.AppUtils;
import com.dradera.mobile.CKpabx.utils.Prefs;
import com.dradera.mobile.CKpabx.widget.DraderaTitleView;
import com.dradera.mobile.core.b.ViewInject;
import com.dradera.mobile.core.utils.JsonUtils;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

public class FMT_TabFind extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.find_title_view)
    DraderaTitleView find_title_view;
    @ViewInject(R.id.find_content)
    FrameLayout find_content;

    //腾讯广告
    BannerView mTencentBannerAd;
    /**
     * Holds the banner ad; it is shown when an ad arrives and set to GONE when none is available,
     * so it takes no space without an ad.
     */
    @ViewInject(R.id.llayout_mobad)
    FrameLayout llayout_mobad;


    //导航数据
    FindLinksRps findLinksRps;
    /**
     * View.inflate with a non-null root returns that root, so this is find_content itself with the
     * header attached, and lookups through it search the whole content frame.
     */
    View HeadView;
    //导航
    //在线客服
    RelativeLayout rlayout_head_find_tab_customservice;
    ImageView iv_head_find_tab_customservice;
    TextView tv_find_tab_customservice_name;
    TextView tv_find_tab_customservice_desc;
    //风险测评
    RelativeLayout rlayout_head_find_tab_evaluation;
    ImageView iv_head_find_tab_evaluation;
    TextView tv_find_tab_evaluation_name;
    TextView tv_find_tab_evaluation_desc;

    //投保定制
    RelativeLayout rlayout_head_find_tab_customization;
    ImageView iv_head_find_tab_customization;
    TextView tv_find_tab_customization_name;
    TextView tv_find_tab_customization_desc;
    //优选保险
    RelativeLayout rlayout_head_find_tab_choiceness;
    ImageView iv_head_find_tab_choiceness;
    TextView tv_find_tab_choiceness_name;
    TextView tv_find_tab_choiceness_desc;

    //关于我们
    RelativeLayout rlayout_head_find_tab_aboutus;
    ImageView iv_head_find_tab_aboutus;
    TextView tv_find_tab_aboutus_name;
    TextView tv_find_tab_aboutus_desc;

    /**
     * Copies each present section of findLinksRps into its row; a null or empty name, desc or icon
     * leaves that view's earlier text or image as it was, whether from the layout or an older
     * response. Does nothing while findLinksRps is null.
     */
    public void UpdateDynamicTitle() {
        if (findLinksRps != null) {
            //在线客服
            if (findLinksRps.onlineService != null) {
                // Set back to VISIBLE each time, so a row hidden by an earlier response without
                // onlineService reappears once a later response includes it.
                rlayout_head_find_tab_customservice.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(findLinksRps.onlineService.name)) {
                    tv_find_tab_customservice_name.setText(findLinksRps.onlineService.name);
                }
                if (!TextUtils.isEmpty(findLinksRps.onlineService.desc)) {
                    tv_find_tab_customservice_desc.setText(findLinksRps.onlineService.desc);
                }
                if (!TextUtils.isEmpty(findLinksRps.onlineService.icon)) {
                    // The icon field is used as an image address and loaded into the row's
                    // ImageView through the shared ImageLoader instance.
                    com.dradera.mobile.core.e.ImageLoader.getInstance().display(findLinksRps.onlineService.icon, iv_head_find_tab_customservice);
                }
            } else {
                // Only the online service row is hidden when its section is missing.
                rlayout_head_find_tab_customservice.setVisibility(View.GONE);
            }
            //风险测评
            if (findLinksRps.riskEvaluation != null) {
                // When riskEvaluation is absent this row keeps its visibility and earlier content;
                // the same holds for the three sections below.
                if (!TextUtils.isEmpty(findLinksRps.riskEvaluation.name)) {
                    tv_find_tab_evaluation_name.setText(findLinksRps.riskEvaluation.name);
                }
                if (!TextUtils.isEmpty(findLinksRps.riskEvaluation.desc)) {
                    tv_find_tab_evaluation_desc.setText(findLinksRps.riskEvaluation.desc);
                }
                if (!TextUtils.isEmpty(findLinksRps.riskEvaluation.icon)) {
                    com.dradera.mobile.core.e.ImageLoader.getInstance().display(findLinksRps.riskEvaluation.icon, iv_head_find_tab_evaluation);
                }
            }

            //投保定制
            if (findLinksRps.customizedPlan != null) {
                if (!TextUtils.isEmpty(findLinksRps.customizedPlan.name)) {
                    tv_find_tab_customization_name.setText(findLinksRps.customizedPlan.name);
                }
                if (!TextUtils.isEmpty(findLinksRps.customizedPlan.desc)) {
                    tv_find_tab_customization_desc.setText(findLinksRps.customizedPlan.desc);
                }
                if (!TextUtils.isEmpty(findLinksRps.customizedPlan.icon)) {
                    com.dradera.mobile.core.e.ImageLoader.getInstance().display(findLinksRps.customizedPlan.icon, iv_head_find_tab_customization);
                }
            }
            //优选保险
            if (findLinksRps.moreInsurance != null) {
                if (!TextUtils.isEmpty(findLinksRps.moreInsurance.name)) {
                    tv_find_tab_choiceness_name.setText(findLinksRps.moreInsurance.name);
                }
                if (!TextUtils.isEmpty(findLinksRps.moreInsurance.desc)) {
                    tv_find_tab_choiceness_desc.setText(findLinksRps.moreInsurance.desc);
                }
                if (!TextUtils.isEmpty(findLinksRps.moreInsurance.icon)) {
                    com.dradera.mobile.core.e.ImageLoader.getInstance().display(findLinksRps.moreInsurance.icon, iv_head_find_tab_choiceness);
                }
            }
            //关于我们
            if (findLinksRps.aboutUs != null) {
                if (!TextUtils.isEmpty(findLinksRps.aboutUs.name)) {
                    tv_find_tab_aboutus_name.setText(findLinksRps.aboutUs.name);
                }
                if (!TextUtils.isEmpty(findLinksRps.aboutUs.desc)) {
                    tv_find_tab_aboutus_desc.setText(findLinksRps.aboutUs.desc);
                }
                if (!TextUtils.isEmpty(findLinksRps.aboutUs.icon)) {
                    com.dradera.mobile.core.e.ImageLoader.getInstance().display(findLinksRps.aboutUs.icon, iv_head_find_tab_aboutus);
                }
            }
        }
    }

    /**
     * Sends a new findLinks request on every call, with no check for one already in flight, so
     * initTitle, onResume and onHiddenChanged can each trigger one. Only onSuccess acts on the
     * result.
     */
    public void getFindLinks() {
        com.dradera.mobile.CKpabx.net.UserApi.of(mContext).findLinks(new NetListener() {
            // Parse, failure, finish and pre-execute callbacks are empty, so a failed request
            // leaves findLinksRps and the rows unchanged.
            @Override
            public void onAsyncParse(ResponseBean responseBean) {
            }

            @Override
            public void onFailed(ResponseBean responseBean) {
            }

            @Override
            public void onFinished(ResponseBean responseBean) {
            }

            @Override
            public void onPreExecute(String url) {
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The parsed result overwrites the previous response even when it is null, and in
                // that case later clicks find no link until another request succeeds.
                findLinksRps = JsonUtils.fromJson(responseBean.getData(), FindLinksRps.class);
                if (findLinksRps != null) {
                    UpdateDynamicTitle();
                }
            }
        });


    }


    @Override
    protected int getLayoutId() {
        // The base class inflates this layout; the header is added into its find_content frame in
        // initTitle.
        return R.layout.fmt_tab_find;
    }

    /**
     * 生成广告条
     */
    void initTencentBannerAd() {
        // The banner is built on the host activity with the standard banner size and the app and
        // position ids given as strings.
        mTencentBannerAd = new BannerView(mActivity, ADSize.BANNER, "YOUR_TENCENT_APP_ID",
                "YOUR_TENCENT_POS_ID");
        // With a refresh interval of 30, the SDK can call onADReceiv more than once on this same
        // view, which is why that callback checks the parent before adding it.
        mTencentBannerAd.setRefresh(30);
        // Lets the user close the banner.
        mTencentBannerAd.setShowClose(true);
        mTencentBannerAd.setADListener(new AbstractBannerADListener() {
            @Override
            public void onADReceiv() {
                com.dradera.mobile.core.utils.LogUtils.d("AD_DEMO", "ONBannerReceive");
                // Made visible on every receipt because an earlier onNoAD may have hidden the
                // container.
                llayout_mobad.setVisibility(View.VISIBLE);
                // A refresh delivers its ad into the same view, which is added only once.
                if (mTencentBannerAd.getParent() == null) {
                    llayout_mobad.addView(mTencentBannerAd);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                com.dradera.mobile.core.utils.LogUtils.d("AD_DEMO", "BannerNoAD，eCode=" + error.getErrorCode());
                // Only the container is hidden; a banner already added stays attached and shows
                // again when the next ad arrives.
                llayout_mobad.setVisibility(View.GONE);
            }
        });
        // The listener is set before loadAD so the first result reaches it.
        mTencentBannerAd.loadAD();
    }

    /**
     * 动态导航页面
     */
    @Override
    public void initTitle() {
        // The title view is registered with the base class first so that addMiddleTextView has a
        // title bar to add the tab's title text to.
        setTitleView(find_title_view);
        addMiddleTextView(R.string.tab_find, null);
        HeadView = View.inflate(getActivity(), R.layout.head_find_tab, find_content);
        // These lookups must follow the inflate above, since the rows exist only after the header
        // is attached to find_content.
        rlayout_head_find_tab_customservice = HeadView.findViewById(R.id.rlayout_head_find_tab_customservice);
        rlayout_head_find_tab_evaluation = HeadView.findViewById(R.id.rlayout_head_find_tab_evaluation);
        rlayout_head_find_tab_customization = HeadView.findViewById(R.id.rlayout_head_find_tab_customization);
        rlayout_head_find_tab_choiceness = HeadView.findViewById(R.id.rlayout_head_find_tab_choiceness);
        rlayout_head_find_tab_aboutus = HeadView.findViewById(R.id.rlayout_head_find_tab_aboutus);
        // All five rows share this fragment as listener, and onClick tells them apart by view id.
        rlayout_head_find_tab_customservice.setOnClickListener(this);
        rlayout_head_find_tab_evaluation.setOnClickListener(this);
        rlayout_head_find_tab_customization.setOnClickListener(this);
        rlayout_head_find_tab_choiceness.setOnClickListener(this);
        rlayout_head_find_tab_aboutus.setOnClickListener(this);
        //在线客服
        iv_head_find_tab_customservice = rlayout_head_find_tab_customservice.findViewById(R.id.iv_head_find_tab_customservice);
        // Child views are looked up inside their own row, so each row's ids need to be unique only
        // within that row.
        tv_find_tab_customservice_name = rlayout_head_find_tab_customservice.findViewById(R.id.tv_find_tab_customservice_name);
        tv_find_tab_customservice_desc = rlayout_head_find_tab_customservice.findViewById(R.id.tv_find_tab_customservice_desc);
        //风险测评
        iv_head_find_tab_evaluation = rlayout_head_find_tab_evaluation.findViewById(R.id.iv_head_find_tab_evaluation);
        tv_find_tab_evaluation_name = rlayout_head_find_tab_evaluation.findViewById(R.id.tv_find_tab_evaluation_name);
        tv_find_tab_evaluation_desc = rlayout_head_find_tab_evaluation.findViewById(R.id.tv_find_tab_evaluation_desc);
        //投保定制
        iv_head_find_tab_customization = rlayout_head_find_tab_customization.findViewById(R.id.iv_head_find_tab_customization);
        tv_find_tab_customization_name = rlayout_head_find_tab_customization.findViewById(R.id.tv_find_tab_customization_name);
        tv_find_tab_customization_desc = rlayout_head_find_tab_customization.findViewById(R.id.tv_find_tab_customization_desc);
        //优选保险
        iv_head_find_tab_choiceness = rlayout_head_find_tab_choiceness.findViewById(R.id.iv_head_find_tab_choiceness);
        tv_find_tab_choiceness_name = rlayout_head_find_tab_choiceness.findViewById(R.id.tv_find_tab_choiceness_name);
        tv_find_tab_choiceness_desc = rlayout_head_find_tab_choiceness.findViewById(R.id.tv_find_tab_choiceness_desc);

        //关于我们
        iv_head_find_tab_aboutus = rlayout_head_find_tab_aboutus.findViewById(R.id.iv_head_find_tab_aboutus);
        tv_find_tab_aboutus_name = rlayout_head_find_tab_aboutus.findViewById(R.id.tv_find_tab_aboutus_name);
        tv_find_tab_aboutus_desc = rlayout_head_find_tab_aboutus.findViewById(R.id.tv_find_tab_aboutus_desc);

        //请求数据
        getFindLinks();
        //请求广告版位
        if(AppUtils.isShowAd()) {
            // The banner is created only when AppUtils.isShowAd() is true, so mTencentBannerAd can stay
            // null for the fragment's whole life.
            initTencentBannerAd();
        }
    }


    /**
     * 是否拷贝父类的标题
     *
     * @return
     */
    @Override
    public boolean isCopyParentTitle() {
        // Returns false to the base class's isCopyParentTitle check; this fragment sets up its own
        // title in initTitle.
        return false;
    }


    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // url stays null when no response has arrived, the section is missing, or the chosen link
        // is null; in each case nothing opens. For example, a logged-out user clicking a row whose
        // notLoginLink is null gets no web view even if loginLink is set.
        String url = null;
        switch (v.getId()) {
            case R.id.rlayout_head_find_tab_customservice://在线客服
                if (findLinksRps != null) {
                    if (findLinksRps.onlineService != null) {
                        // Login state is read at click time, so logging in or out switches between
                        // the two links without a new request.
                        if (Prefs.of(mContext).isLoggedOut()) {//未登录
                            url = findLinksRps.onlineService.notLoginLink;
                        } else {
                            url = findLinksRps.onlineService.loginLink;
                        }
                    }
                }
                if (url != null) {
                    // Only this row passes a page title; the other four pass null. Only null is
                    // checked, so an empty link string still opens the web view.
                    ACT_WebView.startHere(this, "在线客服", url, true);
                }
                break;
            case R.id.rlayout_head_find_tab_evaluation://风险测评
                if (findLinksRps != null) {
                    if (findLinksRps.riskEvaluation != null) {
                        if (Prefs.of(mContext).isLoggedOut()) {//未登录
                            url = findLinksRps.riskEvaluation.notLoginLink;
                        } else {
                            url = findLinksRps.riskEvaluation.loginLink;
                        }
                    }
                }
                if (url != null) {
                    ACT_WebView.startHere(this, null, url, true);
                }
                break;
            case R.id.rlayout_head_find_tab_customization://投保定制
                if (findLinksRps != null) {
                    if (findLinksRps.customizedPlan != null) {
                        if (Prefs.of(mContext).isLoggedOut()) {//未登录
                            url = findLinksRps.customizedPlan.notLoginLink;
                        } else {
                            url = findLinksRps.customizedPlan.loginLink;
                        }
                    }
                }
                if (url != null) {
                    ACT_WebView.startHere(this, null, url, true);
                }
                break;
            case R.id.rlayout_head_find_tab_choiceness://优选保险
                if (findLinksRps != null) {
                    if (findLinksRps.moreInsurance != null) {
                        if (Prefs.of(mContext).isLoggedOut()) {//未登录
                            url = findLinksRps.moreInsurance.notLoginLink;
                        } else {
                            url = findLinksRps.moreInsurance.loginLink;
                        }
                    }
                }
                if (url != null) {
                    ACT_WebView.startHere(this, null, url, true);
                }
                break;
            case R.id.rlayout_head_find_tab_aboutus://关于我们
                if (findLinksRps != null) {
                    if (findLinksRps.aboutUs != null) {
                        if (Prefs.of(mContext).isLoggedOut()) {//未登录
                            url = findLinksRps.aboutUs.notLoginLink;
                        } else {
                            url = findLinksRps.aboutUs.loginLink;
                        }
                    }
                }
                if (url != null) {
                    ACT_WebView.startHere(this, null, url, true);
                }
                break;
        }
    }

    /**
     * Refetches when the fragment becomes visible again after being hidden, so the rows reflect
     * the latest response after switching tabs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden() is read after super, and it matches the hidden argument, so a request is sent
        // only on the change to shown.
        if (!this.isHidden()) {
            getFindLinks();
        }
    }

    @Override
    public void onResume() {
        // Refetches on every resume, including the first, so a fresh start can send both this
        // request and the one from initTitle.
        super.onResume();
        //请求数据
        getFindLinks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where AppUtils.isShowAd() was false and no banner was ever
        // created.
        if (mTencentBannerAd != null) {
            // Releases the banner's resources when the fragment is destroyed.
            mTencentBannerAd.destroy();
        }
    }
}
