/*
 * Builds a horizontally scrolling service strip: a single-row GridView inside a
 * HorizontalScrollView, sized so four entries fit beside an arrow and the rest scroll, plus an
 * arrow that jumps to either end. setupView rebuilds it in order: loadItems decides which entries
 * are visible, layoutGrid sizes the grid from that list, and bindListeners attaches a fresh
 * adapter and handlers. The card entry depends on consSuccess. Only the ConsInfo response and a
 * logged-out refresh change consSuccess, and both end with setupView. Taps are dispatched by each
 * entry's icon id and mostly lead to the login flow when the user is logged out.
 */
package com.evlavo.fund.widgets;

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
import android.widget.SimpleAdapter;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.nav.ActivityResultCallback;
import com.evlavo.fund.base.nav.ResultOperator;
import com.evlavo.fund.common.BuyHelper;
import com.evlavo.fund.common.information.FragInfoCollection;
import com.evlavo.fund.core.CoreConstants;
import com.evlavo.fund.core.config.UrlConfig;
import com.evlavo.fund.router.LoginActionHelper;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.maxcard.FragMaxCard;
import com.evlavo.fund.user.AcctRouter;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.AcctStateChecker;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.LogUtils;

import evlavo.android.palmfund.R;

import html5.FragWebView;
import html5.H5Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的个人中心 服务大厅
 */
public class MineServiceLayout extends LinearLayout implements ActivityResultCallback, DataCallback {
    /**
     * Handle type for the ConsInfo query. queryConsInfo sends only for this code, and onResponse
     * acts only on responses carrying it.
     */
    public static final int REQ_CONS_INFO = 5;
    ImageView arrowView;
    HorizontalScrollView scrollView;
    GridView serviceGrid;
    /**
     * 箭头的宽度
     */
    int arrowWidth;
    /**
     * True while the strip is not at its right end. The arrow tap scrolls right when this is true
     * and left when it is false, and the scroll listener keeps it current.
     */
    boolean hasMoreRight = true;
    /**
     * 为true时显示我的名片
     */
    boolean consSuccess = false;
    /**
     * Visible entries, each a map with "img" holding a drawable id and "text" holding the label.
     * loadItems replaces the list on every setupView, and onServiceClick reads it by the position
     * the adapter reports.
     */
    private List<Map<String, Object>> serviceItems;
    private SimpleAdapter serviceAdapter;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public MineServiceLayout(Context context) {
        super(context);
    }

