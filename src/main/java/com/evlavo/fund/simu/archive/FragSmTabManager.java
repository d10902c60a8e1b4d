/*
 * Shows a fund manager's profile and that manager's fund list on a detail tab. initData reads its
 * keys from the saved-state bundle, then either requests the manager by id, with the answer
 * arriving in onReqNetFinished, or takes a record handed over through the app cache map; both
 * paths end in showManager or showEmpty. showManager puts the profile into a MoreItemLayout and
 * adds the funds to the same container page by page. appendFundPage adds a load-more footer that
 * calls it again until pageIndex reaches pageCount. Buttons open fund details, a rating popup, the
 * dialer or a subscribe dialog, and the menu shares the loaded manager.
 */
package com.evlavo.fund.simu.archive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.FooterPage;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.proto.SimuManager45Proto;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.archive.adapter.AdpSmManagerFund;
import com.evlavo.fund.simu.archive.adapter.AdpSmTabManager;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuManagerRequest;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.share.entity.ShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 基金经理
 */
public class FragSmTabManager extends AbsHbFrag implements View.OnClickListener, IReqNetFinished {

    /**
     * Bundle and cache-map keys; KEY_MANAGER_INFO names the cache entry that holds a handed-over
     * manager record.
     */
    public static final String KEY_FUND_CODE = "fundCode";
    public static final String KEY_FUND_NAME = "fundName";
    public static final String KEY_COMPANY_NAME = "companyName";
    public static final String KEY_MANAGER_INFO = "managerInfo";
    public static final String KEY_MANAGER_ID = "managerId";
    /**
     * Handle type passed to execute and matched in onReqNetFinished to recognise the manager
     * response.
     */
    private static final int REQUEST_MANAGER = 1;
    /**
     * Number of fund rows added per page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_data_empty)
    TextView tvDataEmpty;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.tab_fund_top)
    TabLayout mTabTop;
    @BindView(R.id.ll_manager_fund_container)
    LinearLayout mManagerFundContainer;
    @BindView(R.id.ll_sm_tab_manager)
    LinearLayout mLayoutSmTabManager;
    @BindView(R.id.ll_optional_flag)
    View mLayOptional;
    @BindView(R.id.ll_comment_flag)
    View mlayComment;

    private String managerId;
    private String fundCode;
    private String fundName;
    private String companyName = "";
    /**
     * Set from the cache map or from a successful request; the share menu also reads it and does
     * nothing while it is null.
     */
    private SimuManager45Proto.SimuManager45ProtoItem managerInfo;

    private PopupWindow tipPopup;
    private boolean loaded;

    MoreItemLayout moreItemLayout;
    private AdpSmManagerFund fundAdapter;
    private FooterPage pageView;
    /**
     * pageCount is the ceiling of the fund count over PAGE_SIZE; pageIndex is 1-based and names
     * the page appended next.
     */
    private int pageCount;
    private int pageIndex = 1;

