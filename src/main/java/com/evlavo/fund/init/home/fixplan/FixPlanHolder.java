/*
 * Drives the fixed-investment-plan strip on the FragMine screen. bindViews must run first because
 * it sets the view fields that every other method uses. onPlanDataReady then picks whether the
 * strip is visible and which text it shows. A tap first requires login, then opens an H5 list page
 * and records an analytics event.
 */
package com.evlavo.fund.init.home.fixplan;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

public class FixPlanHolder {

    /**
     * Stays null until bindViews runs, so the show, hide and text methods fail if they are called
     * earlier.
     */
    private TextView planText;
    private ConstraintLayout planLayout;
    private FragMine fragment;

    public FixPlanHolder(FragMine fragment) {
        this.fragment = fragment;
    }

    public void bindViews(View view) {
        this.planLayout = view.findViewById(R.id.cl_fix_plan);
        this.planText = view.findViewById(R.id.tv_fix_plan);
        planLayout.setOnClickListener(v -> onPlanClick());
    }

    /**
     * Checks run in order: no H5 key hides the strip; otherwise no-plan, then plan-ended, then an
     * active plan with a timing value. The two remaining cases only log and leave the strip
     * visible with whatever text it had before.
     */
    public void onPlanDataReady(boolean isNoPlan, boolean isPlanEnd,
                                boolean planIng, String timing,
                                String h5KeyNavigation) {

        AppLog.log("FixPlan", "onPlanDataReady, noPlan: " + isNoPlan);
        AppLog.log("FixPlan", "onPlanDataReady, planEnd: " + isPlanEnd);
        AppLog.log("FixPlan", "onPlanDataReady, planScheduling: " + planIng);
        AppLog.log("FixPlan", "onPlanDataReady, timeSchedule: " + timing);
        AppLog.log("FixPlan", "onPlanDataReady, h5KeyNavigation: " + h5KeyNavigation);

        if (StringUtils.isEmpty(h5KeyNavigation)) {//无H5地址，隐藏底部区域
            hideLayout();
        } else {//有H5地址，直接展示区域
            showLayout();
            if (isNoPlan) {//无定投
                showProfitNoPlanHint();
            } else if (isPlanEnd) {//无定投，但是有定投记录
                showProfitPlanEndHint();
            } else {
                if (planIng) {//有定投
                    if (!StringUtils.isEmpty(timing)) {
                        // timing must be in yyyyMMdd form; showPlanExists turns it into a
                        // month-and-day sentence about an upcoming deduction.
                        showPlanExists(timing);
                    } else {//异常情况
                        AppLog.log("FixPlan", "onPlanDataReady, data error");
                    }
                } else {
                    //异常情况
                    AppLog.log("FixPlan", "onPlanDataReady, data error");
                }
            }
        }
    }

    public void hideLayout() {
        planLayout.setVisibility(View.GONE);
    }

    public void showLayout() {
        planLayout.setVisibility(View.VISIBLE);
    }

    public void setPlanText(CharSequence text) {
        planText.setText(text);
    }

    public void showProfitNoPlanHint() {
        setPlanText("开启定投享受大概率盈利");
    }

    public void showProfitPlanEndHint() {
        setPlanText("开启定投享受大概率盈利");
    }

    public void showPlanExists(String dateStr) {
        AppLog.log("FixPlan", "onPlanExists, dateStr: " + dateStr);
        // The input is parsed with the first pattern and rendered with the second, whose quoted
        // Chinese text wraps the month and day.
        String charSequence = DateUtils.formatDate(
            dateStr, "yyyyMMdd",
            "M月d日将有1笔定投扣款");
        planText.setText(charSequence);
        AppLog.log("FixPlan", "onPlanExists, textPlan formatted: " + charSequence);
    }

    private void onPlanClick() {
        // Returns when the fragment is detached, because both the login check and the tracking
        // call need its Activity.
        if (fragment.getActivity() == null) return;

        // The lambda runs only once the user is logged in; the page is opened first and the event
        // is tracked afterwards.
        LoginInfoManager.runWhenLoggedIn(fragment.getActivity(), () -> {
            H5Navigator.startPage(fragment, "NEW_REGULAR_LIST", null, null);
            GlobalApp.getApp().getAnalyticsHelper()
                .trackEvent(fragment.getActivity(), AnalyticsEvents.FIX_PLAN_CLICK, "type", "定投合约");
        });
    }
}
