/*
 * Shows one theme's summary header above its funds in a pull-to-refresh list, with tabs that
 * choose which return period each fund row shows. initViews builds the view model, the presenter,
 * the list and the header. initData reads the theme code and starts a refresh, which asks the
 * presenter for both the header info and the fund list. The presenter posts its results into the
 * view model's LiveData. The observers registered in initList then fill the header and the
 * adapter, and the fund list callback stops the spinner. Choosing a tab, or a period in the
 * dialog, rewrites showIncreaseType on every item and rebinds those rows.
 */
package com.evlavo.fund.board;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.dialog.RankTimeDialog;
import com.evlavo.fund.group.recommend.history.SpaceDecoration;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.widgets.CustomExpandTabLayout;
import com.evlavo.fund.widgets.ExpandTabLayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.LinkedList;

public class FragThemeFundDetail extends AbsHbFrag implements BoardCallbacks.RefreshCallback {
    private VMThemeFundDetail viewModel;
    /**
     * Built with this fragment as its RefreshCallback, so request results come back through
     * onHeaderInfoLoaded and onFundListLoaded.
     */
    BoardCallbacks.SortCallback presenter;
    private TypedAdapter<ThemeFundItem> adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView fundList;
    private View headerView;
    /**
     * Set only in initData from the "IT_ID" argument. Every load request uses it.
     */
    private String themeCode;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_theme_fund_detail;
    }

    public boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        ((AtyEmpty) getActivity()).setToolbarVisible(false);
        initStatusBar();
        viewModel = ViewModels.get(this, VMThemeFundDetail.class);
        // Created after the view model because it posts request results into it.
        presenter = new ThemeDetailPresenterImpl(viewModel, this);
        fundList = contentView.findViewById(R.id.fund_list);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // The list is refreshed only by pulling; it has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((com.evlavo.hbrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            refreshFunds();
        });
        initList();
        // Created after initList, because the header is inflated against fundList and is then
        // added to the adapter built there.
        headerView = createHeaderView();
        ((GroupAdapter) adapter).addHeaderView(1, headerView, false);
    }

    @Override
    protected void initData(Bundle data) {
        // Assigns themeCode inside the condition. With no bundle or an empty code, it shows a
        // toast, closes the activity and returns before any request is made.
        if (data == null || StringUtils.isEmpty(themeCode = data.getString("IT_ID", ""))) {
            AppLog.showToast("主题代码为空");
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // Starts the refresh, whose listener calls refreshFunds.
        refreshLayout.autoRefresh();
        AnalyticsHelper.trackEventWithParams(getActivity(), "FragThemeFundDetail", themeCode, null);
    }

    /**
     * Set when the fragment instance is created; onKeyBack reports the time from then to leaving
     * as the stay time.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    public boolean onKeyBack(boolean fromBar) {
        GlobalApp.getApp().getAnalyticsHelper().trackStayTime(getActivity(), AnalyticsEvents.THEME_DETAIL_STAY, startTime);
        return super.onKeyBack(fromBar);
    }

    @Override
    public void onHeaderInfoLoaded() {
        AppLog.logTagged("ThemeDetail", "headerInfoRequestFinish");
    }

    @Override
    public void onFundListLoaded() {
        AppLog.logTagged("ThemeDetail", "onFundListRequestFinish");
        // Only the fund list stops the spinner; header completion is just logged.
        refreshLayout.finishRefresh();
    }

    private void refreshFunds() {
        presenter.loadHeaderInfo(themeCode);
        presenter.loadFundList(themeCode);
        // A fallback that stops the spinner after 2.5 s even when the fund list callback never
        // arrives. When the callback does arrive, finishRefresh runs twice.
        refreshLayout.postDelayed(() -> {
            refreshLayout.finishRefresh();
        }, 2500L);
    }

    private void initList() {
        fundList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10 dp of spacing between fund rows.
        SpaceDecoration decoration = new SpaceDecoration(DensityUtils.dpToPx(10.0F), 0);
        fundList.addItemDecoration(decoration);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        adapter = new TypedAdapter.AdapterBuilder<ThemeFundItem>()
                .viewFactory((parent, typ) ->
                        new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(R.layout.com_list_frag_theme_fund_detail, parent)) {
                        })
                .binder(new ThemeFundBinder())
                .build();
        fundList.setAdapter(adapter);
        viewModel.request(viewModel.fundList).observe(list -> {
            // Goes back to tab 0 on each new list. Tab 0's type is "hbdr", the same default every
            // new ThemeFundItem carries, so the selected tab matches the rows.
            tabLayout.selectTab(0);
            // A null result becomes an empty list, so old rows are cleared instead of kept.
            if (list == null) {
                list = new LinkedList<>();
            }
            adapter.setItems(list);
        });
        viewModel.request(viewModel.headerInfo).observe(headInfo -> {
            // Without header info the whole header is hidden rather than shown empty.
            if (headInfo == null) {
                headerView.setVisibility(View.GONE);
                return;
            }
            headerView.setVisibility(View.VISIBLE);
            ThemeHeaderBinder.bind(headerView, headInfo);
        });

        initTabs();
    }

    private void initStatusBar() {
        int statusBarHeight = SysUtils.getStatusBarHeight(getActivity());
        View titleBar = getRootView().findViewById(R.id.tool_bar);
        // The top padding equals the status bar height because the fullscreen layout flag below
        // lets content draw under the status bar.
        titleBar.setPadding(titleBar.getPaddingLeft(), statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        getRootView().findViewById(R.id.tv_back).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // From API 23, the light-status-bar flag gives dark icons. Older versions get a white
        // status bar colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarDarkText(getActivity(), true);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // 沉浸式状态栏 dark字体
            StatusBarUtils.setStatusBarColor(getActivity(),
                    ContextCompat.getColor(getActivity(), R.color.white), true);
        }
    }


    private View createHeaderView() {
        return ItemViewInflater
                .inflateItem(R.layout.gm_header_theme_fund_detail, fundList);
    }

    private CustomExpandTabLayout tabLayout;
    private String selectedIncreaseType;

    private RankTimeDialog increaseDialog;

    private void initTabs() {
        tabLayout = getRootView().findViewById(R.id.bottom_tab);
        tabLayout.setAdp(new ExpandTabLayout.TabAdapter<IncreaseTimeType>() {

            @Override
            public int getTabCount() {
                return viewModel.tabs.size();
            }

            @Override
            public String getTabText(int pos) {
                return viewModel.tabs.get(pos).label;
            }

            @Override
            public boolean hasExpandTab() {
                return true;
            }
        });
        tabLayout.setTabSelectListener((pos, isTab) -> {
            AppLog.logTagged("ThemeDetail", "tab select, position:"
                    + pos + ", isTab:" + isTab);
            // Tab position indexes viewModel.tabs directly, so the fixed tab list order decides
            // which field each tab shows.
            updateIncreaseType(viewModel.tabs.get(pos).type);
            // Resets the period dialog's animations whenever a fixed tab is chosen.
            if (increaseDialog != null) {
                increaseDialog.initAnimations();
            }
            trackTabClick(pos);
        });

        tabLayout.setActionExpand(() -> {
            if (increaseDialog == null) {
                // The dialog is created on first expand and reused afterwards.
                increaseDialog = new RankTimeDialog(tabLayout.getContext(), timeResult -> {
                    // The result must have exactly three entries: the cycle label, the increase
                    // type code and an index. Anything else is ignored.
                    if (timeResult != null &&
                            timeResult.length == 3) {
                        String timeCycle = timeResult[0];
                        selectedIncreaseType = timeResult[1];
                        // For these two types the dialog's label is swapped for "成立" or "今年"
                        // before it is shown on the expand tab.
                        if (StringUtils.isEqual("hbcl", selectedIncreaseType)) {
                            timeCycle = "成立";
                        } else if (StringUtils.isEqual("hbjn", selectedIncreaseType)) {
                            timeCycle = "今年";
                        }
                        // Clears the fixed tab selection so that only the expand tab shows the
                        // chosen period.
                        tabLayout.clearSelection();
                        tabLayout.setExpandTabSelectedText(tabLayout.buildExpandText(timeCycle, false));
                        // The dialog index is offset by 6, because tracking slots 0–4 are the
                        // fixed tabs and 5 is opening the dialog. For example, index 2 is tracked
                        // as slot 8.
                        trackTabClick(ParseUtils.parseInt(timeResult[2], 0) + 6);
                    }
                }, false, null);
            }
            // Reattached on each expand. selectedIncreaseType keeps the last pick, so the previous
            // tab is restored only while nothing has been picked yet.
            increaseDialog.setOnDismissListener(dialog -> {
                if (selectedIncreaseType == null) {
                    tabLayout.restoreSelection();
                } else {
                    updateIncreaseType(selectedIncreaseType);
                }
            });
            // Slot 5 records that the period dialog was opened.
            trackTabClick(5);
            increaseDialog.show();
        });
        tabLayout.selectTab(0);
    }

    private void updateIncreaseType(String type) {
        // Data indices leave out header rows, so each notify position adds the header count. With
        // one header, item 0 is adapter position 1.
        for (int i = 0; i < adapter.getDataCount(); i++) {
            ThemeFundItem item = (ThemeFundItem) adapter.getData().get(i);
            item.showIncreaseType = type;
            adapter.notifyItemChanged(adapter.getHeaderCount() + i);
        }
    }

    private void trackTabClick(int pos) {
        // Positions beyond the event code array are not tracked.
        if (pos < AnalyticsHelper.codeGroup85510.length) {
            AnalyticsHelper.trackEventVarargs(getContext(),
                    AnalyticsHelper.codeGroup85510[pos]);
        }
    }
}