    @Override
    protected int getFragLayoutId() {
        // No layout id is returned here; the view tree is built in onCreateView instead.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // FooterPage combines the tab layout with the footer layout, and ButterKnife binds the
        // fields against that combined root.
        pageView = new FooterPage(getActivity(), R.layout.frag_sm_tab_manager,
                R.layout.lay_common_sm_detais_page_footer);
        View rootView = pageView.getView();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        ViewUtils.setVisibility(mLayOptional, View.GONE);
        ViewUtils.setVisibility(mlayComment, View.GONE);
        // The loading layout is stretched to the height SysUtils.getHeight reports, so it fills
        // the page until showManager or showEmpty hides it.
        mLayoutSmTabManager.getLayoutParams().height = SysUtils.getHeight(getActivity());
        ViewUtils.setVisibility(mLayoutSmTabManager, View.VISIBLE);
        ViewUtils.setVisibility(mTabTop, View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All state comes from savedInstanceState here, with empty strings as defaults for missing
        // keys.
        if (savedInstanceState != null) {
            fundCode = savedInstanceState.getString(KEY_FUND_CODE, "");
            fundName = savedInstanceState.getString(KEY_FUND_NAME, "");
            managerId = savedInstanceState.getString(KEY_MANAGER_ID, "");
            companyName = savedInstanceState.getString(KEY_COMPANY_NAME, "");

            // moreItemLayout must exist before showManager or showEmpty use it, so it is created
            // before either data path starts.
            moreItemLayout = (MoreItemLayout) LayoutInflater.from(getActivity()).inflate(R.layout.lay_more_view, null);
            AdpSmTabManager adapter = new AdpSmTabManager(getActivity(), null);
            moreItemLayout.setShowMore(false).setAdapter(adapter);

            // A manager id takes priority, and its answer comes back through onReqNetFinished.
            // Without one, a record left in the cache map is used, and remove consumes it.
            if (!StrUtils.isEmpty(managerId)) {
                requestManager();
            } else {
                /* 获取基金经理数据 */
                if (GlobalApp.getApp().getCacheMap().get(KEY_MANAGER_INFO) != null) {
                    try {
                        managerInfo = (SimuManager45Proto.SimuManager45ProtoItem) GlobalApp.getApp().getCacheMap().remove(KEY_MANAGER_INFO);
                        if (managerInfo != null) {
                            showManager(managerInfo);
                        }
                    } catch (Exception e) {
                        // A cached value of another type fails the cast and falls back to the
                        // empty state.
                        showEmpty();
                    }
                } else {
                    showEmpty();
                }
            }

            trackPageView();
        }
    }

    private void requestManager() {
        SimuManagerRequest.reqManagerInfo(managerId).execute(REQUEST_MANAGER, this);
    }

    private void showManager(SimuManager45Proto.SimuManager45ProtoItem managerInfo) {
        if (managerInfo == null) {
            return;
        }

        ViewUtils.setVisibility(mLayoutSmTabManager, View.GONE);
        List<SimuManager45Proto.SimuManager45ProtoItem> mData = new ArrayList<>();
        mData.add(managerInfo);
        ViewUtils.setVisibility(tvDataEmpty, View.GONE);
        moreItemLayout.setData(mData);
        mManagerFundContainer.addView(moreItemLayout);

        fundAdapter = new AdpSmManagerFund(getActivity(), managerInfo.getFundArrayList());
        // Ceiling division: 23 funds give (23 + 9) / 10 = 3 pages, 10 funds give 1, and none give
        // 0, in which case no fund rows, hint or footer are added.
        pageCount = (fundAdapter.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (pageCount > 0) {
            appendFundPage();
        }
    }

    private void appendFundPage() {
        // For page 3 of 23 funds, index is 20, and since it is the last page endIndex is the full
        // count 23, so rows 20 to 22 are added.
        int index = (pageIndex - 1) * PAGE_SIZE;
        int endIndex = pageIndex == pageCount ? fundAdapter.getCount() : index + PAGE_SIZE;
        for (int i = index; i < endIndex && i < fundAdapter.getCount(); i++) {
            View childview = fundAdapter.getView(i, null, null);
            childview.setOnClickListener(this);
            // The tag carries the fund item that onClick reads to open that fund's detail page.
            childview.setTag(fundAdapter.getItem(i));
            mManagerFundContainer.addView(childview);
        }

        /** 加载完所有的基金后，做提示 */
        if (pageIndex > 0 && pageIndex == pageCount) {
            // After the final page, a hint row marks the end of the list.
            View hintView = LayoutInflater.from(getActivity()).inflate(R.layout.item_simu_text_hint, null);
            mManagerFundContainer.addView(hintView);
        }

        /** 最后一页，不显示加载更多
         * */
        if (pageIndex == pageCount) {
            // On the last page no footer is added, so paging stops here.
            return;
        } else {
            View footView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_notice_article_foot_layout, null);
            mManagerFundContainer.addView(footView);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer removes itself before the next page is appended, so the new rows,
                    // and any new footer, land at the end of the container.
                    mManagerFundContainer.removeView(v);
                    pageIndex++;
                    if (pageIndex <= pageCount) {
                        appendFundPage();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only fund rows carry a tag; any other view routed here is ignored.
        if (v.getTag() == null) {
            return;
        }
        SimuManager45Proto.SimuManagerFund45ProtoItem managerFund = (SimuManager45Proto.SimuManagerFund45ProtoItem) v.getTag();
        if (managerFund != null) {
            ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_SM, managerFund.getFundCode(), managerFund.getFundName(), 0);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
        // Responses with other handle types are ignored; a failed request or a null payload shows
        // the empty state.
        if (rst.mReqOpt.getHandleType() == REQUEST_MANAGER) {
            if (rst.isSuccess() && rst.mData != null) {
                SimuManager45Proto.SimuManager45ProtoItem managerInfo = (SimuManager45Proto.SimuManager45ProtoItem) rst.mData;
                if (managerInfo != null) {
                    this.managerInfo = managerInfo;
                    showManager(this.managerInfo);
                } else {
                    showEmpty();
                }
            } else {
                showEmpty();
            }
        }
    }

    private void showEmpty() {
        // The empty message takes the full screen height while the profile and loading layouts are
        // hidden.
        tvDataEmpty.getLayoutParams().height = SysUtils.getHeight(getActivity());
        ViewUtils.setVisibility(tvDataEmpty, View.VISIBLE);
        ViewUtils.setVisibility(moreItemLayout, View.GONE);
        ViewUtils.setVisibility(mLayoutSmTabManager, View.GONE);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Each handled button still returns the base handler's result at the end.
        switch (v.getId()) {
            case R.id.tv_zhpj:
                showRatingTip();
                break;
            case R.id.tv_phone:
                callHotline();
                AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "70010");
                break;
            case R.id.tv_buy_or_reserve:
                SmSubscribeDialog.newInstance("106", fundName).show(getChildFragmentManager(), null);
                AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "70010");
                break;
            case R.id.tv_sm_manager_best_fund:
                // Without a tag, the best-fund button defers to the base handler. Otherwise the
                // tag is cast to a manager record, and its getZyjjdm and getZyjjjc values are
                // passed as fund code and name to open the detail page.
                if (v.getTag() == null || StrUtils.isEmpty(String.valueOf(v.getTag()))) {
                    return super.onXmlBtClick(v);
                }
                SimuManager45Proto.SimuManager45ProtoItem managerInfo = (SimuManager45Proto.SimuManager45ProtoItem) v.getTag();
                if (managerInfo != null) {
                    ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_SM, managerInfo.getZyjjdm(), managerInfo.getZyjjjc(), 0);
                }
                break;
        }
        return super.onXmlBtClick(v);
    }

