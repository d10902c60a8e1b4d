/*
 * Runs the headline search screen: a search box in the activity toolbar, a hot-item list topped by
 * a recent-history header, and a four-tab pager of result pages. Typing switches between the hot
 * list and the pager and posts the trimmed query on the event bus, and tab switches can also
 * arrive on the bus. Clicks on hot, history or result items open a web page or audio details and
 * then pass through saveHistory, which keeps at most six recent items as JSON in shared
 * preferences.
 */
package com.evlavo.fund.simu.headline;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.fund.simu.entity.SmHeadSearchHot;
import com.evlavo.fund.simu.headline.adp.AdpSmHeadSearchHistory;
import com.evlavo.fund.simu.headline.adp.AdpSmHeadSearchHot;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragSmHeadSearch extends AbsHbFrag implements
        ClearableEdittext.EditChangedListener, IReqNetFinished {

    /**
     * The order of these titles (overall, news, research, audio-visual) fixes the pager positions,
     * and the titles also serve as fragment tags.
     */
    private static final List<String> TAB_TITLES = Arrays.asList("综合", "资讯", "研报", "视听");

    /**
     * Serves both as the hot-words request code and as the handle type accepted in
     * onReqNetFinished.
     */
    private static final int DEFAULT_SEARCH_TYPE = 1;


    private ListView mHistoryLv;
    private LinearLayout mHistoryHeader;

    private AdpSmHeadSearchHistory mHistoryAdp;
    private AdpSmHeadSearchHot mHotAdp;

    /**
     * mHistoryItems can be replaced by the list read from preferences or by a six-item subList, so
     * code reads the field each time it needs the list.
     */
    private List<SmHeadSearchHot.Item> mHistoryItems = new ArrayList<>();
    private List<SmHeadSearchHot.Item> mHotItems = new ArrayList<>();

    @BindView(R.id.lv_search_head)
    ListView mLvHot;
    @BindView(R.id.lay_search)
    LinearLayout mLaySearch;
    @BindView(R.id.tab_select)
    TabLayout mTabLayout;
    @BindView(R.id.vp_detail)
    ViewPager mDetailVp;

    /**
     * Static entry point that the tab pages' callbacks use to send a clicked result back into this
     * host.
     */
    static void openSearchResultFrom(FragSmHeadSearch host, SearchResultItem item) {
        host.openSearchResult(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_head_search;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setupToolbar();
        setupTabs();
        // The history block is inflated separately and added as a non-selectable header of the hot
        // list, so history and hot items scroll together. The clear button passes null to
        // saveHistory.
        mHistoryHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_search_history_header, null);
        mHistoryLv = mHistoryHeader.findViewById(R.id.lv_search_history);
        mHistoryHeader.findViewById(R.id.tv_search_history_clear).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                saveHistory(null);
            }
        });

        mLvHot.addHeaderView(mHistoryHeader, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // Hot-list positions include the history header at position 0, so the header count is
            // subtracted: with one header, position 3 opens mHotItems index 2.
            mHistoryLv.setOnItemClickListener((adapterView, view, i, l) -> openHotItem(mHistoryItems.get(i)));
            mLvHot.setOnItemClickListener((adapterView, view, i, l) -> openHotItem(mHotItems.get(i - mLvHot.getHeaderViewsCount())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapters must exist before loadHistory runs, because loadHistory and saveHistory
        // push data through mHistoryAdp.
        mHistoryAdp = new AdpSmHeadSearchHistory(getContext(), mHistoryItems);
        mHotAdp = new AdpSmHeadSearchHot(getContext(), mHotItems);

        mHistoryLv.setAdapter(mHistoryAdp);
        mLvHot.setAdapter(mHotAdp);

        loadHistory();
        loadHotWords(DEFAULT_SEARCH_TYPE);
        observeTabSwitch();
    }

    /**
     * Maps a bus type code to a pager position in two steps: 1200 goes to tab 1, 1300 to tab 2,
     * and 1100 and 1400 both to tab 3. Any other code falls through to tab 0, and the page changes
     * only when the target differs from the current one.
     */
    private void observeTabSwitch() {
        EventBus.get().with("BUS_KEY_SIMU_HEAD_SEARCH_SWITCH", String.class)
                .observeEvent(this, s -> {
                    if (StringUtils.isEmpty(s)) return;
                    int tabIndex = -1;
                    switch (s) {
                        case "1200":
                            tabIndex = 0;
                            break;
                        case "1300":
                            tabIndex = 1;
                            break;
                        case "1100":
                            tabIndex = 2;
                            break;
                        case "1400":
                            tabIndex = 3;
                            break;
                        default:
                            break;
                    }
                    int toTabPos = 0;
                    switch (tabIndex) {
                        case 0:
                            //资讯
                            toTabPos = 1;
                            break;
                        case 1:
                            //研报
                            toTabPos = 2;
                            break;
                        case 2:
                        case 3:
                            //视听
                            toTabPos = 3;
                            break;
                        default:
                            break;
                    }
                    if (toTabPos != mDetailVp.getCurrentItem()) {
                        mDetailVp.setCurrentItem(toTabPos);
                    }
                });
    }


    private void setupToolbar() {
        // Requires the host activity to be an AtyEmpty with a toolbar. The action bar's home and
        // up buttons are hidden before the search box is added at full width and wrap-content
        // height.
        Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        View viewToolBar = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_edittext, null);

        ClearableEdittext etSearch = viewToolBar.findViewById(R.id.et_search);
        etSearch.setHint(getResources().getString(R.string.headline_search_tip));
        etSearch.setEditChangedListener(this);
        toolbar.addView(viewToolBar, new Toolbar.LayoutParams(-1, -2));

        View tvCancel = viewToolBar.findViewById(R.id.tv_search_cancel);
        // Cancel finishes the whole activity, not just this fragment.
        tvCancel.setOnClickListener(v -> getActivity().finish());
    }

    private void loadHotWords(int code) {
        // Only the default type sends a request; any other code does nothing.
        if (code == DEFAULT_SEARCH_TYPE) {
            SimuRequests.getHotNews(code, this);
        }
    }

    private void openHotItem(SmHeadSearchHot.Item item) {
        // Items without a type are ignored. ZX, YB, SP and YP are the types that open something;
        // an item of any other type opens nothing but is still saved to history.
        if (null == item || StringUtils.isEmpty(item.getType())) return;
        String type = item.getType();
        if ("ZX".equals(type)) {
            openWebPage(item.getUrl(), "资讯正文");
        } else if ("YB".equals(type)) {
            openWebPage(item.getUrl(), "研报正文");
        } else if ("SP".equals(type)) {
            //视频
            RouterHelper.launchFrag(getActivity(),
                    "/web/FragWebView",
                    BundleBuilder.create("视频详情", "IT_URL", item.getUrl()), 0
            );
        } else if ("YP".equals(type)) {
            RouterHelper.launchFrag(this,
                    "/sm/FragSoundDetails",
                    BundleBuilder.create(item.getSubName(), "IT_ID", item.getCode()), 0);
        }
        saveHistory(item);
    }

    private void openSearchResult(SearchResultItem searchResultItem) {
        // Result types are numeric codes that are translated into the history keys used by hot
        // items: 1200 becomes ZX, 1300 becomes YB, 1100 becomes SP and 1400 becomes YP.
        if (null == searchResultItem || StringUtils.isEmpty(searchResultItem.getTsType()))
            return;
        String type = searchResultItem.getTsType();
        String historyTypeKey = "";
        if (StringUtils.isEqual(type, "1200")) {
            openWebPage(searchResultItem.getUrl(), "资讯正文");
            historyTypeKey = "ZX";
        } else if (StringUtils.isEqual(type, "1300")) {
            openWebPage(searchResultItem.getUrl(), "研报正文");
            historyTypeKey = "YB";
        } else if (StringUtils.isEqual(type, "1100")) {
            RouterHelper.launchFrag(getActivity(),
                    "/web/FragWebView",
                    BundleBuilder.create("视频详情", "IT_URL", searchResultItem.getUrl()), 0
            );
            historyTypeKey = "SP";
        } else if (StringUtils.isEqual(type, "1400")) {
            //语音
            RouterHelper.launchFrag(this,
                    "/sm/FragSoundDetails",
                    BundleBuilder.create("", "IT_ID", searchResultItem.getTscode()), 0);
            historyTypeKey = "YP";
        }
        // The short name fills both name fields of the history entry. A result with an unmatched
        // type is still saved, with an empty type key.
        SmHeadSearchHot.Item historyItem = new SmHeadSearchHot.Item(historyTypeKey,
                searchResultItem.getTscode(),
                searchResultItem.getTsshortName(),
                searchResultItem.getUrl(),
                searchResultItem.getTsshortName());
        saveHistory(historyItem);

    }

    private void loadHistory() {
        SharedPreferences shared = FundApp.getApp().getsF();
        // History is a JSON list of items stored under SF_SM_HEADLINE_SEARCH. A null result is
        // handled by the size check below and by saveHistory.
        String valStr = shared.getString("SF_SM_HEADLINE_SEARCH", "");
        mHistoryItems = GsonUtils.toObj(valStr, new TypeToken<List<SmHeadSearchHot.Item>>() {
        }.getType());
        // Visibility is set from the full stored list before that list is cut to six entries.
        updateHistoryVisibility();
        if (null != mHistoryItems && mHistoryItems.size() > 0) {
            if (mHistoryItems.size() > 6) {
                mHistoryItems = mHistoryItems.subList(0, 6);
            }
            mHistoryAdp.setItems(mHistoryItems, true);
            ViewUtils.getListViewHeight(mHistoryLv);
        }
    }

    private void saveHistory(SmHeadSearchHot.Item item) {
        if (null == mHistoryItems) {
            mHistoryItems = new ArrayList<>();
        }
        if (null != item) {
            // Removes at most one earlier copy of the item: audio entries match by code, and other
            // types match by URL. The loop breaks right after removing, because continuing a
            // for-each over the modified list could throw ConcurrentModificationException.
            for (SmHeadSearchHot.Item it : mHistoryItems) {
                if (StringUtils.isEqual(it.getCode(), item.getCode())
                        && StringUtils.isEqual("YP", it.getType())) {
                    //For 音频
                    mHistoryItems.remove(it);
                    break;
                } else if (StringUtils.isEqual(it.getUrl(), item.getUrl())
                        && !StringUtils.isEqual("YP", it.getType())) {
                    //For （视频，研报，资讯）
                    mHistoryItems.remove(it);
                    break;
                }
            }
            // Newest entries go first and the list is capped at six. For example, seven entries
            // after insertion keep indices 0 to 5 and drop the oldest.
            mHistoryItems.add(0, item);
            if (mHistoryItems.size() > 6) {
                mHistoryItems = mHistoryItems.subList(0, 6);
            }
        } else {
            mHistoryItems.clear();
        }

        // The adapter is refreshed only when an item was added; on clear, the header's children
        // are hidden instead.
        updateHistoryVisibility();
        if (null != item) {
            mHistoryAdp.setItems(mHistoryItems, true);
            ViewUtils.getListViewHeight(mHistoryLv);
        }

        String valStr = GsonUtils.toJson(mHistoryItems);
        SharedPreferences shared = FundApp.getApp().getsF();
        // apply writes in the background, so this call returns before the preference file is
        // updated.
        shared.edit().putString("SF_SM_HEADLINE_SEARCH", valStr).apply();
    }

    /**
     * Shows or hides each child of the header rather than the header itself, which stays attached
     * to the hot list.
     */
    private void updateHistoryVisibility() {
        if (null == mHistoryItems || mHistoryItems.size() == 0) {
            for (int i = 0; i < mHistoryHeader.getChildCount(); i++) {
                mHistoryHeader.getChildAt(i).setVisibility(View.GONE);
            }
        } else {
            for (int i = 0; i < mHistoryHeader.getChildCount(); i++) {
                mHistoryHeader.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The returned list replaces mHotItems, so the hot-list click handler indexes the same
        // data the adapter shows.
        if (result.mReqOpt.getHandleType() == DEFAULT_SEARCH_TYPE) {
            if (result.isSuccess() && result.mData != null) {
                SmHeadSearchHot hot = (SmHeadSearchHot) result.mData;
                mHotItems = hot.getDataList();
                mHotAdp.setItems(mHotItems, true);
            }
        }
    }

    @Override
    public void onTextLengthChanged(EditText view, int start, int lengthAft) {

    }

    @Override
    public void onTextChanged(EditText view, CharSequence s, int start, int befLen,
                              int lengthWhole) {
        // Blank or whitespace-only text shows the hot list, and anything else shows the result
        // area. The trimmed text is always posted on BUS_KEY_SIMU_HEAD_SEARCH, including an empty
        // string when the box is cleared.
        if (s.toString().trim().length() == 0) {
            mLvHot.setVisibility(View.VISIBLE);
            mLaySearch.setVisibility(View.GONE);
        } else {
            mLvHot.setVisibility(View.GONE);
            mLaySearch.setVisibility(View.VISIBLE);
        }
        EventBus.get().with("BUS_KEY_SIMU_HEAD_SEARCH")
                .postValue(s.toString().trim());
    }

    @Override
    public void onFocusChanged(EditText view, boolean isFocus) {

    }

    private void openWebPage(String url, String title) {
        RouterHelper.launchFrag(this,
                "/web/FragWebView",
                BundleBuilder.create(title, "IT_URL", url), 0);
    }

    private void setupTabs() {
        mTabLayout.setupWithViewPager(mDetailVp);
        mDetailVp.setAdapter(new AdpFragPage(getChildFragmentManager()));
        // An offscreen limit of 3 keeps all four pages alive once they are created, so switching
        // tabs does not rebuild them.
        mDetailVp.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mDetailVp);
    }

    /**
     * Creates each tab page on demand: position 0 is the overall index page and positions 1 to 3
     * are result lists. Each page receives its position as IT_ID and a callback that forwards
     * clicked results to openSearchResult.
     */
    public class AdpFragPage extends AbsFragPageAdp {

        AdpFragPage(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle args = new Bundle();
            args.putInt("IT_ID", position);
            String clsName = position == 0
                    ? FragSmHeadSearchIndexes.class.getName()
                    : FragSmHeadSearchList.class.getName();
            Fragment fragment = Fragment
                    .instantiate(GlobalApp.getApp(), clsName, args);
            if (fragment instanceof FragSmHeadSearchList) {
                FragSmHeadSearchList list = (FragSmHeadSearchList) fragment;
                list.setSearchHelper(item -> openSearchResultFrom(FragSmHeadSearch.this, item));
            } else if (fragment instanceof FragSmHeadSearchIndexes) {
                FragSmHeadSearchIndexes indexes = (FragSmHeadSearchIndexes) fragment;
                indexes.setSearchHelper(item -> openSearchResultFrom(FragSmHeadSearch.this, item));
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES.get(position);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.size();
        }

        @Override
        protected String getFragmentTag(int position) {
            return TAB_TITLES.get(position);
        }

    }
}
