/*
 * Fills one calendar page from its arguments when the fragment initialises its data. It picks the
 * three column headings for buy or sell, shows or hides the tip, lists the rows through
 * AdpFixedBuySellCalendar, and shows the empty text when there are no rows. If setViewPager was
 * called before that, the page also registers its content view with the pager at its own index.
 */
package com.evlavo.fund.simu.fixed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.common.widget.RecycleViewDivider;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.FixedSubscribeCalendar;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;

/**
 * 固收产品详情-申购/赎回日历：one page of the detail's buy/sell pager. IT_STATUS true is the buy
 * calendar (page 0), false the sell calendar (page 1); IT_VALUE_1 is the tip under the list and
 * IT_ENTITY the calendar rows.
 */
public class FragFixedBuySellCalendar extends AbsHbFrag {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_column_1)
    TextView mTvColumn1;
    @BindView(R.id.tv_column_2)
    TextView mTvColumn2;
    @BindView(R.id.tv_column_3)
    TextView mTvColumn3;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Set only through setViewPager; while it is null, the page is not registered with the pager.
     */
    private CustomViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fixed_buy_sell_calendar;
    }

    public void setViewPager(CustomViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    protected void onInitData(Bundle args) {
        // With no activity the method returns before touching any view, since the layout manager
        // and the divider are built from the activity.
        if (getActivity() == null) {
            return;
        }
        // A missing IT_STATUS counts as buy. For example, false gives index 1 and the headings
        // 赎回时间, 开放日 and 到账日.
        boolean isBuy = args.getBoolean("IT_STATUS", true);
        String tips = args.getString("IT_VALUE_1");
        ArrayList<FixedSubscribeCalendar> calendars = args.getParcelableArrayList("IT_ENTITY");
        if (mViewPager != null) {
            // The pager takes its height from the page it shows.
            mViewPager.setObjectForPosition(contentView, isBuy ? 0 : 1);
        }
        mTvColumn1.setText(isBuy ? "申购时间" : "赎回时间");
        mTvColumn2.setText("开放日");
        mTvColumn3.setText(isBuy ? "投资起始日" : "到账日");
        if (StringUtils.isEmpty(tips)) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(tips);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), RecyclerView.VERTICAL));
        mRecyclerView.setAdapter(new AdpFixedBuySellCalendar(calendars));
        // calendars may be null here. The adapter gets it as is, and the empty text covers both
        // null and an empty list.
        mTvEmpty.setVisibility(calendars == null || calendars.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
