/*
 * Declares the presenter and view interfaces for setting up a plan. As class members without a
 * modifier they are package-private, so only code in com.evlavo.fund.plan sees them. The presenter
 * takes user actions and onActivityResult. The view receives display strings and card details, and
 * returns the plan name, the plan time and a checkValid result from card id, cycle and money.
 */
package com.evlavo.fund.plan;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.mvp.MvpView;

/**
 *           设置定投
 */
public class PlanSettingContract {

    interface PlanSettingPresenter {

        void init();

        /**
         * 选择银行卡
         */
        void showCardDialog();

        /**
         * 日期选择, with the date shown now.
         */
        void showDatePicker(String cycle);

        /**
         * 提交设置
         */
        void submit();

        /** 金额 */
        void setMoney(String money);

        /** 登录后绑卡 */
        void bindCard();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface PlanSettingView extends MvpView {

        /** 计划背景图 */
        void showError(String imageUrl);

        /** 按钮文字 */
        void showDate(String text);

        /** 计划名称 */
        void showCycle(String planName);

        /**
         * Card details arrive as bank name, account and bank code strings, together with an enable
         * flag.
         */
        void showStatus(boolean isEnable, String bankName, String bankAcct, String bankCode);

        void setAmount(String amt);

        /** 日期 */
        void showNote(String date);

        /** 提示 */
        void setPlanId(String msg);

        /** 修改时内容是否有变化 */
        boolean checkValid(String cardId, String cycle, String money);

        String getPlanName();

        String getPlanTime();

        void showResult(boolean isSuccess, Bundle bundle);

        void showOptions(String[] names);

        /** 储蓄罐七日年化 */
        void setTagText(String text);
    }
}