    public MineServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout preview skips setup and the query, since they read app state and send a
        // request.
        if (isInEditMode()) {
            return;
        }
        scrollView = (HorizontalScrollView) findViewById(R.id.mScrollViewService);
        serviceGrid = (GridView) findViewById(R.id.grid);
        arrowView = (ImageView) findViewById(R.id.my_service_state_arrow);
        setupView();
        // The card entry starts hidden because consSuccess is false, and appears only if this
        // query's response reports success.
        queryConsInfo(REQ_CONS_INFO);
    }

    /**
     * @descrption GridView宽度
     */
    private void layoutGrid() {
        arrowWidth = DensityUtils.toPx(50.0F);
        int iw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int ih = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        arrowView.measure(iw, ih);
        // The 50 dp value set above is replaced by the arrow's measured width. Measuring with
        // UNSPECIFIED specs gives the width the arrow asks for even before layout has run.
        arrowWidth = arrowView.getMeasuredWidth();

        int gridview_w = SysUtils.getWidth(getContext()) - arrowWidth - DensityUtils.dp2px(11.0F);
        // Four columns share the screen width left after the arrow and an 11 dp margin. For
        // example, a 1080 px screen, a 90 px arrow and a 33 px margin leave 957 px, so each column
        // is 239 px after integer division, and seven entries make a 1673 px grid that scrolls.
        int itemWidth = gridview_w / 4;
        int allWidth = itemWidth * serviceItems.size();
        LogUtils.d("imageArrowWidth1 = ", "gridviewWidth  =" + allWidth + "  itemWidth =" + itemWidth + "DensityUtils.dp2px(8) =" + DensityUtils.dp2px(8.0F));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LayoutParams.MATCH_PARENT);
        serviceGrid.setLayoutParams(params);
        serviceGrid.setColumnWidth(itemWidth);
        serviceGrid.setGravity(Gravity.CENTER);
        serviceGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // One column per entry keeps everything in a single row. The grid's explicit total width
        // is what lets the scroll view scroll.
        serviceGrid.setNumColumns(serviceItems.size());
    }

    private void bindListeners() {
        String[] from = {"img", "text"};
        int[] to = {R.id.img, exocr.R.id.text};

        // A new adapter over the freshly built list is created on each setupView. Setting the item
        // and arrow listeners again replaces the previous ones.
        serviceAdapter = new SimpleAdapter(getContext(), serviceItems, R.layout.gridview_item, from, to);
        serviceGrid.setAdapter(serviceAdapter);
        serviceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onServiceClick(position);
            }
        });

        arrowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hasMoreRight) {
                    scrollView.fullScroll(View.FOCUS_RIGHT);
                } else {
                    scrollView.fullScroll(View.FOCUS_LEFT);
                }
            }
        });

        // The scroll listener is added once and kept across setupView calls.
        if (scrollListener != null) {
            return;
        }
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // The right end counts as reached only when the scroll offset plus the visible
                // width exactly equals the grid's measured width. Only then does the arrow flip to
                // point back and hasMoreRight become false.
                if ((scrollView.getScrollX() + scrollView.getWidth()) == scrollView.getChildAt(0).getMeasuredWidth()) {
                    arrowView.setBackgroundResource(R.drawable.my_previous_arrow);
                    hasMoreRight = false;
                } else {
                    hasMoreRight = true;
                    arrowView.setBackgroundResource(R.drawable.my_next_arrow);
                }
            }
        };
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    public void refresh() {
        // When logged in, the list is rebuilt only once the ConsInfo response arrives. When logged
        // out, the card entry is hidden and the list is rebuilt at once.
        if (UserManager.getInstance().isLogined()) {
            queryConsInfo(REQ_CONS_INFO);
        } else {
            consSuccess = false;
            setupView();
        }
    }

    private void onServiceClick(int position) {
        // Entries are matched by icon id rather than by position, because hidden entries shift the
        // positions of those after them.
        int img = (Integer) serviceItems.get(position).get("img");
        switch (img) {
            case R.drawable.icon_mcard:
                // 我的二维码名片
                openQrCard();
                break;
            case R.drawable.my_card2:
                openBankCard();
                break;
            case R.drawable.my_service:
                GlobalApp.getApp().getAnalytics().onEvent(this.getContext(), CoreConstants.EVENT_MINE_CLICK, "type", "帮助");
                BuyHelper.openH5Page(getContext(), "HELP_NEW",null,"我的");
                break;
            case R.drawable.my_bean:
                openHaodou();
                break;
            case R.drawable.my_coupon:
                openCoupon();
                break;
            case R.drawable.my_medal:
                openMedal();
                break;
            case R.drawable.my_inviting:
                openInvite();
                break;
            case R.drawable.my_collection:
                openCollection();
                break;
        }
    }

    private void openQrCard() {
        // Passes the customer's mobile as IT_ID to the card page, or an empty string when no
        // customer info is stored. When logged out, it launches login with this view as the result
        // callback.
        if (UserManager.getInstance() != null && UserManager.getInstance().isLogined()) {
            Bundle args = ActivityLauncher.buildArgs("我的二维码名片");
            CustInf ci = UserManager.getCustInf();
            args.putString("IT_ID", (ci != null) ? ci.getMobile() : "");
            ActivityLauncher.start(getContext(), AtyEmpty.class, FragMaxCard.class.getName(), args, 0);
        } else {
            LoginActionHelper.with(getContext()).callback(this).launch(64);
        }
    }

    /***
     * 我的银行卡
     */
    private void openBankCard() {
        // Checks run in order: logged in, then account opened, then launch type 5 with code 514,
        // reporting back to this view.
        if (UserManager.getInstance() != null && UserManager.getInstance().isLogined()) {
            if (!AcctStateChecker.isAcctOpened()) {
                AcctRouter.openAccount(getContext());
            } else {
                LoginActionHelper.with(getContext()).type(5).callback(this).launch(514);
            }
        } else {
            LoginActionHelper.with(getContext()).callback(this).launch(64);
        }

    }

    private void openHaodou() {
        if (!UserManager.getInstance().isLogined()) {
            gotoLogin();
            return;
        }
        GlobalApp.getApp().getAnalytics().onEvent(getContext(), CoreConstants.EVENT_MINE_CLICK, "type", "我的好豆");
        BuyHelper.openH5Page(getContext(), "HAODOU_NEW",null,null);
    }

    private void openCoupon() {
        if (UserManager.getInstance().isLogined()) {
            if (!AcctStateChecker.isAcctOpened()) {
                AcctRouter.openAccount(getContext());
                return;
            }
            String url = UrlConfig.getUrl("COUPON");
            // An empty COUPON URL shows an error popup instead of opening the web page.
            if (!TextUtils.isEmpty(url)) {
                Bundle args = new Bundle();
                args.putString("IT_URL", url);
                ActivityLauncher.start(getContext(), AtyEmpty.class, FragWebView.class.getName(), args, 0);
            } else {
                LogUtils.pop("参数异常，请稍后再试");
            }
        } else {
            gotoLogin();
        }

    }

    private void openMedal() {
        if (UserManager.getInstance().isLogined()) {
            Bundle args = new Bundle();
            // The medal page gets an empty IT_NAME and false for IT_TYPE and WEBVIEW_BACK_BTN,
            // while the invite page below sets only a name.
            args.putString("IT_URL", UrlConfig.getUrl("MEDAL"));
            args.putString("IT_NAME", "");
            args.putBoolean("IT_TYPE", false);
            args.putBoolean("WEBVIEW_BACK_BTN", false);
            ActivityLauncher.start(getContext(), AtyEmpty.class, FragWebView.class.getName(), args, 0);
        } else {
            gotoLogin();
        }
    }

    private void openInvite() {
        if (UserManager.getInstance().isLogined()) {
            Bundle args = new Bundle();
            args.putString("IT_URL", UrlConfig.getUrl("INVITE_FRIENDS"));
            args.putString("IT_NAME", "邀请好友");
            ActivityLauncher.start(getContext(), AtyEmpty.class, FragWebView.class.getName(), args, 0);
        } else {
            gotoLogin();
        }

    }

    private void openCollection() {
        if (UserManager.getInstance().isLogined()) {
            ActivityLauncher.start(getContext(), AtyEmpty.class, FragInfoCollection.class.getName(), null, 0);
        } else {
            gotoLogin();
        }
    }

    private void gotoLogin() {
        // Same login launch code as the card and bank card paths, but without registering this
        // view as the callback.
        LoginActionHelper.with(getContext()).launch(64);
    }

    private void loadItems() {
        int[] imgs = new int[]{R.drawable.icon_mcard, R.drawable.my_service, R.drawable.my_card2, R.drawable.my_bean, R.drawable.my_coupon,
                R.drawable.my_medal, R.drawable.my_inviting, R.drawable.my_collection};
        String[] texts = new String[]{"我的名片", "在线客服", "银行卡", "我的好豆", "优惠券", "我的勋章", "邀请好友", "我的收藏"};
        // A fresh list is built each time, so the grid width and adapter built next see only the
        // current visibility.
        serviceItems = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            boolean isVisible = true;
            // Visibility is decided by array index. Index 0 is the card, shown only when
            // consSuccess is true. Index 4 is the coupon, shown when the ZSJJ_COUPON_FLAG
            // preference passes H5Config.isFlagOn. Index 5 is the medal, shown only when
            // ZSJJ_MEDAL_FLAG is exactly "1". Reordering imgs or texts changes which entries these
            // checks apply to, and the two arrays must stay the same length and order.
            if (i == 0) {
                isVisible = consSuccess;
            } else if (i == 4) {
                isVisible = H5Config.isFlagOn(GlobalApp.getApp().getPrefs().getString("ZSJJ_COUPON_FLAG", ""));
            } else if (i == 5) {
                isVisible = StringUtils.isEqual((Object) "1", (Object) GlobalApp.getApp().getPrefs().getString("ZSJJ_MEDAL_FLAG", ""));
            }
            if (isVisible) {
                Map<String, Object> map = new HashMap<>();
                map.put("img", imgs[i]);
                map.put("text", texts[i]);
                serviceItems.add(map);
            }

        }
    }

    /**
     * Order matters: layoutGrid needs the new list size, and bindListeners hands that same list to
     * the adapter.
     */
    private void setupView() {
        loadItems();
        layoutGrid();
        bindListeners();
    }

    @Override
    public void onFragResult(int requestCode, Bundle result, ResultOperator optr) {
        if (requestCode == -1) {
            UserManager.getInstance().isLogined();
        }
    }

    private void queryConsInfo(int requestCode) {
        if (requestCode == REQ_CONS_INFO) {
            CustInf ci = UserManager.getCustInf();
            if (ci != null) {
                // Sends the stored customer's mobile. With no customer info stored nothing is
                // sent, and the card entry keeps its current state.
                SimuRequests.queryConsInfo(ci.getMobile(), requestCode, this);
            }
        }
    }

    @Override
    public void onResponse(ResponseData<ResponseBean> respData) {
        if (respData.mReqOpt.getHandleType() == REQ_CONS_INFO) {
            // A request error, empty data, or a ConsInfo reporting no success all hide the card
            // entry.
            if (respData.isSuccess() && respData.mData != null) {
                ConsInfo info = (ConsInfo) respData.mData;
                if (info.isSuccess()) {
                    consSuccess = true;
                } else {
                    consSuccess = false;
                }

            } else {
                consSuccess = false;
            }
            // Rebuilt in every case, so that the card entry appears or disappears to match
            // consSuccess.
            setupView();
        }
    }
}
