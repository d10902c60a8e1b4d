/*
 * Requests one page of items for the current tab code and handles the answer in onReqNetFinished,
 * which also rebuilds the tab row from the response. mTabCode starts as IT_ID or an empty string,
 * and is then replaced by the server's currentTabCode or by the tab the user taps. A tab tap or a
 * refresh reloads from page 1, and load more appends the next page. The tabs list is shared with
 * AdpTab and dataList is handed to SmHeadNewestAdapter, so both are changed in place.
 */
package com.evlavo.fund.simu.headline.stsy;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmAudioVideo;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.entity.StsyTabInfo;
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视听: the strategy videos of SIMU_VIDEOAUDIO_PAGE under a row of tabs ({@link AdpTab}, from the response's
 * tabListNew; the one its currentTabCode names is selected), paged; "IT_ID" names the tab opened first.
 * The menu opens the play history ({@link FragSmStsyTabHistory}).
 */
public class FragTabSmStsy extends FragNewHbList implements IReqNetFinished, AdpTab.OnTabClickListener {
    private static final int PAGE_START = 1;
    private static final int PAGE_SIZE = 20;
    /** the tab type asked for: videos */
    private static final String TAB_TYPE = "SP";
    private static final int MENU_HISTORY = 1;

    /**
     * Sent with every request; it stays empty until IT_ID, a response or a tab tap sets it.
     */
    private String mTabCode = "";
    private int page = PAGE_START;
    /**
     * The server's item count for the current tab, used to stop load more once dataList reaches
     * it.
     */
    private int totalCount;
    private final List<StsyTabInfo> tabs = new ArrayList<>();
    private final List<SmHeadNewestItem> dataList = new ArrayList<>();
    private AdpTab mTabAdp;
    private SmHeadNewestAdapter mAdp;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_sm_stsy;
    }

    @Override
    protected void parseArgs(Bundle bundle) {
        super.parseArgs(bundle);
        if (bundle != null && bundle.getString("IT_ID") != null) {
            mTabCode = bundle.getString("IT_ID");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        RecyclerView rvTab = view.findViewById(R.id.rv_tab);
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mTabAdp = new AdpTab(getActivity(), false, tabs, this);
        rvTab.setAdapter(mTabAdp);
    }

    @Override
    public void loadData() {
        setRefreshMode(true, true);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The adapter starts with no items; rows arrive through setItems after the first response.
        mAdp = new SmHeadNewestAdapter(getActivity(), null);
        listView.setAdapter(mAdp);
        getExceptionLayout(true);
        onRefresh();
    }

    @Override
    public void onTabSelected(String code, int pos) {
        mTabCode = code;
        getExceptionLayout(true);
        requestData(2);
    }

    @Override
    public void onRefresh() {
        requestData(2);
    }

    @Override
    public void onLoadMore() {
        requestData(4);
    }

    // 4 appends the next page, anything else reloads from the first page
    private void requestData(int requestType) {
        if (requestType == 4) {
            page++;
        } else {
            page = PAGE_START;
        }
        // The null argument is sent as is, and the trailing 1 matches the handle type
        // onReqNetFinished accepts.
        SimuRequests.getVideoAudioPage(TAB_TYPE, mTabCode, null, String.valueOf(page), String.valueOf(PAGE_SIZE), 1, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null || result.mReqOpt.getHandleType() != 1) {
            return;
        }
        getExceptionLayout(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(0);
        if (result.isSuccess() && result.mData != null) {
            SmAudioVideo data = (SmAudioVideo) result.mData;
            // A non-empty currentTabCode from the response replaces the code just sent, so the tab
            // selection follows the response.
            if (!StringUtils.isEmpty(data.getCurrentTabCode())) {
                mTabCode = data.getCurrentTabCode();
            }
            // The tab row is rebuilt on every successful response, load-more pages included.
            showTabs(data.getTabListNew());
            totalCount = NumberUtils.parseIntOrDefault(data.getTotalCount(), 0);
            List<SmHeadNewestItem> list = data.getDataList();
            if (page == PAGE_START) {
                dataList.clear();
            }
            if (list != null) {
                dataList.addAll(list);
            }
            // For example, with totalCount 45 and pages of 20, dataList goes 20, 40, 45, so load
            // more is off after page 3. An empty or missing page also turns it off.
            refreshLayout.setEnableLoadMore(list != null && !list.isEmpty() && dataList.size() < totalCount);
            mAdp.setItems(dataList, true);
        } else if (page > PAGE_START) {
            page--;
        }
        if (dataList.size() > 0) {
            showEmptyLayout(false, false, false, false, false);
        } else {
            showEmptyInfo(0, "暂无数据", "");
            showEmptyLayout(true, true, false, false, false);
        }
    }

    private void showTabs(List<StsyTabInfo> tabList) {
        // An empty or missing tab list keeps the tabs and mTabCode as they were.
        if (tabList == null || tabList.isEmpty()) {
            return;
        }
        tabs.clear();
        tabs.addAll(tabList);
        int pos = 0;
        // The loop has no break, so with duplicate codes the last match wins. With no match, pos
        // stays 0 and the first tab is selected; for example, mTabCode "" against codes A and B
        // selects A.
        for (int i = 0; i < tabs.size(); i++) {
            if (StringUtils.isEqual((Object) mTabCode, (Object) tabs.get(i).getCode())) {
                pos = i;
            }
        }
        // A null code on the chosen tab is stored as an empty string, so this line never stores
        // null.
        mTabCode = tabs.get(pos).getCode() == null ? "" : tabs.get(pos).getCode();
        mTabAdp.setSelection(mTabCode, pos);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SmHeadNewestItem item = (SmHeadNewestItem) parent.getItemAtPosition(position);
        if (item == null) {
            return;
        }
        // Items whose type is "SP" open a web page. Any other type opens the sound detail page,
        // with subName as the title and code as IT_ID.
        if (StringUtils.isEqual((Object) "SP", (Object) item.getType())) {
            RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.createArgs("视频详情", "IT_URL", item.getUrl()));
        } else {
            RouterHelper.launchFrag(getActivity(), "/sm/FragSoundDetails", BundleBuilder.createArgs(item.getSubName(), "IT_ID", item.getCode()));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.add(Menu.NONE, MENU_HISTORY, Menu.NONE, "播放历史").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_HISTORY) {
            RouterHelper.launchFrag(getActivity(), "/sm/FragSmStsyTabHistory", BundleBuilder.createArgs("播放历史"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
