package com.evlavo.fund.monthkeyrecommend;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.entity.RecommendFunddyEntity;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.DensityUtils;

/**
 * The month's key recommendations: asks for the recommended funds (with the report), shows them, then sets up
 * the range tabs (the chart pages' ranges, FragMonthKeyChartPort's order) that follow the chart pager.
 */
public class MonthKeyRecommendPresenter implements MonthKeyRecommendContract.IPresenter, IReqNetFinished {

    /** The chart pages' ranges, in the order of FragMonthKeyChartPort's range codes (1Y, 3Y, 1N, JN, CJ). */
    static final String[] RANGE_TITLES = {"近1月", "近3月", "近1年", "今年以来", "成立以来"};

    private static final int COLOR_SELECTED = 0xFFFF5736;
    private static final int COLOR_NORMAL = 0xFF6D7384;

    private MonthKeyRecommendContract.IView<MonthKeyRecommendPresenter> view;
    private final FragMonthKeyRecommendFund page;

    public MonthKeyRecommendPresenter(MonthKeyRecommendContract.IView<MonthKeyRecommendPresenter> view,
                                      FragMonthKeyRecommendFund page) {
        this.view = view;
        this.page = page;
        view.setPresenter(this);
    }

    /** The recommended funds of the month (type: the request's handle type). */
    @Override
    public void requestData(int type) {
        FundApi.getMonthKeyRecommend(UserCache.getCurrentUser().getHboneNo(), type, new NetCallback(this, page));
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (view == null || page.getActivity() == null) {
            return;
        }
        if (!result.isSuccess() || !(result.mData instanceof RecommendFunddyEntity)) {
            ErrorTips.show(result.mErr, true);
            return;
        }
        view.showRecommendData((RecommendFunddyEntity) result.mData);
        view.setupViewPager();
    }

    /** One tab a range in the scroll view's row; a tap shows that range's chart page. */
    public void initTabs(HorizontalScrollView root) {
        LinearLayout row = tabRow(root);
        row.removeAllViews();
        for (int i = 0; i < RANGE_TITLES.length; i++) {
            TextView tab = new TextView(root.getContext());
            tab.setText(RANGE_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(13);
            int padding = DensityUtils.dip2px(12f);
            tab.setPadding(padding, 0, padding, 0);
            final int page = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.setCurrentPage(page);
                }
            });
            row.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Marks the tab of the page shown and scrolls it into view. */
    public void scrollTabTo(HorizontalScrollView root, int position) {
        LinearLayout row = tabRow(root);
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (position >= 0 && position < row.getChildCount()) {
            root.smoothScrollTo(row.getChildAt(position).getLeft(), 0);
        }
    }

    /** What the fund's details page is opened with: its code, name and type, and whether it is watched. */
    public NetWorthBean buildFundParam(RecommendFunddyEntity.FundEntity fund) {
        NetWorthBean bean = new NetWorthBean();
        bean.setJjdm(fund.getFundCode());
        bean.setJjmc(fund.getFundName());
        bean.setJjfl(fund.getFundType());
        bean.setXunan(fund.getXunan());
        return bean;
    }

    @Override
    public void destroy() {
        view = null;
    }

    private static LinearLayout tabRow(HorizontalScrollView root) {
        return (LinearLayout) root.getChildAt(0);
    }
}
