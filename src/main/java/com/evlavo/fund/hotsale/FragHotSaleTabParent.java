/*
 * Loads the hot-sale columns once when the data is first set up, with a progress view showing
 * meanwhile. Each column becomes a pager page built from FragHotSaleList with the column as its
 * argument. The tab row is wired and shown only when there is more than one column.
 */
package com.evlavo.fund.hotsale;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.entity.HotSaleList;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

/**
 * 基金热销 (/gm/FragHotSaleTabParent): the hot-sale columns of FUND_TOP_SALES_V2 (the last week, no
 * money funds, as the search tab asks for them), one tab per column (the tab row shows from two
 * columns on, as in FragFundHotsale); each tab is a {@link FragHotSaleList} of its column's funds.
 */
public class FragHotSaleTabParent extends AbsHbFrag implements IReqNetFinished {
    /**
     * Sent as the request's handle type and checked in onReqNetFinished, so responses to other
     * requests are ignored.
     */
    private static final int REQ_TOP_SALES = 1;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View progressView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    @Override
    protected void initView(View root, Bundle args) {
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.viewpager);
        progressView = root.findViewById(R.id.lay_progress);
    }

    @Override
    protected void initData(Bundle args) {
        progressView.setVisibility(View.VISIBLE);
        FundApi.getTopSales("1W", "nocur", REQ_TOP_SALES, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The fragment is skipped once detached; the progress view stays as it is for answers of
        // other types.
        if (getActivity() == null || result.mReqOpt.getHandleType() != REQ_TOP_SALES) {
            return;
        }
        progressView.setVisibility(View.GONE);
        // A success whose data is not a HotSaleList hides the progress but shows nothing and
        // reports no error.
        if (result.isSuccess() && result.mData instanceof HotSaleList) {
            showColumns(((HotSaleList) result.mData).getColumnArray());
        } else if (!result.isSuccess()) {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }

    private void showColumns(final List<HotSaleList.HostSaleClumnItem> columns) {
        if (CollectionUtils.isEmpty(columns)) {
            // With no columns the pager is cleared and the tabs are hidden.
            viewPager.setAdapter(null);
            tabLayout.setVisibility(View.GONE);
            return;
        }
        // The final columns list is captured, so page count, titles and fragments all index into
        // that same list.
        viewPager.setAdapter(new AbsFragPageAdp(getChildFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("IT_ID", position);
                // FragHotSaleList reads IT_ENTITY; IT_ID and IT_NAME travel with it in the same
                // bundle.
                bundle.putParcelable("IT_ENTITY", columns.get(position));
                bundle.putString("IT_NAME", columns.get(position).getColumnName());
                return Fragment.instantiate(getContext(), FragHotSaleList.class.getName(), bundle);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columns.get(position).getColumnName();
            }

            @Override
            protected String getTabTitle(int position) {
                return columns.get(position).getColumnName();
            }

            @Override
            public int getCount() {
                return columns.size();
            }
        });
        if (columns.size() > 1) {
            tabLayout.setupWithViewPager(viewPager);
            // For example, three columns get fixed tabs and six get scrolling tabs.
            tabLayout.setTabMode(columns.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        }
        // A single column hides the tab row even though its page is shown.
        tabLayout.setVisibility(columns.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
