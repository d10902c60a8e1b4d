/*
 * Presenter for the robot chat. It forwards each message text to the app's robot-answer request
 * instead of the Udesk server. In the callback it marks the sent message as succeeded or failed
 * and appends the answer as a received message. Agent lookup and message saving are left empty.
 */
package com.evlavo.fund.setting.customerservice;

import android.content.Context;

import cn.udesk.presenter.ChatActivityPresenter;
import cn.udesk.presenter.IChatActivityView;

import com.evlavo.fund.setting.SettingRequests;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.callback.ReqNetCallback;
import com.evlavo.lib.net.ReqParams;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;

import udesk.core.model.MessageInfo;
import udesk.core.utils.UdeskIdBuild;

/**
 * 描述: 请求小i机器人
 *<p>
 */
public class TinyAiActivityPresenter extends ChatActivityPresenter {

    public TinyAiActivityPresenter(IChatActivityView chatView) {
        super(chatView);
    }

    @Override
    protected void sendMessageRequest(MessageInfo msg) {
        // Ordinary sends go through the two-argument form with `sayHello` false, so their send
        // state is updated.
        sendMessageRequest(msg, false);
    }

    @Override
    public void sendMessageRequest(final MessageInfo msg, final boolean sayHello) {
        // The context is captured once; the callback does nothing if it is null.
        final Context mContext = mChatView.getContext();
        String userId = UserCache.getInstance().getHboneNo();
        // The user id falls back to the IMEI when empty, matching the identity used by the
        // activity and helper.
        SettingRequests.requestTinyAiAnswer(StringUtils.isEmpty(userId) ? SysUtils.getImei(mContext) : userId, msg.getMsgContent(), 1, new ReqNetCallback() {
            @Override
            public void onReqNetFinished(ReqResult<ReqParams> result) {
                if (mContext != null) {
                    // The call counts as a success only when the request succeeded and the payload
                    // is a `TinyAiAnswer`; anything else is treated as a failure.
                    if (result.isSuccess() && result.mData instanceof TinyAiAnswer) {
                        if (!sayHello) {
                            // State 1 is set on success and 3 on failure, keyed by the id of the
                            // message that was sent.
                            mChatView.changeImState(msg.getMsgId(), 1);
                        }
                        TinyAiAnswer answer = (TinyAiAnswer) result.mData;
                        MessageInfo messageInfo =
                                buildReceiveMessage(
                                        answer.isHtml() ? "rich" : "message",
                                        System.currentTimeMillis(),
                                        answer.getContent(),
                                        ""
                                );
                        mChatView.addMessage(messageInfo);
                    } else {
                        if (!sayHello) {
                            mChatView.changeImState(msg.getMsgId(), 3);
                        }
                    }
                }
            }
        });
    }

    /**
     * Direction 2 marks the message as incoming, which the activity's transcript uses to label
     * robot lines.
     */
    private MessageInfo buildReceiveMessage(String msgType, long time, String msgContent, String localPath) {
        MessageInfo answer = new MessageInfo();
        //消息类型
        answer.setMsgtype(msgType);
        //时间
        answer.setTime(time);
        answer.setMsgId(UdeskIdBuild.buildMsgId());
        answer.setDirection(2);
        answer.setReadFlag(0);
        answer.setMsgContent(msgContent);
        // A play flag of -1 and a duration of 0 describe a message that has no audio.
        answer.setPlayflag(-1);//未播放
        answer.setLocalPath(localPath);
        answer.setDuration(0L);
        return answer;
    }

    @Override
    public void getAgentInfo(String agentId) {

    }

    @Override
    public void saveMessage(MessageInfo messageInfo) {

    }
}
