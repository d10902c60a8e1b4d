/*
 * Runs the people search for one result tab. Each new keyword, from the search bus or the shared
 * cache, restarts at page 1 of the person channel, and load-more asks for the next page of 20. An
 * answer is dropped unless its "q" parameter matches the current keyword; page 1 replaces the
 * list, later pages append, and a page shorter than 20 turns load-more off. When the list ends up
 * empty, the hot people and viewpoints held in CharacterSearchCache are drawn instead. Opening any
 * of them, or a result topic, puts it at the front of the shared search history and saves that
 * history to preferences.
 */
package com.evlavo.fund.simu.personage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.internal.FlowLayout;
import com.google.gson.GsonUtils;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.SmCharacterHotVp;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.user.UserCache;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the people search (综合 / 人物 / 观点, IT_TYPE 0..2, see AdpPersonageSearchPage): it
 * searches the keyword that FragCharacterSearchHome posts on BUS_KEY_SM_CHARACTER_SEARCH_TAB and
 * lists the people and viewpoints found (AdpCharacterSearch). With no result it shows the empty
 * text over the hot people and hot viewpoints the home page loaded into CharacterSearchCache.
 */
public class FragCharacterSearch extends AbsHbFrag implements IReqNetFinished, AdpCharacterSearch.OnSearchActionListener {

