/*
 * Shows a paged list of hot persons. pageIndex tracks the page: refresh resets it to 1, loadMore
 * increments it, and a failed reply rolls it back. Replies replace the list on page 1 and append
 * on later pages, then decide whether more pages can load. Follow changes posted on the event bus
 * update the matching row in place.
 */
package com.evlavo.fund.simu.personage;

import android.os.Bundle;

import com.evlavo.fund.base.frag.FragNewHbRecycler;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点人物
 **/
public class FragRecommendHotList extends FragNewHbRecycler implements IReqNetFinished {

    private List<PersonageItem> personList = new ArrayList<>();
    private AdpCharacterItem adapter;
    private String type;
    /**
     * One-based page number; a failed reply rolls it back so the next loadMore retries the same
     * page.
     */
    private int pageIndex = 1;
    private static final int REQUEST_TYPE_LIST = 1;
    private static final int PAGE_SIZE = 20;
    public static final String TYPE_DEFAULT = "1";
    public static final String[] CATEGORY_CODES = {"", "smjy", "ctdl", "sjlx", "hgsx"};

    @Override
    protected void initData(Bundle savedInstanceState) {
        ArticleNavigator.init();
        if (savedInstanceState != null) {
            // type is only restored from saved state; otherwise it stays null and the request
            // falls back to TYPE_DEFAULT.
            type = savedInstanceState.getString("IT_TYPE");
        }
        adapter = new AdpCharacterItem(this, personList);
        recyclerView.setAdapter(adapter);
        // Passing 2 resets to page 1; any other value keeps pageIndex, as loadMore does by passing
        // 4.
        requestList(2);
        setRefreshListener();
    }

    private void requestList(int dataType) {
        if (2 == dataType) {
            pageIndex = 1;
        }
        // An empty type sends TYPE_DEFAULT with a null or empty type; otherwise it sends ""
        // together with the type.
        SimuRequests.getHotCharacters(UserCache.getCurrentUser().getHboneNo(), String.valueOf(pageIndex), String.valueOf(PAGE_SIZE),
                StringUtils.isEmpty(type) ? TYPE_DEFAULT : "", type, REQUEST_TYPE_LIST, this);
    }

    @Override
    public void loadData() {
        setRefreshLoadEnabled(false, true);
    }

    @Override
    public void loadMore() {
        pageIndex++;
        requestList(4);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList(2);
    }

    /**
     * 更新数据
     */
    private void updateList(List<PersonageItem> data) {
        if (null != data) {
            // Page 1 replaces the list; later pages append to it.
            if (pageIndex == 1) {
                personList.clear();
            }
            personList.addAll(data);
        }
        // More pages are assumed while the total is a multiple of 20 and the last reply was
        // non-empty. Example: 40 after two full pages keeps load-more on; 35 turns it off; an
        // empty reply turns it off even at 40.
        if (personList.size() % PAGE_SIZE == 0 && data != null && data.size() != 0) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore(100);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore(0);
            refreshLayout.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> request) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        // Stops the refresh and resets the footer first; on failure the footer stays with no-more
        // set to false.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore(100);
        if (request.isSuccess() && request.mData != null) {
            PersonageItems data = (PersonageItems) request.mData;
            updateList(data.getPersonList());
        } else {
            // Page 1 is never rolled back below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public boolean onPageEvent(int event, Bundle bund) {
        // Event 64 with a logged-in user reloads from page 1.
        if (event == 64 && UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
            pageIndex = 1;
            requestList(2);
        }
        return super.onPageEvent(event, bund);
    }

    private void setRefreshListener() {
        // For a follow change on the bus, the first row with the same personId gets its follow
        // flag set to "1" or "0" and its count copied, and only that row is redrawn.
        com.evlavo.fund.base.bus.EventBus.get().with("BUS_KEY_SIM_CHARACTER_ATTENTION").observeEvent(this, data -> {
            if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                if (data != null && data instanceof PersonageItem) {
                    PersonageItem item = (PersonageItem) data;
                    String personId = item.getPersonId();
                    Boolean isFollow = item.getIsFollow();
                    String followCount = item.getFollowCount();
                    if (!StringUtils.isEmpty(personId)) {
                        if (personList == null || personList.size() == 0) {
                            return;
                        }
                        for (PersonageItem person : personList) {
                            if (StringUtils.isEqual(person.getPersonId(), personId)) {
                                person.setIsFollow(isFollow ? "1" : "0");
                                person.setFollowCount(followCount);
                                adapter.notifyItemChanged(personList.indexOf(person));
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }
}
