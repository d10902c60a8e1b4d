/*
 * Shows the fund-type tabs in a RecyclerView and tracks which one is selected. attach binds the
 * view model's fund type list to a TypedAdapter. Selecting a tab updates selectedTypeIndex, clears
 * the filter conditions, rebinds the old and new tab, reloads through the presenter and records an
 * analytics event. ViewScreenChange calls applyPortraitLayout and applyLandscapeLayout. These
 * switch the tabs between a horizontal strip above the list and a vertical column down the left
 * side, 70dp wide, and move the list and header margins to fit. The vertical flag they set decides
 * which selection indicator is drawn.
 */
package com.evlavo.fund.select;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.select.mode.FundType;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

/**
 * 基金类型tab列表
 *
 */
class ViewTabListFundType extends ContractFundSelectList.ModuleView {
    /**
     * The host reference used by every method after attach.
     */
    private ContractFundSelectList.ModuleHost host2;
    private TypedAdapter<FundType> adapter;

    private RecyclerView tabList;

    /**
     * True in the landscape layout. The selected tab then shows a left indicator instead of a
     * bottom one.
     */
    private boolean vertical;

    @Override
    public void attach(ContractFundSelectList.ModuleHost host) {
        host2 = host;
        tabList = host2.getActivity().findViewById(R.id.tab_list);
        // The observer is bound before the adapter exists, so the null check skips any value that
        // arrives first. Inside the lambda, tabList is the emitted data, not the RecyclerView
        // field.
        host2.getViewModel().bind(host.getViewModel().fundTypeList)
            .observe(tabList -> {
                if (adapter == null || tabList == null) {
                    return;
                }
                adapter.setData(tabList);
                playTabAudio(host.getViewModel().selectedTypeIndex);
            });
        adapter = new TypedAdapter.AdapterBuilder<FundType>().viewFactory((parent, type) -> new RecyclerView.ViewHolder(
                        ItemViewInflater.inflateItem(R.layout.gm_item_tab_fund_select_list, parent)) {
                })
            .binder((vh, position, item) -> bindTabItem(vh, position, item))
            .build();

        tabList.setLayoutManager(new LinearLayoutManager(host.getActivity(), RecyclerView.HORIZONTAL, false));
        tabList.setAdapter(adapter);
        // Loads data that was already present, because the observer may have skipped it.
        if (host.getViewModel().fundTypeList.getValue() != null) {
            adapter.setData(host.getViewModel().fundTypeList.getValue());
        }
    }

