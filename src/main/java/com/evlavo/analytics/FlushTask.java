/*
 * Uploads one batch of buffered events of a single type and reports the outcome to its
 * FlushCallback. Activation events are sent one request each, and the callback gets only the ones
 * that succeeded. Clicks and page views are each converted into one protobuf list message and sent
 * in a single request, so the batch succeeds or fails as a whole. Exceptions, including ones
 * thrown by the callback, are printed and swallowed, so an exception can leave neither callback
 * run.
 */
package com.evlavo.analytics;

import com.evlavo.analytics.util.AppInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.uac.protobuf.AppClick;
import com.evlavo.uac.protobuf.AppPvInfoZj;

import java.util.ArrayList;
import java.util.List;

public class FlushTask implements Runnable {

    private final InfoType type;
    private List<Event> infos;
    private FlushCallback callback;
    /**
     * Filled only for activation events; the other types report the whole input list.
     */
    private List<Event> sentInfos;

    public FlushTask(InfoType type, List<Event> infos, FlushCallback callback) {
        this.type = type;
        this.infos = infos;
        this.callback = callback;
        sentInfos = new ArrayList<Event>();
    }

    @Override
    public void run() {
        if (type == InfoType.ACTIVE_INFO) {
            try {
                for (Event info : infos) {
                    // A failed request does not stop the loop, but an exception ends it and skips
                    // both callbacks.
                    ReqResult<ReqNetOpt> result = RequestSender.sendBytes("appactv.do", AppInfo.toActiveInfo(info.getSegmentation()).toByteArray(), 0, null);
                    if (result != null && result.isSuccess()) {
                        sentInfos.add(info);
                    }
                }
                // Any success counts as sent. For example, if one of three events fails, onSent
                // gets the other two and the failed event is never passed to onSendFailed.
                if (sentInfos.size() != 0) {
                    callback.onSent(sentInfos);
                } else {
                    callback.onSendFailed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == InfoType.CLICK) {
            try {
                AppClick.AppClickInfo.Builder builder = AppClick.AppClickInfo.newBuilder();
                List list = new ArrayList<>();
                for (Event info : infos) {
                    list.add(AppInfo.toClickInfo(info.getSegmentation()));
                }
                builder.addAllClickInfoList(list);
                ReqResult<ReqNetOpt> result = RequestSender.sendBytes("appclick.do", builder.build().toByteArray(), 0, null);
                if (result != null && result.isSuccess()) {
                    callback.onSent(infos);
                } else {
                    callback.onSendFailed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == InfoType.PAGE_VIEW_INFO) {
            try {
                AppPvInfoZj.AppPvInfo.Builder builder = AppPvInfoZj.AppPvInfo.newBuilder();
                List list = new ArrayList<>();
                for (Event info : infos) {
                    list.add(AppInfo.toPvInfo(info.getSegmentation()));
                }
                builder.addAllPvInfoList(list);
                ReqResult<ReqNetOpt> result = RequestSender.sendBytes("appha.do", builder.build().toByteArray(), 0, null);
                if (result != null && result.isSuccess()) {
                    callback.onSent(infos);
                } else {
                    callback.onSendFailed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
