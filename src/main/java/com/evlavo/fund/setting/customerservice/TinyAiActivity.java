/*
 * Chat screen for the robot assistant, built on the Udesk chat activity. It swaps in its own
 * presenter and adapter and hides input extras and local history. On opening it sends one message
 * so the robot's first reply appears. Once the SDK reports more than two unread messages, the
 * title bar offers a transfer-to-agent button, which hands over to
 * `CustomerServiceHelper.entryChat` and closes this screen.
 */
package com.evlavo.fund.setting.customerservice;

import android.view.View;
import android.widget.ListView;

import cn.udesk.UdeskSDKManager;
import cn.udesk.activity.UdeskChatActivity;
import cn.udesk.model.SurveyOptionsModel;

import com.evlavo.fund.setting.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.DateUtils;

import udesk.core.model.MessageInfo;
import udesk.core.utils.UdeskUtils;

/**
 * 描述:小i机器人
 *<p>
 */
public class TinyAiActivity extends UdeskChatActivity {


    @Override
    protected void initPresenter() {
        // The presenter is created before the SDK token is set, and it picks the same
        // user-id-or-IMEI identity as the helper.
        mPresenter = new TinyAiActivityPresenter(this);
        String uId = UserCache.getInstance().getHboneNo();
        String imei = SysUtils.getImei(this);
        UdeskSDKManager.getInstance().initSdktoken(StringUtils.isEmpty(uId) ? imei : uId);
    }

    @Override
    protected void renderDiffView() {
        // The right title text starts hidden and is shown later by `showTurnTomanBtn`.
        mIsKefuZhuli = true;
        mTitlebar.setLeftTextSequence("客服助理");
        mBotomFramlayout.setVisibility(View.GONE);
        setUdeskImContainerVis(View.GONE);
        mEmojiImg.setVisibility(View.GONE);
        sendBtn.setVisibility(View.VISIBLE);
        mTitlebar.setRightTextVis(View.GONE);
        mTitlebar.setRightTextSequence(getString(R.string.udesk_transfer_persion));
        mTitlebar.setRightViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned transcript is not used by this listener; only the call to
                // `entryChat` and `finish` act on the screen.
                setLatestChatInfo();
                CustomerServiceHelper.entryChat(TinyAiActivity.this, UserCache.getInstance().getHboneNo(), UserCache.getUserInf() == null ? null : UserCache.getUserInf().getNickName());
                finish();

            }
        });
    }

    @Override
    protected void setListView() {
        mChatAdapter = new TinyAiMessageAdapter(this);
        // Always scrolls to the bottom as new robot replies are appended.
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mListView.setAdapter(mChatAdapter);
        // 默认显示一条招呼消息
        if (mPresenter != null) {
            // Passing `sayHello` as true means no send-state change is made for this message,
            // since it never appears in the list as a sent item.
            MessageInfo sendMessage = mPresenter.buildSendMessage("message", System.currentTimeMillis(), "AAAAAAA", "", "", "");
            mPresenter.sendMessageRequest(sendMessage, true);
        }
    }

    @Override
    protected boolean isShowNotSendMsg() {
        boolean send = true;
        // When offline, a toast is shown and false is returned, so the message is not sent.
        if (!UdeskUtils.isNetworkConnected(this)) {
            UdeskUtils.showToast(this, getResources().getString(cn.udesk.R.string.udesk_has_wrong_net));
            send = false;
        }
        return send;
    }

    @Override
    protected void loadHistoryRecords(int stage) {
        //不加载本地记录
    }


    @Override
    protected void toLuanchSurveyView(SurveyOptionsModel surveyOptions) {
    }

    @Override
    protected void showTurnTomanBtn(int unReadMessageCount) {
        // The transfer button is shown only from three unread messages onward; two or fewer keep
        // it hidden.
        if (unReadMessageCount > 2) {
            mTitlebar.setRightTextVis(View.VISIBLE);
        } else {
            mTitlebar.setRightTextVis(View.GONE);
        }
    }

    @Override
    protected void confirmToForm() {
        mTitlebar.getudeskStateImg().setVisibility(View.GONE);
    }

    /**
     * Builds a text transcript of at most the last 20 list items, or returns null when the list is
     * empty or there is no adapter. For example, with 25 items start is 5, so items 5 to 24 are
     * written. A timestamp line is written before the first item and again whenever an item is not
     * in the same period as the one before it. Direction 2 marks robot replies, matching what the
     * presenter sets on received messages.
     */
    private String setLatestChatInfo() {
        if (mChatAdapter != null
            && mChatAdapter.getCount() != 0) {
            StringBuilder sb = new StringBuilder();
            int start = 0;
            if (mChatAdapter.getCount() >= 20) {
                start = mChatAdapter.getCount() - 20;
            }
            for (int i = start; i < mChatAdapter.getCount(); i++) {
                MessageInfo item = mChatAdapter.getItem(i);
                if (i == start) {
                    sb.append(DateUtils.formatTime(item.getTime(), "yyyy-MM-dd HH:mm:ss"))
                            .append("\n");
                } else {
                    sb.append("\n");
                    if (!DateUtils.isSamePeriod(item.getTime(), mChatAdapter.getItem(i - 1).getTime())) {
                        sb.append(DateUtils.formatTime(item.getTime(), "yyyy-MM-dd HH:mm:ss")).append("\n");
                    }
                }
                if (item.getDirection() == 2) {
                    sb.append(
                            "机器人："
                    ).append(
                            item.getMsgContent());
                } else {
                    sb.append(
                            "用户："
                    ).append(
                            item.getMsgContent());
                }
            }
            return sb.toString();
        }
        return null;
    }


}
