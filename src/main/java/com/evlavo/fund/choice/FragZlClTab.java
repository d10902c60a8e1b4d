/*
 * Shows a column's sub-columns as tabs over a ViewPager. initView only finds the tab bar and the
 * pager. initData asks for the column's labels under a loading indicator. showTabs then titles the
 * activity with the column label and, when there are children, fills the pager with one page per
 * child and links the tab bar to it.
 */
package com.evlavo.fund.choice;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.choice.adp.AdpZlClTab;
import com.evlavo.fund.choice.model.ZlTabModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;

/**
 * A column with sub-columns (/gm/FragZlClTab, IT_ID the column id): the column's labels are asked
 * first (as FragZlSjList does), then each child is a tab whose page is a {@link FragZlClList}.
 */
public class FragZlClTab extends AbsHbFrag {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    @Override
    protected void initView(View root, Bundle args) {
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.viewpager);
    }

    @Override
    protected void initData(Bundle args) {
        // With no arguments an empty column id is sent.
        FundApi.getZlTypeLabels(args == null ? "" : args.getString("IT_ID"))
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        ReqResult<ReqNetOpt> result = (ReqResult<ReqNetOpt>) o;
                        if (!(result.mData instanceof ZlTabModel)) {
                            return;
                        }
                        showTabs((ZlTabModel) result.mData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        HandleErrorMgr.handTradeErr(((WrapException) e), true);
                    }
                });
    }

    private void showTabs(ZlTabModel column) {
        // The title is set before the children check, so a column without children still gets its
        // title. Its pager stays without an adapter, and the tab bar is not made visible.
        if (getActivity() != null) {
            getActivity().setTitle(column.label);
        }
        if (CollectionUtils.isEmpty(column.children)) {
            return;
        }
        // The column label goes to the pager adapter with the children; FragZlClList uses IT_NAME
        // as its links' source tag.
        viewPager.setAdapter(new AdpZlClTab(getContext(), getChildFragmentManager(), column.children, column.label));
        // The limit equals the child count, so every page stays alive. Each sub-column list loads
        // once and isn't rebuilt when swiped away and back.
        viewPager.setOffscreenPageLimit(column.children.size());
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        // More than 4 tabs scroll sideways, and 4 or fewer share the bar's width. For example, 5
        // children give MODE_SCROLLABLE and 4 give MODE_FIXED.
        tabLayout.setTabMode(column.children.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }
}
