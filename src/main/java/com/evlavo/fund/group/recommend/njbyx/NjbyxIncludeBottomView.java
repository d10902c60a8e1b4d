/*
 * Renders the bottom bar of a group detail screen: a minimum-amount and discount line, a
 * fixed-investment button and a buy button. setData stores the fragment, fund code, fund
 * attribute, amount and detail model, then fetches the user's schedule or trade state. Each result
 * is stored in buyState and passed to updateButtons, which picks the labels, the visibility and
 * actionState. A click reads actionState and buyState to choose the next screen. A user who is not
 * logged in is sent to login with this view as the callback, so onResult fetches the state again
 * afterwards.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.fund.entity.GroupBuyState;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 牛基编组详情底部
 *
 */
public class NjbyxIncludeBottomView extends LinearLayout implements LoginCallback {

    /**
     * Values of actionState, set by updateButtons and read by onFixedBuyClick; STATE_BUY has no
     * case there, so a fixed-investment click in that state does nothing, and updateButtons also
     * hides that button in this state.
     */
    private static final int STATE_BUY = 0;
    private static final int STATE_MY_PLAN = 1;
    private static final int STATE_CREATE_PLAN = 2;
    private static final int STATE_ADD_PLAN = 3;

    TextView                           discountText;
    TextView                           fixedBuyButton;
    TextView                           buyButton;
    /** 组合数据 */
    CompnjbqgxModel.CompDetailModel    detailModel;
    AbsHbFrag                          fragment;
    String                             fundCode;
    String                             fundAttr;
    String                             amount;
    GroupBuyState                      buyState;
    /**
     * Starts as STATE_CREATE_PLAN, so a fixed-investment click made before any state has arrived
     * goes to onCreateContractClick.
     */
    int                                actionState = STATE_CREATE_PLAN;

    public NjbyxIncludeBottomView(Context context) {
        super(context);
    }

