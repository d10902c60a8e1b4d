/*
 * Runs a person search screen. A search field in the toolbar switches between a tips area and a
 * tabbed results pager: the tips area holds history chips, hot-person chips and a hot-viewpoint
 * list, and the results pager is used while text is entered. History is read from shared
 * preferences as JSON into the shared CharacterSearchCache, changed in memory, and written back
 * after each change. Hot persons and hot viewpoints come from two parallel requests, and their
 * replies are told apart by the handle type each request was sent with. Tapping any chip or
 * viewpoint opens it and moves it to the front of history. The cache is cleared in initViews and
 * in onDestroy, so lists do not carry over between screen instances.
 */
package com.evlavo.fund.simu.personage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.internal.FlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageHot;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.SmCharacterHotVp;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

/**
 * 人物搜索页
 **/
public class FragCharacterSearchHome extends AbsHbFrag implements ClearableEdittext.EditChangedListener, IReqNetFinished {

    @BindView(R.id.rl_history)
    View mLayHistory;
    @BindView(R.id.tv_hot)
    TextView mTvHot;
    @BindView(R.id.fl_history)
    FlowLayout mFlHistory;
    @BindView(R.id.fl_hot)
    FlowLayout mFlHot;
    @BindView(R.id.tv_hot_viewpoint)
    TextView mTvHotVp;
    @BindView(R.id.list_hot_viewpoint)
    ListView mLvHotVp;
    @BindView(R.id.lay_search_tips)
    View mLaySearchTips;
    @BindView(R.id.lay_search)
    View mLaySearch;
    @BindView(R.id.tab_select)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Request types sent with the two hot requests; onReqNetFinished reads them back as the handle
     * type to route each reply.
     */
    private static final int TYPE_HOT_PERSON = 2;
    private static final int TYPE_HOT_VIEWPOINT = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_character_search_home;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        initToolbar();
        // Clears the cache before initData reloads history, so nothing left by an earlier instance
        // of this screen is shown.
        CharacterSearchCache.clearAll();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadSearchHistory();
        AdpPersonageSearchPage pagerAdapter = new AdpPersonageSearchPage(getActivity(),getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current tab alive instead of rebuilding them
        // on swipe.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        // Both requests report back to this fragment through onReqNetFinished, and each fills its
        // own cache list, so the order of the replies does not matter.
        requestHotData(TYPE_HOT_PERSON);
        requestHotData(TYPE_HOT_VIEWPOINT);
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        // The host must be an AtyEmpty and an AppCompatActivity; any other host makes these casts
        // throw ClassCastException.
        Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        // Inflated without a parent, so the toolbar layout params are given explicitly in addView
        // below.
        View searchToolbar = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_edittext, null);
        ClearableEdittext editText = searchToolbar.findViewById(R.id.et_search);
        editText.setHint(getResources().getString(R.string.character_search_tip));
        editText.setEditChangedListener(this);
        toolbar.addView(searchToolbar, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //返回按钮
        searchToolbar.findViewById(R.id.tv_search_cancel).setOnClickListener(view -> getActivity().finish());
    }

