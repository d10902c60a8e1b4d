/*
 * Holds the two package-private interfaces of a plan screen's MVP pair. PlanPresenter takes user
 * actions such as the next step, card picking, confirmation and activity results. PlanView, an
 * MvpView, hands back the host fragment and activity and accepts the plan name, texts, card
 * availability, the result and the minimum and maximum amounts.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.MvpView;

public class PlanContract {
    interface PlanPresenter {
        void initData();

        /** 提交: 查询支付方式 */
        void onNextStep();

        void showCardPicker();

        /** 日期选择, with the date shown now. */
        void setMoney(String date);

        /** 支付方式确认 */
        void onConfirmClick();

        /** 每期金额 */
        void showCycleDialog(String amount);

        /** 绑卡签约 */
        void pickCard();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface PlanView extends MvpView {
        void setPlanName(String name);

        AbsHbFrag getFragment();

        Activity getActivity();

        /** 每期金额 */
        void showMessage(String amount);

        /** 扣款日期 */
        void setMoneyText(String date);

        /** 顺延 */
        void setCardAvailable(boolean deferred);

        boolean hasCard();

        void dismissLoading();

        /** 结果: 关闭页面 */
        void updateCardInfo(boolean isSuccess, Bundle b);

        /** 提示 */
        void setTagText(String msg);

        /** 起投、最高金额 */
        void showCycle(String minAmount, String maxAmount);

        String getPlanTime();
    }
}
