/*
 * Pairs a plan screen's presenter with its view. The presenter interface takes the screen's
 * lifecycle and user events, including activity results forwarded from the host. The view
 * interface extends MvpView and receives formatted strings, a PlanStatusInfo list, loading and
 * submit toggles, and a result flag with a Bundle.
 */
package com.evlavo.fund.plan;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.plan.model.PlanStatusInfo;

import java.util.List;

public interface PlanContract2 {

    interface PlanPresenter {

        /** 加载详情 */
        void isReady();

        /** 编辑 */
        void onResume();

        /** 暂停或恢复 */
        void onNextStep();

        /** 终止 */
        void onBackPressed();

        /** 重新加载 */
        void onSubmit();

        /**
         * Forwarded from the host screen so the presenter can pick up the settings screen's result.
         */
        void onResult(int requestCode, int resultCode, Intent data);

        /** 离开页面 */
        void onCancel();
    }

    interface PlanView extends MvpView {

        /** 按计划类型显示 */
        void showError(String planType);

        /** 计划名称 */
        void showDate(String date);

        /**
         * All seven values arrive as strings, so any formatting happens before the call.
         */
        void showPlanDetail(String planType, String cycleType, String name, String pic, String tail, String msg1, String msg2);

        /**
         * Takes three tip and count pairs, in parameter order.
         */
        void showPlanSummary(String tipSus, String susCount, String tipTimes, String timesCount, String tipTotal, String totalCount);

        /** 是否暂停 */
        void setLoading(boolean enable);

        void showStatus(boolean show, String tip);

        void showTip(String left, String right);

        /**  展示方案状态  */
        void showPlanList(List<PlanStatusInfo> list);

        /** 加载失败 */
        void setSubmitEnabled3(boolean enable);

        void showCycle(String msg);

        void showResult(boolean isSuccess, Bundle b);
    }
}
