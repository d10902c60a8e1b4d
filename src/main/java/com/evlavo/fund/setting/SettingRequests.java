package com.evlavo.fund.setting;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.setting.customerservice.TinyAiAnswer;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.callback.ReqNetCallback;
import com.evlavo.lib.net.ReqParams;
import com.evlavo.lib.net.ReqResult;

/**
 * The settings pages' requests (written from their callers): the customer-service robot's answer to a question.
 */
public class SettingRequests {

    /** 小i机器人 answers the user's question (TinyAiAnswer). The path is this build's choice. */
    public static void requestTinyAiAnswer(String userId, String question, int handType, ReqNetCallback callback) {
        HttpCaller.getInstance().requestNormal("/main/robot/answer.htm", TinyAiAnswer.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, res -> {
                    ReqNetOpt opt = res.mReqOpt;
                    ReqResult<ReqParams> result = new ReqResult<>(new ReqParams(opt.getReqType(), opt.getTag(), opt.getHandleType()));
                    result.setData(res.mData);
                    result.setErr(res.mErr);
                    callback.onReqNetFinished(result);
                }, "userId", userId, "question", question);
    }
}
