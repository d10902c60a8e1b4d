/*
 * Shows a curated feed of articles mixed with hot people, card tabs and an optional banner,
 * loading data through callback requests and not a view model. Each request carries an id as its
 * handle type, and onReqNetFinished switches on that id to update articleList, personList and the
 * adapter that shares both lists. A refresh goes through REQ_PERSONS, which resets to page 1 and
 * fetches people, card tabs and articles; a load-more fetches only the next article page.
 * Event-bus listeners and onActivityResult patch follow and vote state into the held items in
 * place. A push banner slides in at most once per content id, and the ids already shown are
 * remembered in shared preferences.
 */
package com.evlavo.fund.simu.personage;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.CharacterPush;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.PersonageArticleItems;
import com.evlavo.fund.simu.entity.PersonageCardTabs;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.evlavo.fund.user.UserCache;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 精选
 *
 */
public class FragCharacterChoice extends AbsHbFrag implements IReqNetFinished {

    /**
     * Request ids travel as the handle type and come back in onReqNetFinished to route each
     * result.
     */
    private static final int REQ_ARTICLES = 0X01;
    private static final int REQ_PERSONS = 0X02;
    private static final int REQ_PUSH = 0X03;
    private static final int REQ_CARD_TABS = 0X04;
    /**
     * Used as the page size for both people and articles.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.rv_list)
    RecyclerView mRcView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private AdpCharacterChoice adapter;
    /**
     * 1-based article page, moved forward by load-more and moved back when that page fails.
     */
    private int pageIndex = 1;
    /**
     * Set only from the first-page response; the spacing code does nothing while it is null.
     */
    private PersonageArticleItems articleItems;
    /**
     * Parsed from getRmtjContentSize, with 0 when that value is not a number.
     */
    private int totalArticleCount = 0;
    /**
     * Only ever set to true here, so once tabs arrive their row stays excluded from spacing.
     */
    private boolean hasCardTabs = false;
    /**
     * Both lists are handed to the adapter, so they are cleared and filled in place, never
     * replaced.
     */
    private List<PersonageArticleItem> articleList = new ArrayList();
    private List<PersonageItem> personList = new ArrayList();
    private SpacesItemDecoration spacesDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_character_choice;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(RefreshEvent refreshLayout) {
                // Load-more passes REQ_CARD_TABS, and requestData fetches people and tabs only for
                // REQ_PERSONS. So this call fetches just the next article page, for example page 2
                // after page 1.
                pageIndex++;
                requestData(REQ_CARD_TABS);
            }

            @Override
            public void onRefresh(RefreshEvent refreshLayout) {
                pageIndex = 1;
                requestData(REQ_PERSONS);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        registerFollowListener();
        registerVoteListener();
    }

    private void initViews() {
        adapter = new AdpCharacterChoice(this, articleList, personList);
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcView.setAdapter(adapter);
        mRcView.setHasFixedSize(false);
        mRcView.getItemAnimator().setChangeDuration(0);
        spacesDecoration = new SpacesItemDecoration(DensityUtils.dp2px(10));
        mRcView.addItemDecoration(spacesDecoration);

        // The first load also asks for the push banner and shows a loading message, which the
        // first result hides.
        requestData(REQ_PERSONS);
        requestCharacterPush();
        showLoadingMsg(getString(R.string.loading), true, true);
    }

    private void requestData(int reqId) {
        String userId = UserCache.getCurrentUser().getHboneNo();
        if (REQ_PERSONS == reqId) {
            // Resetting the page here makes the article request below always ask for page 1 on a
            // refresh.
            pageIndex = 1;
            SimuRequests.getHotCharacters(userId, String.valueOf(pageIndex), String.valueOf(PAGE_SIZE), "2", null, REQ_PERSONS, new NetCallback(this, this));
            SimuRequests.getPersonCard(userId, REQ_CARD_TABS, new NetCallback(this, this));
        }
        // Articles are requested for every request id.
        SimuRequests.getCharacterArticles(userId, String.valueOf(pageIndex), String.valueOf(PAGE_SIZE), REQ_ARTICLES, new NetCallback(this, this));
    }

    private void requestCharacterPush() {
        SimuRequests.getCharacterPush(REQ_PUSH, this);
    }