    @BindView(R.id.tv_hot)
    TextView mTvHot;
    @BindView(R.id.fl_hot)
    FlowLayout mFlHot;
    @BindView(R.id.tv_hot_viewpoint)
    TextView mTvHotVp;
    @BindView(R.id.list_hot_viewpoint)
    ListView mLvHotVp;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lay_search_tips)
    View mLaySearchTips;
    @BindView(R.id.recycler_view)
    RecyclerView mRvSearch;

    /** The people-search channel of the shared search request (S_SEARCHDATA_NEW, read as smrwContent). */
    private static final String SEARCH_CLASS_PERSON = "1500";
    private static final int PAGE_SIZE = 20;

    /**
     * Tab index read from IT_TYPE (0 when there are no arguments), sent to the search as a string.
     */
    private int mType;
    /**
     * One-based page number; it is raised before a load-more request and lowered again when that
     * request fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private String mKeyword;
    private final List<PersonageArticleItem> mResults = new ArrayList<>();
    private AdpCharacterSearch mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_character_search;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        mAdapter = new AdpCharacterSearch(this, mResults, this);
        mRvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSearch.setAdapter(mAdapter);
        // Both pull gestures start off; load-more is enabled only after onReqNetFinished receives
        // a full page.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request so that onReqNetFinished sees the new number;
            // a failed answer lowers it again.
            pageIndex++;
            requestSearch();
        });
    }

    @Override
    protected void initData(Bundle args) {
        if (args != null) {
            mType = args.getInt("IT_TYPE", 0);
        }
        // Tabs made after the first keystroke start with the keyword already typed.
        EventBus.get().with("BUS_KEY_SM_CHARACTER_SEARCH_TAB", String.class).observeEvent(this, this::search);
        if (!StringUtils.isEmpty(CharacterSearchCache.keyword)) {
            search(CharacterSearchCache.keyword);
        }
    }

    private void search(String keyword) {
        // An empty keyword or the keyword already shown is ignored, so the bus and the cache
        // delivering the same text cause one request, and a repeated post does not throw away the
        // pages already loaded.
        if (StringUtils.isEmpty(keyword) || StringUtils.isEqual(keyword, mKeyword)) {
            return;
        }
        mKeyword = keyword;
        pageIndex = 1;
        requestSearch();
    }

    private void requestSearch() {
        // A signed-out user searches with an empty hboneNo instead of a null one.
        String hboneNo = UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo();
        SimuRequests.searchData(hboneNo, mKeyword, SEARCH_CLASS_PERSON, "1", String.valueOf(mType),
                String.valueOf(pageIndex), String.valueOf(PAGE_SIZE), pageIndex, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Only the answer for the keyword now typed is shown.
        if (!StringUtils.isEqual((String) result.getReqParams().get("q"), mKeyword)) {
            return;
        }
        List<PersonageArticleItem> list = null;
        // Read before any decrement: a failed first page still clears the old rows and leads to
        // the empty state, while a failed later page only lowers pageIndex and keeps the rows
        // already loaded.
        boolean firstPage = pageIndex == 1;
        if (result.isSuccess() && result.mData != null) {
            list = ((SmSearchResultData) result.mData).getSmrwContent();
        } else if (pageIndex > 1) {
            pageIndex--;
        }
        if (firstPage) {
            mResults.clear();
        }
        if (list != null) {
            mResults.addAll(list);
        }
        mAdapter.setKeyword(mKeyword);
        mAdapter.notifyDataSetChanged();
        // A full page means more may follow: 20 rows enable load-more, while 7 rows or a failure
        // mark that there is no more data.
        boolean hasMore = list != null && list.size() >= PAGE_SIZE;
        mRefreshLayout.finishLoadMore(0);
        mRefreshLayout.setEnableLoadMore(hasMore);
        mRefreshLayout.setNoMoreData(!hasMore);
        // The empty state is judged on the whole list, not on this page, so an empty later page
        // leaves the earlier rows visible.
        showTips(mResults.isEmpty());
    }

    /** With no result the empty text and the hot people and viewpoints take the list's place. */
    private void showTips(boolean empty) {
        mRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        mLaySearchTips.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            return;
        }
        mTvEmpty.setVisibility(View.VISIBLE);
        List<PersonageItem> hot = CharacterSearchCache.hotPersonList;
        mTvHot.setVisibility(hot.isEmpty() ? View.GONE : View.VISIBLE);
        // Old chips are removed first because showTips runs after every answer that leaves the
        // list empty.
        mFlHot.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < hot.size(); i++) {
            final PersonageItem item = hot.get(i);
            View childView = inflater.inflate(R.layout.item_character_search_hot, null);
            TextView tvName = childView.findViewById(R.id.tv_name);
            tvName.setText(item.getName());
            // Only the first hot person gets the hot icon on its left.
            if (i == 0) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.icon_hot), null, null, null);
            }
            childView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Each hot person carries its own type, so openItem sends it either to the
                    // person page or to content.
                    openItem(item.getPersonId(), item.getName(), item.getType());
                }
            });
            mFlHot.addView(childView);
        }
        List<SmCharacterHotVp.Item> hotVp = CharacterSearchCache.hotVpList;
        mTvHotVp.setVisibility(hotVp.isEmpty() ? View.GONE : View.VISIBLE);
        mLvHotVp.setAdapter(new HotVpAdapter(getActivity(), new ArrayList<>(hotVp)));
        mLvHotVp.setOnItemClickListener((parent, view, position, id) -> {
            SmCharacterHotVp.Item vp = hotVp.get(position);
            // A hot viewpoint opens as content of type ZX, with its url passed as the id; that url
            // is also the id the history keeps for it.
            openItem(vp.getUrl(), vp.getTitle(), "ZX");
        });
    }

    /** A person (no type) opens the person's page, anything else its content; both go into history. */
    private void openItem(String id, String name, String type) {
        // An empty type means a person; a hot viewpoint always has type ZX, so it always goes to
        // openContent.
        if (StringUtils.isEmpty(type)) {
            ArticleNavigator.launchPersonage(this, id);
        } else {
            ArticleNavigator.openContent(getActivity(), id, type);
        }
        // Every opened item is recorded through the same method the adapter calls for topic taps.
        onTopicClick(id, name, type);
    }

    @Override
    public void onItemClick(PersonageArticleItem item) {
    }

    /** An opened person or content goes first into the search history the home page shows (at most 9). */
    @Override
    public void onTopicClick(String pid, String name, String topicCode) {
        List<PersonageItem> history = CharacterSearchCache.historyList;
        // An entry with the same personId is removed first, so reopening an item moves it to the
        // front instead of adding a copy; the break stops iterating a list that was just changed.
        for (PersonageItem old : history) {
            if (StringUtils.isEqual(old.getPersonId(), pid)) {
                history.remove(old);
                break;
            }
        }
        history.add(0, new PersonageItem(pid, name, topicCode));
        // On reaching ten entries the history is cut to its first nine as a new list, and the
        // shared field is replaced, so readers must fetch CharacterSearchCache.historyList again
        // to see it.
        if (history.size() > 9) {
            CharacterSearchCache.historyList = new ArrayList<>(history.subList(0, 9));
        }
        // The whole history is written as JSON under SF_SM_CHARACTER_SEARCH after every open;
        // apply writes it in the background.
        FundApp.getApp().getsF().edit().putString("SF_SM_CHARACTER_SEARCH",
                GsonUtils.toJson(CharacterSearchCache.historyList)).apply();
    }
}