    public NjbyxIncludeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view with attachToRoot set to true and binds the three
        // text views before setListeners runs, because setListeners uses them.
        bindViews(LayoutInflater.from(context).inflate(R.layout.lay_recommend_group_detail_bottom, this, true));
        setListeners();
    }

    private void bindViews(View view) {
        discountText = (TextView) view.findViewById(R.id.tv_rate_discount);
        fixedBuyButton = (TextView) view.findViewById(R.id.tv_fixed_buy);
        buyButton = (TextView) view.findViewById(R.id.tv_buy);
    }

    private void setListeners() {
        fixedBuyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFixedBuyClick();
            }
        });
        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyClick();
            }
        });
    }

    /**
     * Returns without storing anything when the fragment or its activity is missing, so earlier
     * data stays in place. The fetch is bound to the fragment's lifecycle, so results that arrive
     * after the fragment ends are dropped; onResult repeats the same request after login.
     */
    public void setData(AbsHbFrag fragment, String fundCode, String fundAttr, String amount, CompnjbqgxModel.CompDetailModel detailModel) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        this.detailModel = detailModel;
        this.fragment = fragment;
        this.fundCode = fundCode;
        this.fundAttr = fundAttr;
        this.amount = amount;
        FundTradeApi
                .fetchScheduleOrTrade(UserCache.getCurrentUser().getHboneNo(), fundCode, true)
                .compose(fragment.bindLifecycle())
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast to a ReqResult and its payload is treated as a
                        // GroupBuyState; a null payload leaves the buttons as they were.
                        ReqResult<ReqNetOpt> result = (ReqResult<ReqNetOpt>) o;
                        if (result.mData == null) {
                            return;
                        }
                        buyState = (GroupBuyState) result.mData;
                        updateButtons(buyState);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only printed, so the buttons keep their previous state.
                        throwable.printStackTrace();
                    }
                 });
    }

    /**
     * A login comes first. Once the user is logged in, STATE_CREATE_PLAN opens plan creation,
     * while STATE_MY_PLAN and STATE_ADD_PLAN both open the detail of the existing plan.
     */
    private void onFixedBuyClick() {
        if (!(UserCache.getCurrentUser().isLogined())) {
            LoginNavigator.navigate(getContext(), BundleBuilder.create("", "IT_FROM_TRADE", true), 0, this,
                             128);
            return;
        }
        switch (actionState) {
            case STATE_CREATE_PLAN:
                onCreateContractClick();
                break;
            case STATE_MY_PLAN:
            case STATE_ADD_PLAN:
                onMyPlanClick();
                break;
        }
    }

    /**
     * The discount line shows when the minimum discount, times 10, is not 10, or when an amount is
     * set. The rate is added only when that discount applies; otherwise the line shows the amount
     * alone. A null state returns before either the line or the buttons change.
     */
    private void updateButtons(GroupBuyState customerFundAcc){
        if (customerFundAcc == null) {
            return;
        }
        if  ((!StringUtils.isEmpty(customerFundAcc.getMinDiscount()) &&
                NumberUtils.parseGroupedFloat(customerFundAcc.getMinDiscount(),0)*10 != 10) ||
                !TextUtils.isEmpty(amount) ){
            if ((!StringUtils.isEmpty(customerFundAcc.getMinDiscount()) &&
                    NumberUtils.parseGroupedFloat(customerFundAcc.getMinDiscount(),0)*10 != 10) ||
                    TextUtils.isEmpty(amount)) {
                // Worked example: a minimum discount of "0.15" gives 1.5, which keeps its decimal
                // and shows as "1.5". A minimum discount of "0.3" gives 3.0, which has no
                // remainder and shows as "3".
                BigDecimal b = new BigDecimal(NumberUtils.parseGroupedFloat(customerFundAcc.getMinDiscount(), 0) * 10);
                b = b.setScale(1, RoundingMode.HALF_UP);
                String rate;
                if (b.doubleValue() % 1 > 0){
                    rate = String.valueOf(b.doubleValue());
                }else{
                    rate = String.valueOf(b.intValue());
                }
                discountText.setVisibility(VISIBLE);
                String valueReal = FormatUtils.formatNumber(amount, 0,"");
                discountText.setText(String.format("起购金额：%s元           费率%s折起", valueReal, rate));
            }else{
                discountText.setVisibility(VISIBLE);
                String valueReal = FormatUtils.formatNumber(amount, 0,"");
                discountText.setText(String.format("起购金额：%s元", valueReal));
            }
        } else {
            discountText.setVisibility(GONE);
        }

        // The branches are checked in this order. A planId with isAdd "0" gives my plan and buy
        // (STATE_MY_PLAN). No planId, a protocolNo and isAdd "1" give fixed and add
        // (STATE_CREATE_PLAN). A planId with isAdd "1" gives my plan and add (STATE_ADD_PLAN). Any
        // other state hides the fixed button and leaves only buy (STATE_BUY).
        if (!StringUtils.isEmpty(customerFundAcc.getPlanId())
                && (StringUtils.isEqual((Object)customerFundAcc.getIsAdd(),(Object) "0"))) {
            fixedBuyButton.setVisibility(VISIBLE);
            buyButton.setVisibility(VISIBLE);
            fixedBuyButton.setText("我的定投");
            buyButton.setText("购买");
            actionState = STATE_MY_PLAN;
        } else if (StringUtils.isEmpty(customerFundAcc.getPlanId()) && !StringUtils.isEmpty(customerFundAcc.getProtocolNo())
                && (StringUtils.isEqual((Object)customerFundAcc.getIsAdd(),(Object) "1"))) {
            fixedBuyButton.setVisibility(VISIBLE);
            buyButton.setVisibility(VISIBLE);
            fixedBuyButton.setText("定投");
            buyButton.setText("追加");
            actionState = STATE_CREATE_PLAN;
        } else if (!StringUtils.isEmpty(customerFundAcc.getPlanId())
                && (StringUtils.isEqual((Object)customerFundAcc.getIsAdd(),(Object) "1"))) {
            fixedBuyButton.setVisibility(VISIBLE);
            buyButton.setVisibility(VISIBLE);
            fixedBuyButton.setText("我的定投");
            buyButton.setText("追加");
            actionState = STATE_ADD_PLAN;
        } else {
            fixedBuyButton.setVisibility(GONE);
            fixedBuyButton.setText("定投");
            buyButton.setVisibility(VISIBLE);
            buyButton.setText("购买");
            actionState = STATE_BUY;
        }
    }

    /**
     * Uses the same login gate as onFixedBuyClick. If the stored flag is "1", a web purchase page
     * keyed by fundCode opens; otherwise a native purchase list is built from the entries of
     * detailModel.
     */
    public void onBuyClick() {
        if (!UserCache.getCurrentUser().isLogined()) {
            LoginNavigator.navigate(getContext(), BundleBuilder.create("", "IT_FROM_TRADE", true), 0, this,
                             128);
            return;
        }

        // The flag is read from the app preferences with "" as the default, so a missing entry
        // takes the native path.
        String str = GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5", "");
        if (StringUtils.isEqual((Object) str, (Object) "1")) {//h5 购买
            if (TextUtils.isEmpty(fundCode)) {
                AppLog.showToast("请检查网络是否异常");
                return;
            }
            H5Navigator.startPage(getContext(), "ADVISER_BUY", null, null, fundCode);
            return;
        }

        // The native purchase needs the detail model and at least one entry; without them it logs
        // the failure and stops.
        if (detailModel == null || CollectionUtils.isEmpty(detailModel.dataList)) {
            AppLog.logTagged("RecommendGroup", "buyAction failed, recommendGroup is null");
            return;
        }
        List<GroupBuyEntity> groupBuyEntityList = new ArrayList<>();
        // Each entry maps to one GroupBuyEntity. The proportion string is kept as the percent and,
        // through parseRate, is also divided by 100 into the discount field, so "25" becomes 0.25.
        for (CompnjbqgxModel.CompDetailSubModel zhjjlb : detailModel.dataList) {
            GroupBuyEntity entity = new GroupBuyEntity();
            entity.setFundCode(zhjjlb.jjdm);
            entity.setFundName(zhjjlb.jjjc);
            entity.setPercent(zhjjlb.zhbl);
            entity.setDiscount(parseRate(zhjjlb.zhbl));
            groupBuyEntityList.add(entity);
        }
        if (groupBuyEntityList.isEmpty()) {
            AppLog.logTagged("RecommendGroup", "buyAction failed, fund list in group is empty!");
            return;
        }
        // The buy button is not clickable for 2.5 seconds, so taps in that window start no second
        // navigation; the null check guards the delayed re-enable.
        buyButton.setClickable(false);
        buyButton.postDelayed(() -> {
            if (buyButton != null) {
                buyButton.setClickable(true);
            }
        }, 2500);
        // 标题,风险等级
        Bundle bd = BundleBuilder.create("组合购买", "KEY_BUNDLE_RISK_LEVEL", 6);
        // The raw cast lets the list go in as a parcelable ArrayList; this needs GroupBuyEntity to
        // be Parcelable.
        bd.putParcelableArrayList("IT_BEAN", (ArrayList) groupBuyEntityList);
        bd.putInt("IT_TYPE", 2);
        // The callback passed here is null, so this navigation is not followed by onResult.
        LoginNavigator.navigate(getContext(), bd, 0, null, 8310);
    }

    /**
     * Runs only for a logged-in user when actionState is STATE_CREATE_PLAN. The same preference
     * flag as in onBuyClick selects the web page. The native path needs the protocol number from
     * buyState and returns silently until that state has loaded.
     */
    private void onCreateContractClick() {
        String str = GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5", "");
        if (StringUtils.isEqual((Object) str, (Object) "1")) { //h5定投
            H5Navigator.startPage(getContext(), "CREATE_CONTRACT", null, null, fundCode);
            return;
        }

        if(buyState == null){
            return;
        }

        Bundle bd = BundleBuilder.create("组合定投", new Object[]{});
        bd.putParcelable("IT_BEAN", null);
        bd.putBoolean("IT_ID", true);
        bd.putString("IT_VALUE_1", buyState.getProtocolNo());
        bd.putString("IT_VALUE_2", fundCode);
        bd.putString("IT_VALUE_4", fundAttr);
        LoginNavigator.navigateWithMode(getContext(), bd, 0, 0, 8388726);

    }

    /**
     * Builds a FixedTradeItem from the fetched planId and protocolNo plus the stored fund code and
     * attribute. It then hands the item to the provider that RouterManager returns, which opens
     * the plan detail.
     */
    private void onMyPlanClick() {
        if(buyState == null){
            return;
        }
        Bundle bundle = BundleBuilder.create("定投合约", new Object[]{});
        FixedTradeItem item = new FixedTradeItem();
        item.setAcctPlanId(buyState.getPlanId());
        item.setScheType("7");
        item.setFundAttr(fundAttr);
        item.setProtocolNo(buyState.getProtocolNo());
        item.setFundCode(fundCode);
        bundle.putParcelable("IT_ENTITY", item);
        RouterManager.getInstance().getProvider(IGmProvider.class).launchFixedTradeDetail(getContext(), bundle, -1);
    }

    /**
     * Called by LoginNavigator when the login flow ends, and fetches the state again whatever the
     * request code or result, so the buttons match the logged-in user. Without an earlier setData
     * there is no fragment to bind the lifecycle to, so it returns.
     */
    @Override
    public void onResult(int requestCode, Bundle bd, LoginResult result) {
        if (fragment == null) {
            return;
        }
        FundTradeApi
                .fetchScheduleOrTrade(UserCache.getCurrentUser().getHboneNo(), fundCode, true)
                .compose(fragment.bindLifecycle())
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        ReqResult<ReqNetOpt> result = (ReqResult<ReqNetOpt>) o;
                        if (result.mData == null) {
                            return;
                        }
                        buyState = (GroupBuyState) result.mData;
                        updateButtons(buyState);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                 });
    }

    /**
     * Empty input gives 0; any other input is divided by 100, so "40" gives 0.4. A string that is
     * not a number makes Double.valueOf throw NumberFormatException.
     */
    private double parseRate(String zhbl) {
        if (StringUtils.isEmpty(zhbl)) {
            return 0;
        }
        return (double) Double.valueOf(zhbl) / 100;
    }

}
