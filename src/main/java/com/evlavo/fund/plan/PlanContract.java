package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.MvpView;

/**
 * Contract between the plan screen and its presenter.
 */
public class PlanContract {
    interface PlanPresenter {
        void start();

        void verifyPayment();

        void inputMoney(String money);

        void startTrade();

        void bindBankCard();

        void selectType(String type);

        /**
         * Receives activity results so the presenter can react to bind and result pages.
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void confirm();
    }

    interface PlanView extends MvpView {
        void onTradeSuccess();

        void showToastMsg(String msg);

        void showMessage(String msg);

        void showHtml(String html);

        /**
         * Reports whether the user accepted the agreement before a trade.
         */
        boolean isAgreed();

        AbsHbFrag getHostFragment();

        Activity getHostActivity();

        void showUndoTips(boolean show);

        void onFinish(boolean enable, Bundle b);

        void showPlanId(String planId);

        String getInput();

        void finishFlow(boolean isFinishFlowForAll);

        void showTips(String text, String undoTips);
    }
}
