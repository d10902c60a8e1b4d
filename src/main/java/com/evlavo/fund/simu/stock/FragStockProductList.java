/*
 * Shows a product list that can be refreshed and paged, with a row of filter tabs, and leaves all
 * data logic to a presenter that calls back through the view contract. parseArgs creates
 * ProductListPresenterImpl with this fragment, calls init, then starts the first loadData(false).
 * Pull-to-refresh calls loadData(false) and load-more calls loadData(true). The presenter updates
 * the screen through setAdapter, finishLoad, showLoadTips, showConditions, showLoading and
 * showEmpty. In return it gets tab choices, sort menu taps and activity results. The sort item
 * starts hidden and is shown the first time tabs appear.
 */
package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockCondition;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

/**
 * 证券列表
 *
 */

public class FragStockProductList extends AbsHbFrag implements StockProductListContract.ProductListView<StockProductListContract
        .ProductListPresenter> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_filtrate)
    LinearLayout mLlFiltrate;
    @BindView(R.id.lv_product)
    ListView mLvProduct;
    @BindView(R.id.tv_load_tips)
    TextView mTvLoadTips;
    @BindView(R.id.view_loading_empty)
    LoadingEmptyView mLoadingView;
    @BindView(R.id.lay_time_filtrate)
    LinearLayout mLayTimeFiltrate;

    /**
     * Created in parseArgs, and used by the refresh listener and the tab and menu handlers.
     */
    private StockProductListContract.ProductListPresenter presenter;

    /**
     * Set in onCreateOptionsMenu. showConditions uses it, so the menu must exist before the first
     * tabs are added.
     */
    private MenuItem sortMenuItem;

    /**
     * Index of the highlighted tab, used to ignore taps on the tab that is already selected.
     */
    private int selectedIndex;

    private Animation tipsOutAnim;
    /**
     * Hides the load tip 1500 ms after it is shown. It does nothing if the activity is gone or
     * finishing, and it loads the exit animation once and reuses it.
     */
    private Runnable hideTipsTask = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing())
                return;
            if (tipsOutAnim == null)
                tipsOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tips_out);
            mTvLoadTips.startAnimation(tipsOutAnim);
            mTvLoadTips.setVisibility(View.GONE);
        }
    };

    /**
     * Returns whatever getActivity gives, which is null while the fragment is not attached.
     */
    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stock_product_list;
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        initRefreshLayout();
    }

    @Override
    protected void parseArgs(Bundle bundle) {
        // The presenter is created and initialised before the first load, so loadData always has a
        // presenter to run on.
        presenter = new ProductListPresenterImpl(this);
        presenter.init();
        presenter.loadData(false);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadData(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                presenter.loadData(true);
            }
        });
    }

    @Override
    public void setAdapter(AbsAdapter adapter) {
        mLvProduct.setAdapter(adapter);
    }

    @Override
    public void finishLoad(boolean hasMore) {
        if (hasMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoadTips(int newDataCount) {
        // Cancelling the pending hide first gives a new tip its full delay. For tips shown at 0 ms
        // and 1000 ms, the tip hides at 2500 ms, not at 1500 ms.
        mTvLoadTips.removeCallbacks(hideTipsTask);
        if (newDataCount <= 0) {
            mTvLoadTips.setVisibility(View.GONE);
        } else {
            mTvLoadTips.setVisibility(View.VISIBLE);
            mTvLoadTips.setText("已帮您找到" + newDataCount + "个产品");
            mTvLoadTips.postDelayed(hideTipsTask, 1500);
        }
    }

    @Override
    public void showConditions(List<SimuStockCondition> conditions) {
        // A null or empty list leaves any existing tabs as they are.
        if (conditions == null || conditions.size() == 0) {
            return;
        }
        if (mLlFiltrate.getChildCount() > 0) {
            mLlFiltrate.removeAllViews();
        }
        // A rebuild always highlights the first tab again, and the i == 0 branch below draws that
        // highlight.
        selectedIndex = 0;
        for (int i = 0; i < conditions.size(); i++) {
            final TextView item = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.lay_sm_filtrate_item, null);
            LinearLayout.LayoutParams Params = new
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            Params.rightMargin = DensityUtils.dip2px(10.0F);
            item.setLayoutParams(Params);
            item.setText(conditions.get(i).getConditionName());
            if (i == 0) {
                item.setBackgroundResource(R.drawable.rank_tab_item_selected_strock);
                item.setTextColor(getResources().getColor(R.color.fd_rise));
            }

            // A final copy of i, so each listener reports its own tab index.
            final int index = i;

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the current tab is ignored. Otherwise every tab is reset to the
                    // default look, the tapped one is highlighted, and the presenter is told
                    // before selectedIndex changes.
                    if (selectedIndex != index) {
                        for (int i = 0; i < mLlFiltrate.getChildCount(); i++) {
                            mLlFiltrate.getChildAt(i).setBackgroundResource(R.drawable.rank_tab_item_def);
                            ((TextView) mLlFiltrate.getChildAt(i)).setTextColor(getResources().getColor(R.color.fd_text_1));
                        }

                        item.setBackgroundResource(R.drawable.rank_tab_item_selected_strock);
                        item.setTextColor(getResources().getColor(R.color.fd_rise));
                        presenter.selectCondition(index);
                        selectedIndex = index;
                    }
                }
            });

            mLlFiltrate.addView(item);
        }

        // Runs only when the time filter row is still hidden, so the row and the sort item are
        // revealed once, on the first non-empty tab list.
        if (mLayTimeFiltrate.getVisibility() != View.VISIBLE && mLlFiltrate.getChildCount() > 0) {
            mLayTimeFiltrate.setVisibility(View.VISIBLE);
            sortMenuItem.setVisible(true);
        }
    }

    @Override
    public void showLoading(boolean show) {
        mLoadingView.showLoading(show);
        if (show) {
            // Jumps the list back to the top whenever loading starts.
            mLvProduct.setSelection(0);
        }
    }

    @Override
    public void showEmpty(boolean show) {
        mLoadingView.showEmpty(show);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_right_drawer, menu);
        menu.findItem(R.id.menu_search).setVisible(false);
        // The sort item stays hidden until showConditions reveals it. The search item is always
        // hidden.
        sortMenuItem = menu.findItem(R.id.menu_sort);
        sortMenuItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_sort) {
            presenter.onMenuClick(1);
            // Both paths return false, so this method never marks the menu event as consumed.
            return false;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the presenter after the base class has handled them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
