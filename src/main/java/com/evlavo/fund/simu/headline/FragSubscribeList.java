/*
 * Shows the user's subscribable columns in a list, with a header row that opens a weeklies screen
 * and a footer that stays hidden until data arrives. loadList sends a HANDLE_LIST request and
 * changeSubscribe sends a HANDLE_SUBSCRIBE request. Both replies arrive in onReqNetFinished, which
 * branches on the handle type. The fields subscribes, lastPeriod, subscribed and allSubscribed are
 * shared between these paths and decide the header text and the update dot. Returning from any
 * screen launched here reloads the list without a loading message.
 */
package com.evlavo.fund.simu.headline;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SubscribeList;
import com.evlavo.fund.simu.entity.SubscribeResult;
import com.evlavo.fund.simu.headline.adp.SubscribeAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 订阅专栏
 */
public class FragSubscribeList extends FragNewHbList implements IReqNetFinished {

    /**
     * Handle types tag each request so onReqNetFinished can tell a list load from a subscription
     * change, so the two values must differ.
     */
    private static final int HANDLE_LIST = 1;
    private static final int HANDLE_SUBSCRIBE = 2;
    /**
     * Request codes for the screens launched from here; onActivityResult does not check which one
     * returned and reloads in every case.
     */
    private static final int REQ_WEEKLIES = 1;
    private static final int REQ_HEADLINE = 2;
    private SubscribeAdapter adapter;
    /**
     * Current columns, replaced on each successful list load; subscription replies flip the flags
     * on these same objects.
     */
    private List<SubscribeList.Subscribe> subscribes = new ArrayList<>();
    private View footerView;
    private TextView moreText;
    private View dotMoreView;
    /**
     * Latest period number parsed from the server's getNewsNum, or 0 when it can't be parsed; it
     * is compared with the value stored when the header was last tapped.
     */
    private int lastPeriod = 0;
    /**
     * True when the server reports all columns subscribed or at least one column is flagged
     * subscribed; it picks the header text.
     */
    private boolean subscribed = false;
    /**
     * Server's all-subscribed flag; while it is true, subscription replies do not recount
     * subscribed.
     */
    private boolean allSubscribed = false;

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        super.initViews(v, savedInstanceState);
        listView.setVerticalScrollBarEnabled(false);