    private void callHotline() {
        GlobalApp.getApp().getEventTracker().onEvent(
                this.getActivity(),
                "CALL_400",
                "from",
                "私募预约"
        );
        // ACTION_DIAL opens the dialer with the number filled in; no call is placed until the user
        // confirms.
        Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(true));
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        getActivity().startActivity(intent);
    }

    /**
     * 展示评分说明弹窗
     */
    private void showRatingTip() {
        View tipPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_sm_tip, null);
        ((TextView) tipPopupView.findViewById(R.id.tv_title)).setText("嘉优评分");
        ((TextView) tipPopupView.findViewById(R.id.tv_content)).setText("根据经理的五项指标，综合计算得出，总分10分。");
        tipPopupView.findViewById(R.id.iv_dismiss_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTip();
            }
        });
        // The popup fills the screen and takes focus. Outside-touch dismissal depends on a
        // background being set, so an empty bitmap drawable is used.
        tipPopup = new PopupWindow(tipPopupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        tipPopup.setTouchable(true);
        tipPopup.setOutsideTouchable(true);
        tipPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The host activity must be AtyEmpty, or the cast throws; with no toolbar, the popup is
        // built but never shown.
        Toolbar toolBar = ((AtyEmpty) getActivity()).getToolbar();
        if (null != toolBar) {
            tipPopup.showAsDropDown(toolBar);
        }
    }

    private void dismissTip() {
        // Guards against a detached fragment or a popup that was never created or is already
        // closed.
        if (getActivity() != null && tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_just_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_just_share) {
            // The share item is consumed even when there is nothing to share.
            if (managerInfo == null || StrUtils.isEmpty(managerInfo.getSharelink())) {
                return true;
            }

            // For manager X at company Y the title is "X--Y经理"; since companyName defaults to an
            // empty string, it can also be "X--经理".
            String title = managerInfo.getManagerName() + "--" + companyName + "经理";
            String description = "我在嘉优基金发现了一个还不错的私募基金经理，推荐你也看一下";
            String url = managerInfo.getSharelink();
            // The avatar path from the record is appended to a fixed static-image base to form the
            // share image.
            String imgUrl = "http://static.fundsite.example/images/www/fdb/manager/" + managerInfo.getJltx();
            ShareEntity shareEntity = new ShareEntity(title, description, url, imgUrl);
            GlobalApp.getApp().getShareHelper().share(getActivity(), shareEntity, null, "公司详情", null, 1);
            AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "40010");

            return true;
        }

        // Every other menu item is also reported as handled.
        return true;
    }

    /**
     * 页面统计
     */
    private void trackPageView() {
        // Records the page under this class's simple name.
        AnalyticsHelper.trackPage(getActivity(), getClass().getSimpleName());
    }

    @Override
    public boolean isAutoTrackPage() {
        // Automatic tracking is turned off; trackPageView in initData records the page instead.
        return false;
    }

}
