/*
 * Builds a single horizontally scrolling row of service shortcuts and sends each tap to the page
 * for that service. The visible entries come from two parallel arrays, filtered by login state,
 * stored flags and two network results (adviser info and user labels). rebuildServices reloads the
 * list, sizes the grid and attaches a fresh adapter. Replies arrive in onReqNetFinished, which
 * waits for both the adviser and the label answer before it rebuilds and then asks for the coupon
 * count. The coupon reply only updates the coupon entry's badge. The flags hasAdviser, isSvip,
 * consLoaded and labelLoaded are shared between the requests and the replies, and each request
 * resets its own pair.
 */
package com.evlavo.fund.wrapper.home.widgets;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlavo.fund.CouponRequestApi;
import com.evlavo.fund.FundRequestApi;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.nav.ActivityResultListener;
import com.evlavo.fund.base.nav.ResultCallback;
import com.evlavo.fund.common.PageRouter;
import com.evlavo.fund.common.information.FragInfoCollection;
import com.evlavo.fund.user.proto.UserLabelInfoProtos;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.config.ServerConfig;
import com.evlavo.fund.entity.CouponCountInfo;
import com.evlavo.fund.simu.SmNetworkApi;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.mine.maxcard.FragSmExclusiveInvestment;
import com.evlavo.fund.simu.mine.maxcard.FragSmHighCounselor;
import com.evlavo.fund.user.LoginHelper;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.AcctNewHelper;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.home.ServiceAdapter;
import com.evlavo.fund.wrapper.home.entity.ServiceItem;
import com.evlavo.lib.callback.NetCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.net.NetResponse;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.MsgUtils;
import com.evlavo.lib.utils.NumberUtils;

import html5.FragWebView;
import html5.Html5Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own network callback, so every request sent from here comes back to
 * onReqNetFinished, where the handle type tells the replies apart.
 */
public class MineServiceLayout extends LinearLayout implements ActivityResultListener, NetCallback {

    /**
     * Handle types are passed with each request and read back from the reply's options. The coupon
     * code is kept out of the joint rebuild check in onReqNetFinished.
     */
    private static final int REQ_COUPON_COUNT = 7;
    public static final int REQ_ADVISER_INFO = 5;
    public static final int REQ_USER_LABEL = 6;

    GridView serviceGrid;
    ImageView arrowImage;
    HorizontalScrollView scrollView;
    int arrowWidth;
    private ServiceAdapter serviceAdapter;
    private List<ServiceItem> services;
    /**
     * This array runs parallel to serviceNames: index i of both arrays describes the same entry,
     * and loadServices copies both at one index. A new entry must go into both arrays at the same
     * position.
     */
    private static final int[] serviceIcons = {
            R.drawable.icon_investment_adviser, R.drawable.my_service, R.drawable.my_card2,
            R.drawable.my_bean, R.drawable.my_member, R.drawable.my_coupon,
            R.drawable.my_appointment, R.drawable.my_insurance, R.drawable.my_medal,
            R.drawable.my_inviting, R.drawable.my_collection, R.drawable.mycounselor_icon
    };
    private static final String[] serviceNames = {
            "投顾专属", "在线客服", "银行卡", "我的好豆", "会员中心", "优惠券",
            "我的预约", "保单查询", "我的勋章", "邀请好友", "我的收藏","我的投顾"
    };

    public MineServiceLayout(Context context) {
        super(context);
    }

