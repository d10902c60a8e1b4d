package com.evlavo.fund.plan;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.plan.model.PlanStatusInfo;

import java.util.List;

/**
 * Contract between the plan screen and its presenter.
 */
public interface PlanContract2 {

    interface PlanPresenter {

        /**
         * 选择银行卡
         */
        void chooseBankCard();

        /**
         * 选择周期
         */
        void chooseCycle();

        /**
         * 选择金额
         */
        void chooseAmount();

        /**
         * 提交申请
         */
        void submitApply();

        /**
         * 抵用券选择
         */
        void chooseCoupon();

        /**
         * 提交设置
         */
        void submitSetting();

        /**
         * Forwarded from the host screen so the presenter can pick up results from the card,
         * cycle, amount and coupon pickers.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface PlanView extends MvpView {

        void showLoadState(boolean loadfailed);

        void showBankCard(String bankName, String limit);

        void showBankName(String bankName);

        void showTopTip(String mTop);

        void showAmount(String amount);

        void onSubmitResult(boolean isSucc);

        void onCancelResult(boolean cancelSucc, Bundle bundle);

        /**  展示方案状态  */
        void showPlanStatus(List<PlanStatusInfo> planStatusList);

        /**
         * Same as showPlanInfo, with the plan id passed along as well.
         */
        void showPlanInfoWithId(String nextDate, String cycle, String money, String defaultCard, String lastDate, String noCards, String planId);
        void showPlanInfo(String nextDate, String cycle, String money, String defaultCard, String lastDate, String noCards);

        void onSettingResult(boolean setSucc,String msg);
    }
}
