/*
 * Shows the ranking list for one top-rank type read from the arguments, with an empty header and a
 * text footer around a ListView. initArgs reads the type, fills the footer texts, installs the
 * adapter and sends the first request, and pull-to-refresh sends the same request again. Results
 * come back to onReqNetFinished, which fills the adapter and shows the footer only when rows
 * exist. A tap on a row opens that product's detail.
 */
package com.evlavo.fund.simu.rank;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmTopRank;
import com.evlavo.fund.simu.entity.SmTopRankHome;
import com.evlavo.fund.simu.entity.SmTopRankTabItem;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSmTopRankList extends FragNewHbList implements IReqNetFinished {
    /**
     * Matched in onReqNetFinished, so only responses to this list's own request are handled.
     */
    private static final int reqHandleType = 1;
    private TopRankAdapter adapter;
    private String ztTypeCode, ztTypeName, ztDesc;
    TextView titleText, descText;
    private View footerView;

    @Override
    protected void initViews(View v, Bundle bundle) {
        super.initViews(v, bundle);
        listView.setDivider(null);
        footerView = getLayoutInflater().inflate(R.layout.include_sm_top_rank_bottom_txt_layout, null);
        // Stays hidden until a non-empty list arrives.
        footerView.setVisibility(View.GONE);
        titleText = footerView.findViewById(R.id.tv_top_title);
        descText = footerView.findViewById(R.id.tv_top_desc);
        listView.addFooterView(footerView);
        // Header and footer are added with no data, so getItemAtPosition returns null for them and
        // onItemClick ignores those taps.
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.include_sm_rank_list_top_empty_layout, null));
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // Without IT_ENTITY the type fields stay null, the footer texts are never set, and the
            // request is sent with a null code.
            SmTopRankTabItem smTopRankTabItem = bundle.getParcelable("IT_ENTITY");
            if (smTopRankTabItem != null) {
                ztTypeCode = smTopRankTabItem.getZtTypeCode();
                ztTypeName = smTopRankTabItem.getZtTypeName();
                ztDesc = smTopRankTabItem.getZtDesc();
                updateHeader();
            }
        }
        adapter = new TopRankAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        getExceptionLayout(true);
        requestRankList();
    }

    private void updateHeader() {
        titleText.setText(ztTypeName);
        String title = titleText.getText().toString();
        String description = StringUtils.isEmpty(ztDesc) ? "" : ztDesc;
        // Joins the title, five spaces, then the description. An empty or null description leaves
        // just the title and the spaces.
        SpannableStringBuilder ssb = new SpannableStringBuilder(title + "     " + description);
        // Color 0x00000000 is fully transparent, so the title part is drawn invisibly and only
        // takes up width. The description is pushed right by the title's width plus the spaces.
        ForegroundColorSpan redSpan = new ForegroundColorSpan(0x00000000);
        ssb.setSpan(redSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        descText.setText(ssb);
    }

    @Override
    public void loadData() {
        setRefreshMode(true, false);
    }

    private void requestRankList() {
        SimuRequests.getDefaultTopZtRank(ztTypeCode, reqHandleType, new NetCallback(this, this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        SmTopRank smTopRank = (SmTopRank) parent.getItemAtPosition(position);
        if (smTopRank != null) {
            ProductRouter.openProductDetail(getActivity(), ProductRouter.ProductType.PROD_SM,
                    smTopRank.getJjdm(), smTopRank.getJjjc(), 0);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The fragment may already be detached when the response arrives, and its views must not
        // be touched then.
        if (getActivity() == null) {
            return;
        }
        if (result.mReqOpt.getHandleType() == reqHandleType) {
            // The loading state and the refresh end on success and failure alike. On failure the
            // adapter keeps its previous rows.
            getExceptionLayout(false);
            refreshLayout.finishRefresh();
            if (result.isSuccess() && result.mData != null) {
                SmTopRankHome topRankHome = (SmTopRankHome) result.mData;
                List<SmTopRank> rankList = topRankHome.getRankList();
                adapter.setItems(rankList, true);
                ViewUtils.setVisibilityIfChanged(footerView, FormatUtils.isEmpty(rankList) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        requestRankList();
    }


}