        listView.setDivider(null);
        // Adapter callback: navigate false means the subscribe control was tapped, so an event is
        // tracked and the opposite of the current state is requested; navigate true opens the
        // headline screen and passes the column's command as IT_FROM.
        adapter = new SubscribeAdapter(getActivity(),(subscribe, navigate) -> {
            if (!navigate) {
                AnalyticsHelper.trackEventVarargs(getActivity(), subscribe.isSubscribe() ? "90050" : "90040");
                changeSubscribe(subscribe.getCode(),!subscribe.isSubscribe());
            } else {
                RouterHelper.launchFrag(this,
                        "/sm/FragSmHeadLines", BundleBuilder.build("",
                                "IT_FROM",subscribe.getCommand()),REQ_HEADLINE);
            }
        });
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_subscribe_list_header,null);
        moreText = headerView.findViewById(R.id.tv_more);
        dotMoreView = headerView.findViewById(R.id.dot_more);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_subscribe_list_footer,null);
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        // INVISIBLE keeps the footer's space in the list while hiding it until the first
        // successful load.
        ViewUtils.setVisibilityIfChanged(footerView,View.INVISIBLE);
        headerView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                RouterHelper.launchFrag(FragSubscribeList.this
                        ,"/sm/FragHeadWeeklies", BundleBuilder.build(""),REQ_WEEKLIES);
                // Storing the period marks current updates as seen; it is skipped while lastPeriod
                // is 0 so an earlier stored value is not overwritten with 0.
                if(lastPeriod!=0){
                    GlobalApp.getApp().getsF().edit().putInt("SF_HEADLINE_SUBSCRIBE_LAST_PERIOD",lastPeriod).apply();
                }
                dotMoreView.setVisibility(View.GONE);
                refreshMoreText();
            }
        });
    }

    @Override
    public void loadData() {
        loadList(true);
    }

    /**
     * showLoading is false when reloading after a launched screen returns.
     */
    private void loadList(boolean showLoading) {
        if (showLoading) {
            showLoadingMsg(getString(R.string.loading_1),false,false);
        }
        // An empty user id is sent when no user is cached; the "0" argument is passed as is.
        SimuRequests.getSubscribeListByType(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(), "0",HANDLE_LIST, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies can arrive after the fragment is detached or its activity is closing, so UI work
        // stops there.
        if (null == this.getActivity() || this.getActivity().isFinishing()) {
            return;
        }
        showLoadingDialog(null, 0);
        int handleType = result.mReqOpt.getHandleType();
        switch (handleType) {
            case HANDLE_LIST:
                if (result.isSuccess() && result.mData != null) {
                    // The reference is replaced, and later subscription replies loop over this new
                    // list.
                    subscribes = ((SubscribeList) result.mData).getSubscribeList();
                    adapter.setItems(subscribes, true);
                    ViewUtils.setVisibilityIfChanged(footerView, View.VISIBLE);
                    // Example: if 5 is stored and the server returns newsNum "7", then 5 < 7, so
                    // the update notice and dot appear; if 7 is stored, refreshMoreText runs
                    // instead.
                    int mLastPeriod = GlobalApp.getApp().getsF().getInt("SF_HEADLINE_SUBSCRIBE_LAST_PERIOD", 0);
                    lastPeriod = NumberUtils.parseIntOrDefault(((SubscribeList) result.mData).getNewsNum(), 0);
                    allSubscribed = ((SubscribeList) result.mData).isSubscribe();
                    subscribed=allSubscribed;
                    // When not all columns are subscribed, subscribed becomes true as soon as one
                    // column is flagged.
                    if (!subscribed && subscribes != null && subscribes.size() > 0) {
                        for (SubscribeList.Subscribe subscribeTemp : subscribes) {
                            if (subscribeTemp.isSubscribe()) {
                                subscribed=true;
                                break;
                            }
                        }
                    }
                    if (mLastPeriod <lastPeriod) {
                        moreText.setText("最近有更新哦");
                        dotMoreView.setVisibility(View.VISIBLE);
                    } else {
                        refreshMoreText();
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                break;
            case HANDLE_SUBSCRIBE:
                if (result.isSuccess() && result.mData != null) {
                    // Each successful entry flips the flag of the column or columns with the same
                    // code, and failed entries leave theirs unchanged; flipping matches
                    // changeSubscribe, which only sends codes whose state differs from the target.
                    List<SubscribeResult.Item> resultList = ((SubscribeResult) result.mData).getResultList();
                    if (resultList.size() > 0) {
                        for (SubscribeResult.Item entry : resultList) {
                            if (!entry.isSuccess()) {
                                continue;
                            }
                            for (SubscribeList.Subscribe item : subscribes) {
                                if (StringUtils.isEqual(entry.getCode(), item.getCode())) {
                                    item.setSubscribe(!item.isSubscribe());
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // The header text is recomputed only when not all columns are subscribed and
                    // the update dot is hidden, so the update notice stays until the header is
                    // tapped.
                    if (!allSubscribed&& dotMoreView.getVisibility() != View.VISIBLE) {
                        subscribed = false;
                        for (SubscribeList.Subscribe subscribe : subscribes) {
                            if (subscribe.isSubscribe()) {
                                subscribed = true;
                                break;
                            }
                        }
                        refreshMoreText();
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                break;
        }
    }

    /**
     * Chooses the header prompt: a view prompt once anything is subscribed, otherwise a subscribe
     * prompt.
     */
    private void refreshMoreText() {
        if (subscribed) {
            moreText.setText("点击查看");
        } else {
            moreText.setText("点击订阅");
        }
    }

    /**
     * Without a logged-in user, the login screen opens and nothing is sent. An empty code means
     * bulk: every column whose state differs from the target is collected, comma-joined; with A
     * subscribed and B, C not, subscribe true gives "B,C".
     */
    private void changeSubscribe(String code,boolean subscribe) {
        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
            showLoadingMsg(getString(R.string.loading_1), false, false);
            String subscribeFlag = subscribe ? "1" : "0";
            StringBuilder codes = new StringBuilder();
            if(StringUtils.isEmpty(code)){
                for(SubscribeList.Subscribe item :subscribes){
                    if(item.isSubscribe()!=subscribe){
                        if (codes.length() != 0) {
                            codes.append(",");
                        }
                        codes.append(item.getCode());
                    }
                }
            }else{
                codes.append(code);
            }
            // The reply is delivered to onReqNetFinished under HANDLE_SUBSCRIBE; the "1" argument
            // is passed as is.
            SimuRequests.getColumnSubscribe(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(),
                    "1", subscribeFlag, codes.toString(), HANDLE_SUBSCRIBE, this);
        } else {
            LoginNavigator.launchLogin(getActivity (),null,0,null,128);
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh only ends the refresh animation and sends no request.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any launched screen closes, so the list and header reflect what changed
        // there.
        loadList(false);
    }

    @Override
    public void onDestroyView() {
        // The adapter's callback refers to this fragment, so it is cleared before the view goes
        // away.
        adapter.clearListener();
        super.onDestroyView();
    }
}