    public MineServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In edit mode no views are looked up and nothing is requested.
        if (!this.isInEditMode()) {
            this.scrollView = (HorizontalScrollView) findViewById(R.id.mScrollViewService);
            this.serviceGrid = (GridView) findViewById(R.id.grid);
            this.arrowImage = (ImageView) findViewById(R.id.my_service_state_arrow);
            // An initial grid is built from the current flags first, so the row is filled before
            // either reply arrives. The two requests then reset their flags and set off the full
            // rebuild once both have answered.
            rebuildServices();
            requestServiceData(REQ_ADVISER_INFO);
            requestServiceData(REQ_USER_LABEL);
        }
    }

    /**
     * Each column takes a quarter of the screen width left after the arrow and a fixed margin, so
     * four items fit in view and the rest scroll. The grid is made wide enough to hold every item
     * side by side.
     */
    private void layoutGrid() {
        // This sp value is only a starting value and is replaced by the arrow's measured width
        // below.
        arrowWidth = DensityUtils.sp2px(50.0F);
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Unspecified measure specs let the arrow report its natural size before it has been laid
        // out.
        arrowImage.measure(width, height);
        arrowWidth = arrowImage.getMeasuredWidth();
        // Example: screen 1080 px, arrow 100 px, dp2px(11) = 33 at density 3, so (1080 - 100 - 33)
        // / 4 = 236 px after integer division.
        int itemWidth = (SysUtils.getWidth(this.getContext()) - arrowWidth - DensityUtils.dp2px(14 - 3)) / 4;
        // Continuing the example, with 9 entries the grid is 9 * 236 = 2124 px wide, which is
        // wider than the screen, so the scroll view can scroll.
        int gridviewWidth = itemWidth * services.size();
        MsgUtils.logD("imageArrowWidth1 = ", "gridviewWidth  =" + gridviewWidth + "  itemWidth =" + itemWidth + "DensityUtils.dp2px(8) =" + DensityUtils.dp2px(8.0F));
        LinearLayout.LayoutParams params = new LayoutParams(gridviewWidth,
                LayoutParams.MATCH_PARENT);
        serviceGrid.setLayoutParams(params);
        serviceGrid.setColumnWidth(itemWidth);
        serviceGrid.setGravity(Gravity.CENTER);
        serviceGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // all items in a single row
        serviceGrid.setNumColumns(services.size());
    }

    /**
     * This runs on every rebuild, so a new adapter and new listeners are attached each time. The
     * scroll-changed listener is added to the view tree observer only once.
     */
    private void setupAdapter() {
        this.serviceAdapter = new ServiceAdapter(this.getContext(), services);
        this.serviceGrid.setAdapter(serviceAdapter);
        this.serviceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MineServiceLayout.this.onServiceClick(position);
            }
        });
        this.arrowImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // canScrollForward is kept up to date by the scroll listener below. It starts
                // true, so the first tap before any scrolling jumps to the right end.
                if (canScrollForward) {
                    scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                } else {
                    scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                }
            }
        });
        if (scrollListenerAdded) {
            return;
        }
        scrollListenerAdded = true;
        this.scrollView
                .getViewTreeObserver()
                .addOnScrollChangedListener(
                        new ViewTreeObserver.OnScrollChangedListener() {
                            @Override
                            public void onScrollChanged() {
                                // The sum equals the content width only at the right end. Example:
                                // content 2124 px, viewport 1080 px, scrollX 1044. The arrow then
                                // flips to the previous icon, and a tap scrolls back to the left.
                                if (MineServiceLayout.this.scrollView.getScrollX()
                                        + MineServiceLayout.this.scrollView.getWidth() == MineServiceLayout.this.scrollView.getChildAt(0)
                                        .getMeasuredWidth()) {
                                    MineServiceLayout.this.arrowImage.setBackgroundResource(R.drawable.my_previous_arrow);
                                    canScrollForward = false;
                                } else {
                                    canScrollForward = true;
                                    MineServiceLayout.this.arrowImage.setBackgroundResource(R.drawable.my_next_arrow);
                                }
                            }
                        });
    }

    /**
     * A logged-in user gets both requests again, which rebuild once they answer. A logged-out user
     * gets an immediate rebuild, and loadServices then hides the adviser and counselor entries
     * through its login checks.
     */
    public void refreshServices() {
        if (UserManager.getInstance().isLogined()) {
            requestServiceData(REQ_ADVISER_INFO);
            requestServiceData(REQ_USER_LABEL);
        } else {
            rebuildServices();
        }
    }

    /**
     * The count is only requested when the user is logged in and the coupon flag is enabled, the
     * same flag that decides whether the coupon entry is shown.
     */
    public void showCouponEntry() {
        if (UserManager.getInstance().isLogined()) {
            if (Html5Utils.isEnabled(GlobalApp.getApp().getsF().getString("ZSJJ_COUPON_FLAG", ""))) {
                requestServiceData(REQ_COUPON_COUNT);
            }
        }
    }

    /**
     * The handler works from the drawable id of the tapped item, not from its position. Which
     * entries are present depends on flags and login, so position 0 can be any of several
     * services.
     */
    private void onServiceClick(int position) {
        int drawId = services.get(position).getServiceDrawId();
        if (drawId == R.drawable.icon_investment_adviser) {
            openAdviser();
        } else if (drawId == R.drawable.my_service) {
            GlobalApp.getApp().getAnalyticsHelper().trackEvent(getContext(), AnalyticsEvents.MINE_SERVICE, "type", "帮助");
            PageRouter.openPage(getContext(), "HELP_NEW", null, "我的");
        } else if (drawId == R.drawable.my_card2) {
            openBankCard();
        } else if (drawId == R.drawable.my_bean) {
            openHaodou();
        } else if (drawId == R.drawable.my_member) {
            openMember();
        } else if (drawId == R.drawable.my_coupon) {
            openCoupon();
        } else if (drawId == R.drawable.my_appointment) {
            openReservation();
        } else if (drawId == R.drawable.my_insurance) {
            openInsurance();
        } else if (drawId == R.drawable.my_medal) {
            openMedal();
        } else if (drawId == R.drawable.my_inviting) {
            openInvite();
        } else if (drawId == R.drawable.my_collection) {
            openCollection();
        } else if (drawId == R.drawable.mycounselor_icon){
            openCounselor();
        }else if (drawId== R.drawable.my_appointment){
            openReservation();
        }
    }

    private void openMember() {
        if (!UserManager.getInstance().isLogined()) {
            promptLogin();
        } else {
            PageRouter.openPage(getContext(), "MEMBER", null, null);
        }
    }

    /**
     * A logged-out user starts a launch through the decouple helper with this view as the result
     * listener, while promptLogin makes the same kind of call with no listener.
     */
    private void openAdviser() {
        if (UserManager.getInstance() == null || !UserManager.getInstance().isLogined()) {
            FundApp.getApp().getDecoupleHelper().launch(this.getContext(), null,
                    0, this, 64);
        } else {
            Bundle b = ActivityLauncher.createBundle("投顾专属");
            ActivityLauncher.startFrag(getContext(), AtyEmpty.class, FragSmExclusiveInvestment.class.getName(), b, 0);
        }
    }

    /**
     * There are three gates: a logged-out user gets the login launch, a user without an opened
     * account goes to account opening, and only then is the bank card launch made.
     */
    private void openBankCard() {
        if (UserManager.getInstance() == null || !UserManager.getInstance().isLogined()) {
            FundApp.getApp().getDecoupleHelper().launch(this.getContext(), null,
                    0, this, 64);
        } else if (!AcctNewHelper.hasOpenedAccount()) {
            LoginHelper.launchOpenAccount(getContext());
        } else {
            FundApp.getApp().getDecoupleHelper().launch(this.getContext(), null,
                    5, this, 514);
        }
    }

    private void openHaodou() {
        if (!UserManager.getInstance().isLogined()) {
            promptLogin();
        } else {
            GlobalApp.getApp().getAnalyticsHelper().trackEvent(getContext(), AnalyticsEvents.MINE_SERVICE, "type", "我的好豆");
            PageRouter.openPage(getContext(), "HAODOU_NEW", null, null);
        }
    }

    /**
     * The new-item dot is cleared before the web page opens. An empty configured URL shows a toast
     * and opens nothing.
     */
    private void openCoupon() {
        if (UserManager.getInstance().isLogined()) {
            if (!AcctNewHelper.hasOpenedAccount()) {
                LoginHelper.launchOpenAccount(getContext());
            } else {
                String couponUrl = ServerConfig.getUrl("COUPON");
                if (TextUtils.isEmpty(couponUrl)) {
                    MsgUtils.toast("参数异常，请稍后再试");
                } else {
                    clearCouponBadge();
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("IT_URL", couponUrl);
                    ActivityLauncher.startFrag(MineServiceLayout.this.getContext(), AtyEmpty.class, FragWebView.class.getName(), dataBundle, 0);
                }
            }
        } else {
            promptLogin();
        }
    }

    /**
     * The medal page is a web view, opened with an empty title and the back-button flag set to
     * false in the bundle.
     */
    private void openMedal() {
        if (UserManager.getInstance().isLogined()) {
            Bundle data = new Bundle();
            String url = ServerConfig.getUrl("MEDAL");
            data.putString("IT_URL", url);
            data.putString("IT_NAME", "");
            data.putBoolean("IT_TYPE", false);
            data.putBoolean("WEBVIEW_BACK_BTN", false);
            ActivityLauncher.startFrag(getContext(), AtyEmpty.class, FragWebView.class.getName(), data, 0);
        } else {
            promptLogin();
        }
    }

    /**
     * The invite page is a web view, with the URL taken from server config under INVITE_FRIENDS.
     */
    private void openInvite() {
        if (UserManager.getInstance().isLogined()) {
            Bundle data = new Bundle();
            String url = ServerConfig.getUrl("INVITE_FRIENDS");
            data.putString("IT_URL", url);
            data.putString("IT_NAME", "邀请好友");
            ActivityLauncher.startFrag(getContext(), AtyEmpty.class, FragWebView.class.getName(), data, 0);
        } else {
            promptLogin();
        }
    }

    private void openCollection() {
        if (UserManager.getInstance().isLogined()) {
            ActivityLauncher.startFrag(getContext(), AtyEmpty.class, FragInfoCollection.class.getName(), null, 0);
        } else {
            this.promptLogin();
        }
    }

    /**
     * This handler has no login check. loadServices only adds the counselor entry for a logged-in
     * user whose labels include SVIP.
     */
    private void openCounselor(){
        Bundle data = ActivityLauncher.createBundle("我的投顾");
        ActivityLauncher.startFrag(getContext(), AtyEmpty.class, FragSmHighCounselor.class.getName(), data, 0);
    }
    /**
     * The reservation page needs both a login and an opened account, and checks them in that
     * order.
     */
    private void openReservation() {
        if (UserManager.getInstance().isLogined()) {
            if(!AcctNewHelper.hasOpenedAccount()) {
                LoginHelper.launchOpenAccount(getContext());
            } else {
                PageRouter.openPage(getContext(), "MY_RESERVATION", null, null);
            }
        } else {
            this.promptLogin();
        }
    }

    private void openInsurance() {
        if (UserManager.getInstance().isLogined()) {
            PageRouter.openPage(getContext(), "MY_POLICY_SIMU_FUND", null, null);
        } else {
            this.promptLogin();
        }
    }

    private void promptLogin() {
        FundApp.getApp().getDecoupleHelper().launch(this.getContext(), null, 0, null, 64);
    }

    @Override
    public void onResult(int reqCode, Bundle info, ResultCallback callback) {
        if (reqCode == -1) {
            if (UserManager.getInstance().isLogined()) {
            }
        }
    }

    boolean canScrollForward = true;
    private boolean scrollListenerAdded;

    /**
     * The adviser and label branches only record their results. The shared check after the switch
     * decides when the row is rebuilt.
     */
    @Override
    public void onReqNetFinished(NetResponse<ResponseData> res) {
        int handle = res.mReqOpt.getHandleType();
        switch (handle) {
            case REQ_ADVISER_INFO: {
                // The request is marked as answered even when it fails, so a failed request still
                // lets the rebuild go ahead with hasAdviser left false.
                consLoaded = true;
                if (res.isSuccess() && res.mData != null) {
                    ConsInfo result = (ConsInfo) res.mData;
                    if (result.isSuccess()) {
                        hasAdviser = true;
                    }
                }
                break;
            }
            case REQ_USER_LABEL: {
                labelLoaded = true;
                if (res.isSuccess() && res.mData != null) {
                    UserLabelInfoProtos.UserLabelInfo result = (UserLabelInfoProtos.UserLabelInfo) res.mData;
                    int count = result.getLabelListCount();
                    for (int i = 0; i < count; i++) {
                        // Any label with code SVIP sets isSvip, and the loop stops at the first
                        // match. A reply with no labels leaves isSvip false.
                        if (StringUtils.isEqual("SVIP", result.getLabelList(i).getCode())) {
                            isSvip = true;
                            break;
                        }
                    }
                }
                break;
            }
            case REQ_COUPON_COUNT: {
                if (res.isSuccess() && res.mData != null) {
                    // A coupon reply only changes badge fields on the current list and never
                    // rebuilds it.
                    updateCouponBadge((CouponCountInfo) res.mData);
                }
                break;
            }
            default:
            	break;
        }
        
        // Coupon replies are left out because a rebuild creates new items with empty badges and
        // would request the count again. The rebuild runs before showCouponEntry so that the count
        // reply lands on the new list.
        if (consLoaded && labelLoaded && handle != REQ_COUPON_COUNT) {
            rebuildServices();
            showCouponEntry();
        }
    }

    boolean hasAdviser = false;
    boolean isSvip = false;
    private boolean consLoaded;
    private boolean labelLoaded;

    /**
     * A new list is built on each call. Five entries depend on conditions, the policy entry is
     * always skipped, and the remaining entries are always shown. Example: logged out with no
     * flags set leaves six entries, online service, bank card, beans, reservation, invite and
     * collection. With everything enabled there are eleven.
     */
    private void loadServices() {
        services = new ArrayList<>();
        int p = 0;
        int count = serviceNames.length;
        for (int i = 0; i < count; i++) {
            if (StringUtils.isEqual("投顾专属", serviceNames[i])) {
                if (hasAdviser && UserManager.getInstance().isLogined()) {
                    p = i;
                } else {
                    continue;
                }
            } else if (StringUtils.isEqual("会员中心", serviceNames[i])) {
                // The member entry needs the stored flag to be exactly "1", and a missing flag
                // defaults to "0".
                if (StringUtils.isEqual("1", GlobalApp.getApp().getsF().getString("ZSJJ_MEMBER_FLAG", "0"))) {
                    p = i;
                } else {
                    continue;
                }
            } else if (StringUtils.isEqual("优惠券", serviceNames[i])) {
                // The coupon entry uses the same flag check as showCouponEntry, so the count is
                // only requested when the entry exists.
                if (Html5Utils.isEnabled(GlobalApp.getApp().getsF().getString("ZSJJ_COUPON_FLAG", ""))) {
                    p = i;
                } else {
                    continue;
                }
            } else if (StringUtils.isEqual("我的勋章", serviceNames[i])) {
                if (StringUtils.isEqual("1", GlobalApp.getApp().getsF().getString("ZSJJ_MEDAL_FLAG", ""))) {
                    p = i;
                } else {
                    continue;
                }
            } else if (StringUtils.isEqual("我的投顾", serviceNames[i])) {
                if (isSvip && UserManager.getInstance().isLogined()) {
                    p = i;
                } else {
                    continue;
                }
            }else if (StringUtils.isEqual("保单查询", serviceNames[i])) {
                continue;
            } else {
                p = i;
            }
            // At this point p always equals i, so the icon and the name come from the same index
            // of the parallel arrays.
            ServiceItem item = new ServiceItem();
            item.setServiceDrawId(serviceIcons[p]);
            item.setServiceName(serviceNames[p]);
            item.setServiceHaveNew(0);
            item.setServiceNumber("");
            services.add(item);
        }
    }

    /**
     * The order matters: layoutGrid sizes the grid from the new list, and setupAdapter then binds
     * that same list.
     */
    private void rebuildServices() {
        loadServices();
        layoutGrid();
        setupAdapter();
    }

    /**
     * The loop finds the coupon entry by its name. Example: amountNew "3" shows 3, while "0",
     * empty or non-numeric text parses to 0 or less and clears the number. An unreadNum above 0
     * sets the new-item dot.
     */
    private void updateCouponBadge(CouponCountInfo data) {
        // A reply that arrives before any adapter exists is dropped.
        if (serviceAdapter == null) {
            return;
        }
        if (services == null || services.isEmpty()) {
            return;
        }
        int count = services.size();
        for (int i = 0; i < count; i++) {
            if (StringUtils.isEqual("优惠券", services.get(i).getServiceName())) {
                ServiceItem item = services.get(i);
                if (!StringUtils.isEmpty(data.getAmountNew()) && NumberUtils.parseInt(data.getAmountNew(), 0) > 0) {
                    item.setServiceNumber(data.getAmountNew());
                } else {
                    item.setServiceNumber("");
                }
                if (!StringUtils.isEmpty(data.getUnreadNum()) && NumberUtils.parseInt(data.getUnreadNum(), 0) > 0) {
                    item.setServiceHaveNew(1);
                } else {
                    item.setServiceHaveNew(0);
                }
                serviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the new-item dot is cleared; any count shown on the entry stays.
     */
    private void clearCouponBadge() {
        if (serviceAdapter == null) {
            return;
        }
        if (services == null || services.isEmpty()) {
            return;
        }
        int count = services.size();
        for (int i = 0; i < count; i++) {
            if (StringUtils.isEqual("优惠券", services.get(i).getServiceName())) {
                ServiceItem item = services.get(i);
                item.setServiceHaveNew(0);
                serviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each request first resets its result flag and its answered flag. A stale true from an
     * earlier reply therefore can't survive, and the joint rebuild waits for the new answer.
     */
    private void requestServiceData(int requestCode) {
        String hboneNo = UserManager.getInstance().getHboneNo();
        switch (requestCode) {
            case REQ_ADVISER_INFO: {
                hasAdviser = false;
                consLoaded = false;
                CustInf inf = UserManager.getCustInf();
                if (inf != null) {
                    // The adviser lookup is keyed by the customer's mobile number from the stored
                    // customer info.
                    SmNetworkApi.requestConsInfo(inf.getMobile(), requestCode, MineServiceLayout.this);
                } else {
                    // With no customer info, no request is sent and consLoaded counts as answered.
                    // The grid is rebuilt here directly instead.
                    consLoaded = true;
                    rebuildServices();
                }
                break;
            }
            case REQ_USER_LABEL: {
                isSvip = false;
                labelLoaded = false;
                // With no hbone number no label request is sent. isSvip stays false, and the row
                // is rebuilt directly.
                if (!StringUtils.isEmpty(hboneNo)) {
                    FundRequestApi.requestUserLabels(UserManager.getInstance().getHboneNo(), requestCode, this);
                } else {
                    rebuildServices();
                }
                break;
            }
            case REQ_COUPON_COUNT: {
                // The count is requested with the hbone number and the type string "ALL,NEW". Its
                // reply is handled by updateCouponBadge.
                CouponRequestApi.requestCouponCount(hboneNo, "ALL,NEW", requestCode, this);
                break;
            }
            default:
            	break;
        }
    }
}