    private void bindTabItem(RecyclerView.ViewHolder vh,  int position, FundType item) {
        TextView textView = vh.itemView.findViewById(R.id.tv_tab);
        textView.setText(item.mc);
        // Only the tab at selectedTypeIndex gets the highlight colour. All others get the default
        // colour.
        if (position == host2.getViewModel().selectedTypeIndex) {
            textView.setTextColor(Color.parseColor("#ffff5736"));
        } else {
            textView.setTextColor(Color.parseColor("#ff2a3050"));
        }

        // The listener captures the bind-time position. Tabs are rebound through
        // notifyItemChanged, so this stays current.
        vh.itemView.setOnClickListener(v -> selectTab(position));
        // 选中项显示指示器
        if (position == host2.getViewModel().selectedTypeIndex) {
            if (vertical) {
                vh.itemView.findViewById(R.id.v_left_indicator).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.v_bottom_indicator).setVisibility(View.GONE);
            } else {
                vh.itemView.findViewById(R.id.v_bottom_indicator).setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.v_left_indicator).setVisibility(View.GONE);
            }
        } else {
            vh.itemView.findViewById(R.id.v_left_indicator).setVisibility(View.GONE);
            vh.itemView.findViewById(R.id.v_bottom_indicator).setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        tabList = null;
    }

    private void selectTab(int position) {
        // The old index is kept so that only the two tabs concerned are rebound.
        int originPos = host2.getViewModel().selectedTypeIndex;
        host2.getViewModel().selectedTypeIndex = position;
        // Conditions from the previous type are cleared before the condition module rebuilds from
        // the adapter's data.
        host2.getViewModel().conditionMap.clear();
        host2.getModule(ViewConditionDynamic.class)
            .updateConditions(adapter.getData());

        adapter.notifyItemChanged(originPos);
        adapter.notifyItemChanged(position);
        // The list is reloaded for the new type after the tabs are updated.
        host2.getPresenter()
            .loadNextPage();

        playTabAudio(position);
    }

    void applyPortraitLayout() {
        // Portrait layout: tabs become a horizontal strip at full screen width, and the list and
        // header lose their left margin.
        vertical = false;
        View refreshLayout = host2.getActivity().findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
            params.leftMargin = 0;
            params.topMargin = host2.getActivity().getResources().getDimensionPixelOffset(R.dimen.ListVerticalTopMargin);
            refreshLayout.setLayoutParams(params);
        }
        View headerBox = host2.getActivity().findViewById(R.id.header_box);
        if (headerBox != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerBox.getLayoutParams();
            params.leftMargin = 0;
            params.topMargin = host2.getActivity().getResources()
                    .getDimensionPixelOffset(R.dimen.HeaderBoxVerticalTopMargin);
            headerBox.setLayoutParams(params);
        }
        // The margins are still changed after destroy. Only the tab list itself is skipped.
        if (tabList == null) {
            return;
        }
        tabList.setLayoutManager(new LinearLayoutManager(host2.getActivity(), RecyclerView.HORIZONTAL, false));
        // The scroll is posted so that it runs after the new layout manager has laid out the
        // items.
        tabList.post(() -> tabList.scrollToPosition(host2.getViewModel().selectedTypeIndex));
        setTabBackground(tabList.getContext().getResources().getColor(R.color.white));
        tabList.setMinimumHeight(0);
        tabList.setMinimumWidth(SysUtils.getWidth(host2.getActivity()));
    }

    void applyLandscapeLayout() {
        // Landscape layout: tabs become a vertical column as tall as the screen, and the list and
        // header move 70dp to the right to make room for it.
        vertical = true;
        View refreshLayout = host2.getActivity().findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
            params.leftMargin = DensityUtils.dp2px(70);
            // The list takes the header's top margin, and the header's own top margin drops to 0.
            params.topMargin = host2.getActivity().getResources().getDimensionPixelOffset(R.dimen.HeaderBoxVerticalTopMargin);
            refreshLayout.setLayoutParams(params);
        }

        View headerBox = host2.getActivity().findViewById(R.id.header_box);
        if (headerBox != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerBox.getLayoutParams();
            params.leftMargin = DensityUtils.dp2px(70);
            params.topMargin = 0;
            headerBox.setLayoutParams(params);
        }

        if (tabList == null) {
            return;
        }
        tabList.setLayoutManager(new LinearLayoutManager(host2.getActivity(), RecyclerView.VERTICAL, false));
        tabList.post(() -> tabList.scrollToPosition(host2.getViewModel().selectedTypeIndex));
        setTabBackground(tabList.getContext().getResources().getColor(R.color.cl_f7f7f7));
        tabList.setMinimumHeight(SysUtils.getHeight(host2.getActivity()));
        tabList.setMinimumWidth(0);
    }

    private void setTabBackground(int bgColor) {
        if (tabList == null) {
            return;
        }
        // The background is a 0.5dp outlined shape filled with the given colour, white in portrait
        // and light grey in landscape.
        tabList.setBackground(new ShapeCreator().strokeWidth(DensityUtils.dp2px(.5f))
                .strokeColor(Color.parseColor("#ffeaeaea"))
                .solidColor(bgColor)
                .build());
    }

    private void playTabAudio(int tabPosition) {
        // Sends an analytics event for the tab index. Indexes outside codeGroup84210, such as −1
        // or its length, are ignored.
        if (tabPosition < 0 || tabPosition >= AnalyticsHelper.codeGroup84210.length) {
            return;
        }
        AnalyticsHelper.trackEventVarargs(host2.getActivity(), AnalyticsHelper.codeGroup84210[tabPosition]);
    }
}
