/*
 * Shows one block of a private fund's key indicators (ranking by period, historical net values, or
 * risk test results), chosen by the "IT_FROM" argument. initArgs reads that source and the fund id
 * from the nested "IT_ENTITY" bundle, then loadData sets up the list with a matching header and
 * adapter and sends one request tagged with a handle type. onReqNetFinished routes each reply by
 * that handle type, turns it into list rows and switches between the list and the empty text. The
 * progress bar is shown before the request and hidden when a reply arrives.
 */
package com.evlavo.fund.simu.archive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.fund.common.proto.SimuRiskProto;
import com.evlavo.fund.common.proto.SimujjhbProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.adapter.AdpSmIndexArchievementRank;
import com.evlavo.fund.simu.archive.adapter.AdpSmIndexHistoryValue;
import com.evlavo.fund.simu.archive.adapter.AdpSmIndexRiskTest;
import com.evlavo.fund.simu.entity.ArchievementRank;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>私募档案-》关键指标
 */
public class FragSmIndex extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle types attached to each request and read back in onReqNetFinished; they differ from
     * the source codes 0 to 2 held in fromType.
     */
    private static final int TYPE_ACHIEVEMENT_RANK = 1;//类别------1-成绩排名
    private static final int TYPE_HISTORY_VALUE = 2;//类别------2-历史净值
    private static final int TYPE_RISK_TEST = 3;//类别------3-风险测试

    @BindView(R.id.lv_sm_index)
    MoreItemLayout lvSmIndex;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Stays -1 when no arguments arrived, which stops loadData from doing anything.
     */
    private int fromType = -1;
    /**
     * Only the first page of five net values is requested; neither value is changed anywhere in
     * this class.
     */
    private int pageIndex = 1;//页码
    private int pageSize = 5;//页大小
    private String itemId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_index;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initArgs(Bundle bd) {
        // With no arguments, nothing is requested and the list keeps its initial state.
        if (bd != null) {
            fromType = bd.getInt("IT_FROM");
            Bundle bundle = bd.getBundle("IT_ENTITY");
            if (bundle != null) {
                itemId = bundle.getString("IT_ID");
            }

            // Loading starts as soon as the arguments are applied, so the bound views must already
            // exist when initArgs runs, because loadData uses lvSmIndex.
            loadData();
        }
    }

    private void loadData() {
        // Both an id and a source are required. A source outside 0 to 2 that gets past this check
        // shows the loading bar but sends no request, so the bar stays visible.
        if (!TextUtils.isEmpty(itemId) && fromType != -1) {
            showLoading(true);
            //来源: 0-成绩排名, 1-历史净值, 2-风险测试
            switch (fromType) {
                case 0:
                    // Ranking view: at most six rows are shown before the more control. Tapping
                    // more asks the parent archive fragment to open the full performance history
                    // and logs an analytics event.
                    lvSmIndex.setMaxShowCount(6)
                            .setHeaderLayout(R.layout.com_list_sm_achievement_rank_title)
                            .setExpandMode(4)
                            .setAdapter(new AdpSmIndexArchievementRank(getActivity(), null))
                            .setOnMoreClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The cast assumes the host is a FragSmArchiveChild; the null
                                    // check only covers a fragment without a parent.
                                    FragSmArchiveChild parentFragment = (FragSmArchiveChild) getParentFragment();
                                    if (parentFragment != null) {
                                        parentFragment.openHistoryPerformance();
                                        AnalyticsHelper.trackEventVarargs(getActivity(), "72820");
                                    }
                                }
                            });
                    lvSmIndex.getListView().setFocusable(false);
                    SimuRequests.getSmLsHb(itemId, TYPE_ACHIEVEMENT_RANK, this);
                    break;
                case 1:
                    // The net value view is set up like the ranking view, but its more action
                    // opens the net worth list with false.
                    lvSmIndex.setMaxShowCount(6)
                            .setHeaderLayout(R.layout.com_list_sm_history_value_title)
                            .setExpandMode(4)
                            .setAdapter(new AdpSmIndexHistoryValue(getActivity(), null))
                            .setOnMoreClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragSmArchiveChild parentFragment = (FragSmArchiveChild) getParentFragment();
                                    if (parentFragment != null) {
                                        parentFragment.openNetWorthList(false);
                                        AnalyticsHelper.trackEventVarargs(getActivity(), "72840");
                                    }
                                }
                            });
                    lvSmIndex.getListView().setFocusable(false);
                    // Page 1 and size 5 are sent as the strings "1" and "5" through
                    // String.valueOf.
                    CommonRequests.getHistoryFundNetValue(itemId, "1", String.valueOf(pageIndex),
                            String.valueOf(pageSize),
                            TYPE_HISTORY_VALUE, this);
                    break;
                case 2:
                    // The risk view sets only a header and an adapter: no row limit, no expand
                    // mode and no more listener.
                    lvSmIndex.setHeaderLayout(R.layout.com_list_sm_risk_test_title)
                            .setAdapter(new AdpSmIndexRiskTest(getActivity(), null));
                    lvSmIndex.getListView().setFocusable(false);
                    SimuRequests.getRiskProto(itemId,TYPE_RISK_TEST,this);
                    break;
            }
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // The handle type chosen in loadData decides which branch casts mData. A reply with any
        // other type only hides the progress bar.
        int handleType = reqResult.mReqOpt.getHandleType();

        showLoading(false);
        switch (handleType) {
            case TYPE_ACHIEVEMENT_RANK:
                // A failed request is handled like a missing body, so the empty text is shown.
                SimujjhbProto.Simujjhb mData = reqResult.isSuccess() ? (SimujjhbProto.Simujjhb) reqResult.mData : null;
                if (mData != null) {
                    List<ArchievementRank> list = new ArrayList<>();

                    // Five fixed periods are added in display order. Each pairs the fund's return
                    // with a "rank/count" string and the peer return for that period.
                    list.add(new ArchievementRank("今年以来",
                            mData.getHbjn(),
                            joinRankPair(mData.getTlpmjn(), mData.getTlpmjnsl()),
                            mData.getTlhbjn()));
                    list.add(new ArchievementRank("近三月",
                            mData.getHb3Y(),
                            joinRankPair(mData.getTlpm3Y(), mData.getTlpm3Ysl()),
                            mData.getTlhb3Y()));
                    list.add(new ArchievementRank("近六月",
                            mData.getHb6Y(),
                            joinRankPair(mData.getTlpm6Y(), mData.getTlpm6Ysl()),
                            mData.getTlhb6Y()));
                    list.add(new ArchievementRank("近一年",
                            mData.getHb1N(),
                            joinRankPair(mData.getTlpm1N(), mData.getTlpm1Nsl()),
                            mData.getTlhb1N()));
                    list.add(new ArchievementRank("近三年",
                            mData.getHb3N(),
                            joinRankPair(mData.getTlpm3N(), mData.getTlpm3Nsl()),
                            mData.getTlhb3N()));
                    //显示列表
                    ViewUtils.setVisibilityIfChanged(tvEmpty, View.GONE);
                    ViewUtils.setVisibilityIfChanged(lvSmIndex, View.VISIBLE);
                    // The more control is turned on only when there is data to show.
                    lvSmIndex.setNeedMore(true);
                    lvSmIndex.setMeasureData(list);
                } else {
                    ViewUtils.setVisibilityIfChanged(tvEmpty, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(lvSmIndex, View.GONE);
                }

                break;
            case TYPE_HISTORY_VALUE:
                HistoryFundNetValueOfPageProtos.HistoryFundNetValueOfPage fundNetValue = reqResult.isSuccess()
                        ? (HistoryFundNetValueOfPageProtos.HistoryFundNetValueOfPage) reqResult.mData : null;
                List dataList = null;
                if (fundNetValue != null) {
                    dataList = fundNetValue.getInfoList();
                }
                // An empty info list is handled like a failed request, so the empty text replaces
                // the list.
                if (dataList != null && !dataList.isEmpty()) {
                    //显示列表
                    ViewUtils.setVisibilityIfChanged(tvEmpty, View.GONE);
                    ViewUtils.setVisibilityIfChanged(lvSmIndex, View.VISIBLE);
                    lvSmIndex.setNeedMore(true);
                    lvSmIndex.setMeasureData(dataList);
                } else {
                    ViewUtils.setVisibilityIfChanged(tvEmpty, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(lvSmIndex, View.GONE);
                }
                break;
            case TYPE_RISK_TEST:
                SimuRiskProto.SimuRiskProtoInfo proto = reqResult.isSuccess()?(SimuRiskProto.SimuRiskProtoInfo)reqResult.mData:null;
                List list = null;
                if (proto != null){
                    list = proto.getDataArrayList();
                }
                if (list != null && !list.isEmpty()){
                    //显示列表
                    ViewUtils.setVisibilityIfChanged(tvEmpty, View.GONE);
                    // Risk rows are passed to the list as they are, without turning on the more
                    // control.
                    lvSmIndex.setMeasureData(list);
                } else {
                    ViewUtils.setVisibilityIfChanged(tvEmpty, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(lvSmIndex, View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins the rank and the peer count as "rank/count" and replaces each blank part with "--".
     * For example, ("12","300") gives "12/300", and ("", null) gives "--/--" because
     * TextUtils.isEmpty treats null as empty.
     */
    private String joinRankPair(String rankLevel, String rankValue) {
        return new StringBuilder().append(TextUtils.isEmpty(rankLevel) ? "--" : rankLevel).append("/")
                .append(TextUtils.isEmpty(rankValue) ? "--" : rankValue)
                .toString();
    }

    /**
     * 显示正在处理
     */
    private void showLoading(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        ViewUtils.setVisibilityIfChanged(pbLoading, show ? View.VISIBLE : View.GONE);
    }
}