    /**
     * 请求热门人物/热门观点数据
     */
    private void requestHotData(int requestType) {
        switch (requestType) {
            //热门人物
            case TYPE_HOT_PERSON:
                SimuRequests.getHotSearchPersons(requestType, this);
                break;
            //热门观点
            case TYPE_HOT_VIEWPOINT:
                SimuRequests.getCharacterHotVp(requestType, this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    @Override
    public boolean onXmlBtClick(View view) {
        // The delete icon clears the whole history: a null item makes addSearchHistory empty the
        // list and persist the empty list.
        if (view.getId() == R.id.iv_delete) {
            addSearchHistory(null);
        }
        return super.onXmlBtClick(view);
    }

    /**
     * 刷新搜索历史
     */
    private void loadSearchHistory() {
        // History is stored as a JSON list of PersonageItem under this key; when nothing is
        // stored, the empty default skips parsing.
        String history = FundApp.getApp().getsF().getString("SF_SM_CHARACTER_SEARCH", "");
        // Clears first, so reloading never duplicates entries.
        CharacterSearchCache.historyList.clear();
        if (!StringUtils.isEmpty(history)) {
            List<PersonageItem> list = GsonUtils.toObj(history,new TypeToken<List<PersonageItem>>(){}.getType());
            if (list != null && list.size() > 0) {
                CharacterSearchCache.historyList.addAll(list);
            }
        }
        refreshHistoryVisibility();
        fillFlowLayout(mFlHistory, CharacterSearchCache.historyList, false);
    }

    /**
     * 添加历史搜索
     */
    private void addSearchHistory(PersonageItem item) {
        if (item != null) {
            // Cuts the list to 8 entries only when it holds more than 8, so after the insert below
            // it holds at most 9. Example: 9 entries are cut to 8, and a new id brings the list
            // back to 9.
            if (CharacterSearchCache.historyList.size() > 8) {
                CharacterSearchCache.historyList = CharacterSearchCache.historyList.subList(0, 8);
            }
            // Removing an entry with the same personId keeps ids unique and moves a repeated pick
            // to the front; the break is needed because removing during a for-each loop would
            // otherwise throw ConcurrentModificationException on the next step.
            for (PersonageItem stock : CharacterSearchCache.historyList) {
                if (StringUtils.isEqual(stock.getPersonId(), item.getPersonId())) {
                    CharacterSearchCache.historyList.remove(stock);
                    break;
                }
            }
            CharacterSearchCache.historyList.add(0, item);
        } else {
            CharacterSearchCache.historyList.clear();
        }
        refreshHistoryVisibility();
        fillFlowLayout(mFlHistory, CharacterSearchCache.historyList, false);
        // Every change, including clearing, is written back as JSON; apply() saves asynchronously.
        String historyInfo = GsonUtils.toJson(CharacterSearchCache.historyList);
        FundApp.getApp().getsF().edit().putString("SF_SM_CHARACTER_SEARCH", historyInfo).apply();
    }

    /**
     * 刷新搜索历史view显示
     */
    private void refreshHistoryVisibility() {
        // The history section and its chips are shown only when the list is non-empty.
        mLayHistory.setVisibility(CharacterSearchCache.historyList != null && CharacterSearchCache.historyList.size() != 0 ? View.VISIBLE : View.GONE);
        mFlHistory.setVisibility(CharacterSearchCache.historyList == null || CharacterSearchCache.historyList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> request) {
        // The handle type is the requestType passed in requestHotData.
        int handleType = request.mReqOpt.getHandleType();
        switch (handleType) {
            case TYPE_HOT_PERSON:
                if (request.isSuccess() && request.mData != null) {
                    PersonageHot data = (PersonageHot) request.mData;
                    // Replaces the previous hot persons. The title and chips are shown only when
                    // there is data; after a failure or an empty reply they keep their earlier
                    // state.
                    CharacterSearchCache.hotPersonList.clear();
                    CharacterSearchCache.hotPersonList.addAll(data.getHotPersonList());
                    if (CharacterSearchCache.hotPersonList != null && CharacterSearchCache.hotPersonList.size() > 0) {
                        mTvHot.setVisibility(View.VISIBLE);
                        fillFlowLayout(mFlHot, CharacterSearchCache.hotPersonList, true);
                    }
                }
                break;
            case TYPE_HOT_VIEWPOINT:
                if (request.isSuccess() && request.mData != null) {
                    SmCharacterHotVp data = (SmCharacterHotVp) request.mData;
                    // The cached list is emptied even when the reply has no items, but the title
                    // is made visible only when data arrived.
                    CharacterSearchCache.hotVpList.clear();
                    if (data.getDataList() != null && data.getDataList().size() > 0) {
                        CharacterSearchCache.hotVpList.addAll(data.getDataList());
                        mTvHotVp.setVisibility(View.VISIBLE);
                        bindHotViewpoints(CharacterSearchCache.hotVpList);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onTextChanging(EditText editText, int start, int count) {

    }

    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
        // An emptied field returns to the tips area and redraws history, so picks made during the
        // search appear.
        if (s.length() == 0) {
            mLaySearchTips.setVisibility(View.VISIBLE);
            mLaySearch.setVisibility(View.GONE);
            refreshHistoryVisibility();
            fillFlowLayout(mFlHistory, CharacterSearchCache.historyList, false);
        } else {
            mLaySearchTips.setVisibility(View.GONE);
            mLaySearch.setVisibility(View.VISIBLE);
            // The trimmed keyword is stored in the cache and posted on the bus. Example: typing "
            // " has length 2, so the results layout is shown with an empty keyword "".
            CharacterSearchCache.keyword = s.toString().trim();
            EventBus.get().with("BUS_KEY_SM_CHARACTER_SEARCH_TAB", String.class).postValue(s.toString().trim());
        }
    }

    @Override
    public void onFocusChanged(EditText editText, boolean focus) {

    }

    private void fillFlowLayout(FlowLayout layout, List<PersonageItem> mData, boolean isHot) {
        // Old chips are removed first because this runs on every history change and reply.
        layout.removeAllViews();
        if (mData == null || mData.size() == 0) {
            return;
        }
        LayoutInflater mIyt = LayoutInflater.from(getActivity());
        for (PersonageItem item : mData) {
            View childView = mIyt.inflate(R.layout.item_character_search_hot, null);
            TextView tvName = childView.findViewById(R.id.tv_name);
            tvName.setText(item.getName());
            if (!isHot) {
                // History chip width is the screen width minus 2×15dp, 4×18dp and 10dp, halved,
                // minus 1. Example: on a 1080 px screen where 1 dp is 3 px: (1080 − 90 − 216 − 30)
                // / 2 − 1 = 371 px.
                int width = (SysUtils.getWidth(getActivity()) - DensityUtils.dp2px(15.0F) * 2 - DensityUtils.dp2px(18.0F) * 4 - DensityUtils.dp2px(10.0F)) / 2 - 1;
                tvName.setMaxWidth(width);
            }
            // Only the chip at index 0 of the hot list gets the hot icon.
            if (isHot && mData.indexOf(item) == 0) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.icon_hot), null, null, null);
            }
            // A debounced listener keeps a quick double tap from opening the item twice.
            childView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    openPersonage(item.getPersonId(), item.getName(),item.getType());
                }
            });
            layout.addView(childView);
        }
    }

    private void bindHotViewpoints(List<SmCharacterHotVp.Item> mData) {
        HotVpAdapter adapter = new HotVpAdapter(getActivity(), mData);
        mLvHotVp.setAdapter(adapter);
        mLvHotVp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same cached list that was handed to the adapter, so
                // rows and entries line up.
                SmCharacterHotVp.Item hotVp = CharacterSearchCache.hotVpList.get(position);
                // A viewpoint passes its URL as the id and the fixed type "ZX", so openPersonage
                // takes the openContent branch and records the viewpoint in history.
                openPersonage(hotVp.getUrl(),hotVp.getTitle(),"ZX");
            }
        });
    }

    /**
     * 打开关联人物文章
     */
    private void openPersonage(String personId,String name,String type){
        // An empty type opens the person page by id; otherwise the content is opened by id and
        // type. In both cases the item is added to history afterwards.
        if (StringUtils.isEmpty(type)){
            ArticleNavigator.launchPersonage(this,personId);
        }else{
            ArticleNavigator.openContent(getActivity(),personId,type);
        }
        addSearchHistory(new PersonageItem(personId,name,type));
    }

    @Override
    public void onDestroy() {
        // 清空列表数据
        CharacterSearchCache.clearAll();
        super.onDestroy();
    }
}
