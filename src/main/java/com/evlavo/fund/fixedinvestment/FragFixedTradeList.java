/*
 * Loads the current user's plan list when the page's data phase starts, and again whenever a plan
 * page returns OK. The reply handler splits the list into running and stopped plans. It shows the
 * empty view when both are empty; otherwise it builds a fresh adapter keyed by section type. A row
 * click reads the section and the plan from the row's view tags and passes them to openPlan, which
 * picks the target page.
 */
package com.evlavo.fund.fixedinvestment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.entity.FixedTradeInfo;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's fixed-investment plans (定投管理): the running ones, then the stopped ones, as
 * {@link AdpFixedTradeRecycleView} lays them out (its sections sit at positions 0 and 1, so the
 * running section is always given). A plan opens its contract page: a stopped one the stop page, a
 * take-profit one the take-profit page, any other the plan detail; the list reloads when that page
 * returns OK.
 */
public class FragFixedTradeList extends AbsHbFrag implements IReqNetFinished {
    /**
     * Request codes that keep this page's two flows apart: REQ_PLAN_LIST is checked against the
     * handle type in onReqNetFinished, and REQUEST_DETAIL against the request code in
     * onActivityResult.
     */
    private static final int REQ_PLAN_LIST = 1;
    private static final int REQUEST_DETAIL = 2;

    private RecyclerView listView;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fixed_trade_list;
    }

    @Override
    protected void initViews(View root, Bundle args) {
        listView = root.findViewById(R.id.rv_fixed_list);
        emptyView = root.findViewById(R.id.tv_empty);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData(Bundle args) {
        requestPlans();
    }

    private void requestPlans() {
        // Without an hboneNo no request is sent at all, so the list and empty views keep whatever
        // state they already have.
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (TextUtils.isEmpty(hboneNo)) {
            return;
        }
        // "1": the ended plans are asked for too.
        FundTradeApi.requestSavingPlanList(hboneNo, "1", REQ_PLAN_LIST, new NetCallback(this, this));
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Drops replies that arrive after the fragment is detached, and replies with any other
        // handle type on this callback.
        if (getActivity() == null || result.mReqOpt.getHandleType() != REQ_PLAN_LIST) {
            return;
        }
        // A failed or empty reply leaves the previous list on screen; no error view is shown here.
        if (!result.isSuccess() || result.mData == null) {
            return;
        }
        FixedTradeInfo info = (FixedTradeInfo) result.mData;
        // A null running list becomes an empty one so the running section can always be built; a
        // null or empty stopped list just leaves that section out.
        List<FixedTradeItem> running = info.getIngPlanList() == null ? new ArrayList<FixedTradeItem>() : info.getIngPlanList();
        List<FixedTradeItem> stopped = info.getEndPlanList();
        boolean hasStopped = stopped != null && stopped.size() > 0;
        if (running.size() == 0 && !hasStopped) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Keys are the adapter's section types; the running section is put in even when it is
        // empty.
        SparseArrayCompat<HomeItem> sections = new SparseArrayCompat<>();
        sections.put(AdpFixedTradeRecycleView.TYPE_NORMAL, new HomeItem<>(AdpFixedTradeRecycleView.TYPE_NORMAL, running));
        if (hasStopped) {
            sections.put(AdpFixedTradeRecycleView.TYPE_STOP, new HomeItem<>(AdpFixedTradeRecycleView.TYPE_STOP, stopped));
        }
        // Each successful reply sets a new adapter, so a reload replaces the list instead of
        // merging into it.
        listView.setAdapter(new AdpFixedTradeRecycleView(getActivity(), sections, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object section = v.getTag(AbsHbRecyAdapter.TAG_POSITION);
                Object data = v.getTag(AbsHbRecyAdapter.TAG_DATA);
                if (data instanceof FixedTradeItem) {
                    // The row's section tag alone decides "stopped": only a row tagged TYPE_STOP
                    // opens the stop page, whatever the plan's own fields say.
                    openPlan((FixedTradeItem) data, Integer.valueOf(AdpFixedTradeRecycleView.TYPE_STOP).equals(section));
                }
            }
        }));
    }

    private void openPlan(FixedTradeItem item, boolean stopped) {
        String page;
        if (stopped) {
            page = "/gm/FragFixedTradeDetailStop";
        } else if (item.isZY()) {
            page = "/gm/FragFixedTradeZydtDetail";
        } else {
            page = "/gm/FragFixedTradeDetail";
        }
        // Launched for a result, so a plan page that changes the plan can trigger a reload through
        // onActivityResult.
        RouterHelper.launchFrag(this, page, BundleBuilder.build("定投合约", "IT_ENTITY", item), REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_DETAIL with RESULT_OK reloads; any other result leaves the list as it is.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            requestPlans();
        }
    }
}
