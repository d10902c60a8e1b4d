/*
 * Shows the outcome of a group buy from its arguments: the IT_STATUS flag, an optional
 * WrapException, an optional coupon and a can-sell date. The success panel appears only when the
 * flag is true and no exception came; otherwise the error panel shows. A true flag also marks a
 * new user as having traded and dispatches a global event. A coupon is shown in a dialog after a
 * short delay, and onDestroy cancels that task or dismisses the dialog. Back and the submit and
 * upgrade buttons finish the host with RESULT_OK and the extras buyStatus and gotoLevelPage.
 */
package com.evlavo.fund.group.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.coupon.NewUserGuideDialog;
import com.evlavo.fund.user.entity.Coupon;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.GlobalEvents;
import com.evlavo.lib.utils.StringUtils;

public class FragGroupBuyResult extends AbsHbFrag{
    /**
     * FragGroupBuyResult_ViewBinding assigns these view fields directly, so they stay
     * package-visible.
     */
    @BindView(R.id.rl_result_info)
    RelativeLayout mLayResultInfo;

    @BindView(R.id.ll_result_error_info)
    LinearLayout mLayResultNoInfo;

    @BindView(R.id.tv_can_sell_date)
    TextView mTvCanSellDate;


    /**
     * Null unless the arguments hold IT_BEAN, and the delayed dialog task is posted only when it
     * is set.
     */
    private Coupon coupon;

    NewUserGuideDialog couponDialog;
    /**
     * Kept so that onDestroy can remove exactly the Runnable that was posted.
     */
    private Runnable mShowCouponTask;
    @Override
    protected int getLayoutId() {

        return R.layout.frag_group_buy_result_layout;
    }

    @Override
    protected void initViews(View layoutView, Bundle bundle) {


    }

    @Override
    protected void initData(Bundle bundle) {
        final boolean isBuySuccess = bundle.getBoolean("IT_STATUS");
        final WrapException e = (WrapException) bundle.getSerializable("IT_ENTITY");
        if(bundle.containsKey("IT_BEAN")){
            coupon = (Coupon) bundle.getParcelable("IT_BEAN");
        }
        String canSaleDate = null;
        // These side effects depend on the status flag alone, and run even when an exception is
        // also present.
        if (isBuySuccess){
            if (LoginInfoManager.isNewUser()) {
                //交易成功后才标识用户为非新用户
                GlobalApp.getApp().getsF().edit().putBoolean("newUserHasTradeHistory", true).apply();
            }
            canSaleDate = bundle.getString("IT_TYPE");
            GlobalEvents.getInstance(null).dispatch(256, new Bundle());
        }
        if(isBuySuccess && e == null) {
            mLayResultInfo.setVisibility(View.VISIBLE);
            mLayResultNoInfo.setVisibility(View.GONE);
           // A missing or empty date keeps the text the layout defines.
           if (!StringUtils.isEmpty(canSaleDate)) {
               mTvCanSellDate.setText(canSaleDate);
           }
        }else {
            mLayResultInfo.setVisibility(View.GONE);
            mLayResultNoInfo.setVisibility(View.VISIBLE);
        }

        // The coupon dialog opens 200 ms later on the app handler; the pending task is removed
        // in onDestroy so it does not run after the fragment has left.
        if (coupon != null) {
            FundApp.getApp().getHandler().postDelayed(mShowCouponTask = new Runnable() {
                @Override
                public void run() {
                    showCouponDialog();
                }
            }, 200);
        }
    }
    private void showCouponDialog() {
        couponDialog = new NewUserGuideDialog(getActivity(), R.style.dialog);
        couponDialog.setHaodouCount(coupon.getDenomination());
        couponDialog.show();
    }
    @Override
    public boolean onBackPressed(boolean fromKey) {
        finishWithResult(false);
        return true;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Every click is logged, including ids this method does not handle.
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), AnalyticsEvents.CLICK_BUY_RESULT, "type", "成功购买组合");
        int vid = v.getId();
        if (vid == R.id.tv_submit) {
            finishWithResult(false);
        } else if (vid == R.id.tv_result_record_hint || vid == R.id.tv_result_no_record_hint) {
            //交易记录
            H5Navigator.startPage(this, "TI_ZH_TRADE_RECORD_NEW",
                    null, null, "4", null);
        } else if (vid == R.id.lay_upgrade) {
            //点击升级，跳转到等级页面
            finishWithResult(true);
        }
        // The superclass is consulted even after a handled click.
        return super.onXmlBtClick(v);
    }

    private void finishWithResult(boolean gotoLevelPage) {
        Intent intent = new Intent();
        // buyStatus is always false here; only gotoLevelPage varies, and it is true only from the
        // upgrade button.
        intent.putExtra("buyStatus", false);
        intent.putExtra("gotoLevelPage", gotoLevelPage);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        if (mShowCouponTask != null) {
            FundApp.getApp().getHandler().removeCallbacks(mShowCouponTask);
        }
        // The dialog is dismissed only while it is showing, and the reference is then dropped.
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
            couponDialog = null;
        }
        super.onDestroy();
    }
}