    /**
     * A first page replaces the list only when it brings items, so an empty first page keeps the
     * old rows. Paging stops when a page is empty or the list reaches the total. For example, with
     * a total of 45, pages of 20 and 20 make 40 and paging continues; a third page of 5 makes 45
     * and load-more is turned off. A total of 0 stops after any page.
     */
    private void appendArticles(List<PersonageArticleItem> items) {
        if (items != null && items.size() > 0) {
            if (pageIndex == 1) {
                articleList.clear();
            }
            articleList.addAll(items);
        }
        if (items == null || items.isEmpty() || articleList.size() >= totalArticleCount) {
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.finishLoadMore(0);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishLoadMore(100);
            mRefreshLayout.setEnableLoadMore(true);
        }
        updateSpacesDecoration();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Results that arrive after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int reqId = result.mReqOpt.getHandleType();
        // Every result hides the loading message, whichever request it belongs to.
        showLoadingDialog(null, 0);
        switch (reqId) {
            case REQ_ARTICLES:
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.finishLoadMore(100);
                if (result.isSuccess() && result.mData != null) {// 资讯列表数据
                    PersonageArticleItems pageItems = (PersonageArticleItems) result.mData;
                    if (pageIndex == 1) {
                        articleItems = pageItems;
                        totalArticleCount = NumberUtils.parseIntOrDefault(articleItems.getRmtjContentSize(), 0);
                        adapter.setArticleItems(articleItems);
                    }
                    appendArticles(pageItems.getRmtjContentList());
                } else {
                    // A failed load-more moves the page back, so the next attempt asks for the
                    // same page again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                break;
            case REQ_PERSONS:
                if (result.isSuccess() && result.mData != null) {// 人物列表数据
                    PersonageItems personItems = (PersonageItems) result.mData;
                    // Whether the hot section is hidden follows the response's isFocusAll flag.
                    adapter.setHotHidden(personItems.isFocusAll());
                    // The list is cleared even when the new response has no people.
                    personList.clear();
                    if (personItems.getPersonList() != null && personItems.getPersonList().size() > 0) {
                        personList.addAll(personItems.getPersonList());
                    }
                    updateSpacesDecoration();
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQ_CARD_TABS:
                if (result.isSuccess() && result.mData != null) {
                    PersonageCardTabs tabs = (PersonageCardTabs) result.mData;
                    // Tabs are applied only when non-empty, so an empty later response leaves the
                    // earlier tabs shown.
                    if (tabs.getCardTabs() != null && tabs.getCardTabs().size() > 0) {
                        adapter.setCardTabs(tabs);
                        hasCardTabs = true;
                        updateSpacesDecoration();
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQ_PUSH:
                if (result.isSuccess() && result.mData != null) {// push数据
                    CharacterPush characterPush = (CharacterPush) result.mData;
                    showPushBanner(characterPush);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据数据源更新分割线
     */
    private void updateSpacesDecoration() {
        // Banner and card-tab rows get no spacing. Their positions come from the adapter, so this
        // must run again whenever persons, tabs or articles change.
        if (articleItems == null) {
            return;
        }
        List<Integer> excludePositions = new ArrayList<>();
        if (articleItems.hasBanner1()) {
            excludePositions.add(adapter.getBannerPosition());
        }
        if (hasCardTabs) {
            excludePositions.add(adapter.getCardPosition());
        }
        spacesDecoration.setExcludedPositions(excludePositions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map is keyed by person id, with true meaning followed. People and articles are both
        // updated, but only article-list indexes are passed to notifyItemsChanged. The map is then
        // cleared so the same changes are not applied twice.
        HashMap<String, Boolean> changes = ArticleNavigator.getFollowChanges();
        if (changes == null || changes.size() <= 0) {
            return;
        }
        for (int i = 0; i < personList.size(); i++) {
            if (changes.get(personList.get(i).getPersonId()) != null) {
                // Maps false to "0" and true to "1", the same as the article loop below.
                personList.get(i).setIsFollow(!changes.get(personList.get(i).getPersonId()) ? "0" : "1");
            }
        }
        List<Integer> notifyIndexes = new ArrayList<>();
        for (int i = 0; i < articleList.size(); i++) {
            if (changes.get(articleList.get(i).getPersonId()) != null) {
                articleList.get(i).setIsFollow(changes.get(articleList.get(i).getPersonId()) ? "1" : "0");
                notifyIndexes.add(i);
            }
        }
        adapter.notifyItemsChanged(notifyIndexes);
        ArticleNavigator.clearFollowChanges();
    }

    @Override
    public boolean onPageEvent(int eventId, Bundle bundle) {
        // Event 64 reloads from page 1, but only when a user is logged in.
        if (eventId == 64 && UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
            pageIndex = 1;
            requestData(REQ_PERSONS);
        }
        return super.onPageEvent(eventId, bundle);
    }


    private void registerFollowListener() {
        // Ignored when there are no people, no logged-in user, or a payload that is not a
        // PersonageItem. Every article by that person gets the new follow flag, but only the first
        // matching person gets the flag and follower count.
        EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION_SPECIAL").observe(this, o -> {
            if (personList == null || personList.size() == 0 ||
                    UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
                return;
            }
            if(o == null || !(o instanceof PersonageItem)){
                return;
            }

            PersonageItem personageItem = (PersonageItem) o;
            String personId = personageItem.getPersonId();
            boolean attentionStatus = personageItem.getIsFollow();
            String fansCount = personageItem.getFollowCount();
            for (PersonageArticleItem articles : articleList) {
                if (StringUtils.isEqual(articles.getPersonId(), personId)) {
                    articles.setIsFollow(attentionStatus ? "1" : "0");
                }
            }
            for (PersonageItem persons : personList) {
                if (StringUtils.isEqual(persons.getPersonId(), personId)) {
                    persons.setIsFollow(attentionStatus ? "1" : "0");
                    persons.setFollowCount(fansCount);
                    break;
                }
            }
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }

        });
    }

    private void registerVoteListener() {
        // The payload is an article as JSON. The first article with the same vote id gets its
        // status and both rates, and only that index is notified.
        EventBus.getInstance().with("BUS_KEY_SM_CHARACTER_ARTICLE_VOTE", String.class).observe(this, s -> {
            if (StringUtils.isEmpty(s)) {
                return;
            }
            PersonageArticleItem voteArticle = GsonUtils.toObj(s, PersonageArticleItem.class);
            List<Integer> notifyPosition = new ArrayList<>();
            for (int i = 0; i < articleList.size(); i++) {
                PersonageArticleItem article = articleList.get(i);
                if (StringUtils.isEqual(voteArticle.getVoteId(), article.getVoteId())) {
                    article.setStatus(voteArticle.getStatus());
                    article.setRate1(voteArticle.getRate1());
                    article.setRate2(voteArticle.getRate2());
                    notifyPosition.add(i);
                    break;
                }
            }
            adapter.notifyItemsChanged(notifyPosition);
        });
    }

    private void showPushBanner(CharacterPush characterPush) {
        // Holds a comma-separated list of content ids whose banner was already shown.
        String prefKey = "SF_SM_CHARACTER_PUSH_TIME";
        String contentId = SharedPrefsHelper.getPrefs().getString(prefKey, "");
        // Skips an empty content id or one already shown. For example, with "a1,b2" stored, b2 is
        // skipped and c3 is shown, then stored as "a1,b2,c3".
        if (StringUtils.isEmpty(characterPush.getContentId()) ||
                (!StringUtils.isEmpty(contentId) && Arrays.asList(contentId.split(",")).contains(characterPush.getContentId()))) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_character_push, null, false);
        ((ViewGroup) ((AtyEmpty) getActivity()).getContentLayout().getParent()).addView(view);
        TextView contentTv = view.findViewById(R.id.tv_content);
        contentTv.setText(characterPush.getTitle());
        // Margins of 10dp on each side are set only when the parent supplied margin-capable
        // params.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMarginStart(DensityUtils.dp2px(10));
            params.setMarginEnd(DensityUtils.dp2px(10));
        }
        // The banner slides down from 100dp above its place over 600ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -DensityUtils.dp2px(100), 0);
        animator.setDuration(600);
        animator.start();

        view.findViewById(R.id.lay_push).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ArticleNavigator.openContent(getActivity(), characterPush.getContentUrl(), characterPush.getType());
                AnalyticsHelper.trackEventVarargs(getActivity(), "72170");
            }
        });

        // The banner hides itself after 5000ms unless the activity is gone by then.
        view.postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            view.setVisibility(View.GONE);
        }, 5000);

        // The comma is added only when ids are already stored, so the first id is saved without a
        // leading separator.
        SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(), prefs -> {
            StringBuilder contentIdString = new StringBuilder(contentId);
            if (!StringUtils.isEmpty(contentId)) {
                contentIdString.append(",");
            }
            contentIdString.append(characterPush.getContentId());
            prefs.putString(prefKey, contentIdString.toString());
            return null;
        });
    }

    /**
     * 是否需要检测登录
     */
    @Override
    public boolean needsLoginCheck() {
        return true;
    }
}
