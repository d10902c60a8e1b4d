/*
 * Shows up to three entries of one ranking type in a list. initData installs an empty adapter,
 * shows the progress bar and sends one request tagged with REQ_RANK_TYPE. onReqNetFinished matches
 * that tag, hides the bar, trims the returned list and hands it to the adapter. The type code is
 * read only from the "IT_ENTITY" parcelable of the saved state bundle, so it stays null when there
 * is no saved state.
 */
package com.evlavo.fund.simu.security;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmTopRank;
import com.evlavo.fund.simu.entity.SmTopRankHome;
import com.evlavo.fund.simu.entity.SmTopRankTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部榜单列表页
 */
public class FragSmSecurityTopRankList extends AbsHbFrag implements IReqNetFinished {
    @BindView(R.id.lv_top_rank)
    ListView mLvTopRank;
    @BindView(R.id.pb)
    ProgressBar mPb;

    private String typeCode;
    /**
     * Holds the rows last given to the adapter; it is refilled in place on each successful
     * response.
     */
    private List<SmTopRank> rankItems = new ArrayList<>();

    /**
     * Handle type sent with the request and checked in the callback to recognise its result.
     */
    private static final int REQ_RANK_TYPE = 1;
    private SecurityTopRankAdapter rankAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_security_rank_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            SmTopRankTabItem item = savedInstanceState.getParcelable("IT_ENTITY");
            if (item != null) {
                typeCode = item.getZtTypeCode();
            }
        }
        rankAdapter = new SecurityTopRankAdapter(getActivity(), null);
        mLvTopRank.setAdapter(rankAdapter);
        mPb.setVisibility(View.VISIBLE);
        SimuRequests.getTopZtRankList(typeCode, "1", REQ_RANK_TYPE, new NetCallback(this, this));
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (getActivity() == null) {
            return;
        }
        if (result.mReqOpt.getHandleType() == REQ_RANK_TYPE) {
            // The bar is hidden on every finish of this request, whether it failed or not.
            mPb.setVisibility(View.GONE);
            if (result.isSuccess() && result.mData != null) {
                SmTopRankHome rankHome = (SmTopRankHome) result.mData;
                List<SmTopRank> items = rankHome.getRankList();
                if (items != null) {
                    // Example: a list of 5 ranks keeps indices 0 to 2, and a list of 2 is kept
                    // whole.
                    if (items.size() > 3) {
                        //最多显示前三
                        items = items.subList(0, 3);
                    }
                    rankItems.clear();
                    rankItems.addAll(items);
                    rankAdapter.setItems(rankItems, true);
                }
            }
        }
    }

    @Override
    protected void initViews(View fragView, Bundle savedInstanceState) {

    }

}
