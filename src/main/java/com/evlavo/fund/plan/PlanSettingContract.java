package com.evlavo.fund.plan;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.mvp.MvpView;

/**
 *           设置定投
 */
public class PlanSettingContract {

    interface PlanSettingPresenter {

        /**
         * 选择银行卡
         */
        void chooseBankCard();

        void loadPlan(String planId);

        void loadData();

        /**
         * 周期选择
         */
        void chooseCycle();

        /**
         * 提交设置
         */
        void submitSetting();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Takes the chosen day as a string.
         */
        void selectDay(String curday);
    }

    interface PlanSettingView extends MvpView {

        void showPlanInfo(boolean isGroup, String bankName, String date, String cycleDetail);

        void showDate(String date);

        void showCardName(String cardName);

        void showAmount(String amt);

        /**  周期选择   */
        boolean selectCycle(String cycle, String date, String cardName);

        void showCycleOptions(String[] cycleDetail);

        void showRemind(String remand);

        String getAmount();

        void showCycle(String cycle);

        String getDay();

        void showResult(String result);

        /**
         * The bundle carries the result data to the screen.
         */
        void onSettingResult(boolean setSucc, Bundle bundle);

        void showTip(String remand);

    }
}
