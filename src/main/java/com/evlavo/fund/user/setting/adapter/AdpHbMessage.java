/*
 * Adapter for the message-category list. Each MsgTypeBean becomes one row with an icon chosen by
 * message type, an unread-count badge, a title, a time and a content preview. AdapterProvider gets
 * the row from createItemView and the holder from createViewHolder. initView binds the holder's
 * views, and bindData then fills them from the bean, using getIconRes for the icon and
 * formatMessageTime for the year-aware time text.
 */
package com.evlavo.fund.user.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.component.widgets.BubbleTextView;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.MsgTypeBean;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * @描述 消息适配器
 */
public class AdpHbMessage extends AdapterProvider<MsgTypeBean> {

    public AdpHbMessage(Context mContext, List<MsgTypeBean> mData) {
        super(mContext, mData);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        // The layout is inflated with a null parent, so layout_* attributes on the root of
        // item_msg_detail are not applied from a parent.
        return mLayoutInflater.inflate(R.layout.item_msg_detail, null);
    }

    @Override
    protected BaseViewHolder<MsgTypeBean> createViewHolder() {
        return new MsgHolder();
    }

    public class MsgHolder extends BaseViewHolder<MsgTypeBean> {
        @BindView(R.id.ivIconMsg)
        ImageView mIvIcon;
        @BindView(R.id.tv_notice_count)
        BubbleTextView mTvNoticeNum;
        @BindView(R.id.tvMsgName)
        TextView mTvMsgName;
        @BindView(R.id.tvMsgTime)
        TextView mTvMsgTime;
        @BindView(R.id.tvMsgDetail)
        TextView mTvMsgDetail;

        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(MsgTypeBean data, boolean isSelect) {
            mIvIcon.setBackgroundResource(getIconRes(data.getMessageType()));
            //消息数红点
            if (data.getNum() == 0) {
                // INVISIBLE rather than GONE keeps the badge's space, so rows with and without
                // unread messages line up the same way.
                mTvNoticeNum.setVisibility(View.INVISIBLE);
            } else {
                mTvNoticeNum.setVisibility(View.VISIBLE);
                // Counts above 99 are shown as "...": 100 prints "...", while 99 prints "99".
                if (data.getNum() > 99) {
                    mTvNoticeNum.setText("...");
                } else {
                    mTvNoticeNum.setText(String.valueOf(data.getNum()));
                }
            }
            //信息标题
            mTvMsgName.setText(data.getTitle());
            //信息时间（相对邮件列表，其他年份都显示年份）
            mTvMsgTime.setVisibility(StringUtils.isEmpty(data.getCreateDate()) ? View.GONE : View.VISIBLE);
            mTvMsgTime.setText(formatMessageTime(data.getCreateDate()));
            //信息内容
            mTvMsgDetail.setText(data.getContent());
        }
    }



    /**
     * 格式化消息时间（相对邮件列表，其他年份都显示年份）
     */
    private String formatMessageTime(String time) {
        // The current year is read from the "serverTime" entry in getsF(), with the device clock
        // as the default. The same-year check therefore follows the stored server time when one is
        // present.
        String nowYear = DateUtils.formatTimestamp(FundApp.getApp().getsF().getLong("serverTime", System.currentTimeMillis()), "yyyy");
        String msgYear = DateUtils.formatTime(time, "yyyy-MM-dd HH:mm:ss", "yyyy");
        // When the years match, the year is dropped. The M月d日 pattern has no zero padding, so
        // month 03 and day 05 print as 3月5日. When the years differ or cannot be compared, the full
        // form with the year is used.
        if (!StringUtils.isEmpty(nowYear) && StringUtils.isEqual(nowYear, msgYear)) {
            return DateUtils.formatTime(time, "yyyy-MM-dd HH:mm:ss", "M月d日");
        } else if (!StringUtils.isEmpty(time)) {
            return DateUtils.formatTime(time, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日");
        } else {
            // Reached when the years do not match and time is empty.
            return "--";
        }
    }

    /**
     * @descr 设置icon
     */
    private int getIconRes(String messageType) {
        /*
        sys	系统通知
        report	风测报告
        activity	活动
        trade	交易
        strategy	策略速递
        comment	我的评论
        netvalue净值提醒
        questionRemind定投
        SXYXX另类投资消息
        userQuestionnaire 用户等级
         */
        int iconId = R.drawable.icon_message_system;
        // The checks run in order and the first match wins. A type that matches none keeps the
        // system icon set above. Both report and userQuestionnaire map to the same report icon.
        if (StringUtils.isEqual("sys", messageType)) {
            iconId = R.drawable.icon_message_system;
        } else if (StringUtils.isEqual("report", messageType)) {
            iconId = R.drawable.icon_message_report;
        } else if (StringUtils.isEqual("activity", messageType)) {
            iconId = R.drawable.icon_message_activity;
        } else if (StringUtils.isEqual("trade", messageType)) {
            iconId = R.drawable.icon_message_jy;
        } else if (StringUtils.isEqual("strategy", messageType)) {//策略速递
            iconId = R.drawable.icon_message_clzh;
        } else if (StringUtils.isEqual("comment", messageType)) {//评论
            iconId = R.drawable.icon_message_comment;
        } else if (StringUtils.isEqual("netvalue", messageType)) {//获取净值
            iconId = R.drawable.icon_message_netvalue;
        } else if (StringUtils.isEqual("questionRemind", messageType)) {
            iconId = R.drawable.icon_message_question;
        } else if (StringUtils.isEqual("SXYXX", messageType)) {//获取另类
            iconId = R.drawable.icon_message_sxy;
        } else if (StringUtils.isEqual("userQuestionnaire", messageType)) {//获取用户等级
            iconId = R.drawable.icon_message_report;
        }
        return iconId;
    }
}
