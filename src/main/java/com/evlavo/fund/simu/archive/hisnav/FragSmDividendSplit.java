/*
 * Fragment showing a fund's dividend and split history as one flat list. initData reads the
 * NetWorthBean from the IT_STATUS argument and requests SimuRequests.getDividendFc for its fund
 * code. onReqNetFinished turns the response into DiviSplitData rows through buildDividendList, or
 * shows an empty layout or a retryable error layout. The rows are a dividend heading, a
 * column-title row and dividend rows, followed by the same pattern for splits.
 */
package com.evlavo.fund.simu.archive.hisnav;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.common.entity.DiviSplitData;
import com.evlavo.fund.common.proto.SimuFhFcProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <p>FragSmDividendSplit
 * <p>Package com.evlavo.fund.simu.archive.hisnav
 * <p><p>
 *
 */
public class FragSmDividendSplit extends FragNewHbList implements IReqNetFinished {

    /**
     * Tag matched in onReqNetFinished so only the dividend response is handled.
     */
    private static final int HANDLE_TYPE = 1;
    private DividendSplitAdapter adapter;
    private NetWorthBean netWorth;

    @Override
    protected void initData(Bundle bundle) {
        // If IT_STATUS is absent netWorth is null and requestDividendData returns without a
        // request.
        netWorth = (NetWorthBean) bundle.getSerializable("IT_STATUS");
        if (adapter == null) adapter = new DividendSplitAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        // A transparent selector keeps rows from showing a press highlight, and the null divider
        // removes row separators.
        listView.setSelector(new ColorDrawable(0));
        requestDividendData();
        reportPageView();//页面统计
    }

    @Override
    public void onRefresh() {
        setRefreshMode(false, false);
    }

    /**
     * 请求分红，拆分数据
     */
    private void requestDividendData() {
        // With no fund there is no request, and getExceptionLayout(true) is not called either.
        if (netWorth == null) return;
        // Undone by getExceptionLayout(false) at the start of onReqNetFinished.
        getExceptionLayout(true);
        SimuRequests.getDividendFc(netWorth.getJjdm(),HANDLE_TYPE,this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A response arriving after the activity is gone or finishing is dropped before any view
        // is touched.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Runs for every response, before the handle type is checked.
        getExceptionLayout(false);
        if (result.mReqOpt.getHandleType() == HANDLE_TYPE) {
            if (result.isSuccess()&&result.mData!=null) {
                SimuFhFcProto.SimuFhFcProtoInfo mData = (SimuFhFcProto.SimuFhFcProtoInfo) result.mData;
                if (mData != null) {
                    List<DiviSplitData> list = buildDividendList(mData);
                    if (list.size() == 0) {
                        //空状态
                        showEmptyLayout(true, false, true, false, false);
                        showEmptyInfo(0,getString(R.string.empty_no_data_style2),"");
                    } else {
                        adapter.setData(list, true);
                    }
                }
            } else {
                // On failure or null data the error layout gets a retry callback that hides the
                // empty layout and sends the request again.
                showEmptyLayout(true, true, true, false, true);
                exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                exceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
                    @Override
                    public void onRetry() {
                        showEmptyLayout(false, false, false, false, false);
                        requestDividendData();
                    }
                });
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }

    /***
     * 构建分红、拆分列表数据
     * @param mData info
     * @return List<DiviSplitData>
     */
    private List<DiviSplitData> buildDividendList(SimuFhFcProto.SimuFhFcProtoInfo mData) {
        // Rows are built in a fixed order: dividend heading, its column titles, dividend rows or a
        // placeholder, then split heading, its column titles and split rows.
        List<DiviSplitData> dividList = new ArrayList<>();
        int fhNum = mData.getFhArrayCount();
        // getFhArrayCount is a list size, so the heading rows are added even with zero dividends.
        if (fhNum >= 0) {//fh
            dividList.add(new DiviSplitData("分红"));
            dividList.add(new DiviSplitData("分红日期", "", "每份分红"));
            if (fhNum > 0) {
                for (int i = 0; i < fhNum; i++) {
                    SimuFhFcProto.SimuFhProtoItem fh = mData.getFhArray(i);
                    if (fh != null) {
                        // A result of -9999, the value passed as fallback, is shown as --; any
                        // other bonus gets four decimals, e.g. 0.5 becomes 0.5000.
                        float fhfl = NumberUtils.parseGroupedFloat(fh.getBonus(), -9999.0F);
                        String fhflStr = null;
                        if (fhfl == -9999) fhflStr = "--";
                        else {
                            String fmtStr = NumberUtils.formatFloat(fhfl, "0.0000");
                            fhflStr = fmtStr;
                        }
                        // Only the last dividend row uses the constructor with the extra true;
                        // with 3 items that is i == 2. If the last item is null it is skipped and
                        // no row carries the flag.
                        if (i != (fhNum - 1)) {
                            dividList.add(new DiviSplitData(fh.getFhrq(), "", fhflStr));
                        } else {
                            dividList.add(new DiviSplitData(fh.getFhrq(), "", fhflStr, true));
                        }
                    }
                }
            } else {
                // With no dividends a single 暂无数据 row, built with 2, takes the place of the items.
                dividList.add(new DiviSplitData("暂无数据", 2));
            }
        }
        // Split rows follow with their own heading and column titles; unlike dividends, no
        // placeholder row is added when there are no splits.
        int fhnum = mData.getFcArrayCount();
        if (fhnum >= 0) {
            dividList.add(new DiviSplitData("分拆"));
            DiviSplitData data = new DiviSplitData("分拆日期", "", "拆分比例");
            dividList.add(data);
            for (int i = 0; i < fhnum; i++) {
                SimuFhFcProto.SimuFcProtoItem fh = mData.getFcArray(i);
                if (fh != null) {
                    String kmbl = FormatUtils.formatAmount(fh.getKmbl(), null, "--");
                    // The ratio is shown with ":1" after it, e.g. 2 becomes 2:1, and the fallback
                    // "--" is shown as it is.
                    if (!StringUtils.isEmpty(kmbl) && !"--".equals(kmbl)) kmbl += ":1";
                    dividList.add(new DiviSplitData(fh.getFcrq(), "", kmbl));
                }
            }
        }
        return dividList;
    }


    @Override
    public boolean onTagChanged(int tabPre, int tabCur) {
        if (isVisible()) {
            // Moving from a tab above 1 to tab 1 or lower while visible sends the request again;
            // while visible the method returns true without the superclass.
            if (tabPre > 1 && tabCur <= 1) {
                requestDividendData();
            }
            return true;
        } else {
            return super.onTagChanged(tabPre, tabCur);
        }
    }

    private void reportPageView() {
        AnalyticsHelper.trackPage(getActivity(), "FragNetWorthDividTab_div");
    }

    /**
     * Fed into loadData as the first refresh-mode flag.
     */
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        // Both flags are false here, the same as onRefresh passes.
        setRefreshMode(isPullToRefreshEnabled(), false);
    }
}
