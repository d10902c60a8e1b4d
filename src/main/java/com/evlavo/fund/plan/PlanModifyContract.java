/*
 * Declares the presenter and view interfaces for changing an existing plan. As members of a class
 * without a modifier, both are package-private and implicitly static, so only code in
 * com.evlavo.fund.plan can use them. The view also returns values: the plan id, the amount, and a
 * boolean from checkValid given a type, an amount and a json string.
 */
package com.evlavo.fund.plan;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.mvp.MvpView;

public class PlanModifyContract {

    interface PlanModifyPresenter {

        /** 加载数据 */
        void isReady();

        /** 登录后绑卡 */
        void onBackPressed();

        /**
         * 日期选择, with the date shown now.
         */
        void onSelectCard(String curday);

        /**
         * 提交
         */
        void onNextStep();

        /** 金额 */
        void onSelectDay(String money);

        void onResult(int requestCode, int resultCode, Intent data);

        /** 日期说明 */
        void onSubmit();

        /** 查询到账日期 */
        void onCancel();

        /**
         * 选择银行卡
         */
        void onResume();
    }

    interface PlanModifyView extends MvpView {

        /** 计划背景图 */
        void showError(String imageUrl);

        void showButtonText(String text);

        void showPlanName(String name);

        /**
         * Takes an enable flag plus the bank name, tail number, cycle name and a share count, all
         * as strings.
         */
        void showStatus(boolean isEnable, String bankName, String bankTailNum, String cycleName, String avaiCollectShares);

        void showAmount(String amount);

        /** 日期 */
        void showBank(String date);

        void showNote(String note);

        /** 未绑卡 */
        void hideKeyboard();

        /** 修改时内容是否有变化 */
        boolean checkValid(String type, String amount, String json);

        void showResult(boolean isSuccess, Bundle b);

        void showOptions(String[] names);

        /** 计划名称 */
        String getPlanId();

        /** 日期 */
        String getAmount();

        /** 到账日期 */
        void setPlanId(String date);
    }
}
