package com.evlavo.fund.chart;

import com.evlavo.fund.chart.common.ChartPoint;
import com.evlavo.fund.chart.proto.HistoryZshbProto;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

import java.util.ArrayList;
import java.util.List;

/**
 * An index's daily changes over dates (HistoryZshb: each trade day's change, zdfd, in percent); the days
 * fetched are kept ({@link ChartPoint#savePoints}) for later charts of the same index. The key is this
 * build's choice.
 */
public class IndexChartRequester {

    public static void requestHistory(final String indexCode, String startDate, String endDate, int handleType,
                                      final IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal("FUND_HISTORYZSHB", HistoryZshbProto.HistoryZshb.class, false, null,
                handleType, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
                        if (res.isSuccess() && res.mData instanceof HistoryZshbProto.HistoryZshb) {
                            List<ChartPoint> points = new ArrayList<>();
                            for (HistoryZshbProto.ZsHbInfo info : ((HistoryZshbProto.HistoryZshb) res.mData).getZsArrayList()) {
                                points.add(new ChartPoint("", info.getZdfd(), info.getJyrq(), 1));
                            }
                            ChartPoint.savePoints(indexCode, points);
                        }
                        callback.onReqNetFinished(res);
                    }
                }, "zsdm", indexCode, "startDate", startDate, "endDate", endDate);
    }
}
