package com.evlavo.fund.plan;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.mvp.MvpView;

/**
 * Contract between the plan modification screen and its presenter.
 */
public class PlanModifyContract {

    interface PlanModifyPresenter {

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
         * 日期选择
         */
        void chooseDate();

        /**
         * 提交修改
         */
        void submitModify();

        /**
         * 关闭方案
         */
        void closePlan();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Takes the chosen day as a string.
         */
        void selectDay(String curday);
    }

    interface PlanModifyView extends MvpView {

        void showPlanInfo(boolean isGroup, String bankName, String date, String cycleDetail, String amt);

        void showDate(String date);

        void showCardName(String cardName);

        void showAmount(String amt);

        /**  周期选择   */
        boolean selectCycle(String cycle, String date, String cardName);
        String getAmount();
        String getDay();

        void showCycleOptions(String[] cycleDetail);

        void refreshView();

        void showRemind(String remand);

        void showCycle(String cycle);

        void showResult(String result);

        void onCloseResult(boolean cancelSucc, Bundle bundle);
        void showTip(String remand);

    }
}
