/*
 * Fills the save-plan and draw-plan block of FragPiggyHome from a CurrentPlanSummary. The
 * constructor binds four views inside the lay_plan view of the fragment's root, so that view must
 * already exist. bindSummary then sets both date texts and installs click handlers that open a
 * plan screen through LoginNavigator.
 */
package com.evlavo.fund.piggy;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.entity.CurrentPlanSummary;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;

public class ViewPlanSaveDrawRender {

    public static final int REQUEST_CODE = 103;
    @BindView(R.id.tv_action_save_date)
    TextView mTvActionSaveDate;
    @BindView(R.id.tv_action_draw_date)
    TextView mTvActionDrawDate;
    @BindView(R.id.cl_save)
    LinearLayout clSave;
    @BindView(R.id.cl_draw)
    LinearLayout clDraw;

    private FragPiggyHome mFragment;

    public ViewPlanSaveDrawRender(FragPiggyHome fragment) {
        mFragment = fragment;
        ButterKnife.bind(this, mFragment.getRootView().findViewById(R.id.lay_plan));
    }

    public void bindSummary(CurrentPlanSummary summary) {
        bindSaveDate(summary);
        bindDrawDate(summary);

        bindClickListeners(summary);
    }

    private void bindSaveDate(CurrentPlanSummary summary) {
        if (StringUtils.isEmpty(summary.huoqiPurNextDate)) {
            mTvActionSaveDate.setText("制定计划，自动理财");
        } else {
            // Next dates arrive as yyyyMMdd and are shown as yyyy-MM-dd; an empty value shows a
            // prompt to set up a plan instead.
            String date = DateUtils.formatDate(summary.huoqiPurNextDate, "yyyyMMdd", "yyyy-MM-dd");
            mTvActionSaveDate.setText(String.format("最近存入日期:%s", date));
        }
    }

    private void bindDrawDate(CurrentPlanSummary summary) {
        if (StringUtils.isEmpty(summary.huoqiRedNextDate)) {
            mTvActionDrawDate.setText("设置时间，自动取现");
        } else {
            String date = DateUtils.formatDate(summary.huoqiRedNextDate, "yyyyMMdd", "yyyy-MM-dd");
            mTvActionDrawDate.setText(String.format("最近取出日期:%s", date));
        }
    }

    private void bindClickListeners(CurrentPlanSummary summary) {
        // Each listener captures this summary, so calling bindSummary again replaces both
        // listeners with ones that use the new counts.
        clSave.setOnClickListener(view -> startPlanActivity(true, "存钱计划", summary.huoqiPurNum));

        clDraw.setOnClickListener(view -> startPlanActivity(false, "取钱计划", summary.huoqiRedNum));
    }

    private void startPlanActivity(boolean isSave, String title, String action) {
        // Navigation is wrapped in runWhenTradeReady on the fragment's activity. IT_TYPE tells the
        // plan screen whether it is the save plan, and IT_NAME carries its title.
        LoginInfoManager.runWhenTradeReady(mFragment.getActivity(), () -> {
            Bundle args = new Bundle();
            args.putBoolean("IT_TYPE", isSave);
            args.putString("IT_NAME", title);
            // A count of zero or less passes 8 and a positive count passes 7. Both calls ask for a
            // result with REQUEST_CODE 103.
            if (NumberUtils.toBigDecimal(action).compareTo(BigDecimal.ZERO) <= 0) {
                LoginNavigator.navigate(mFragment, args, 8, REQUEST_CODE, 131190);
            } else {
                LoginNavigator.navigate(mFragment, args, 7, REQUEST_CODE, 131190);
            }
        });
    }
}
