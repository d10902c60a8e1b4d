/*
 * Adapter for the messages inside one category. Each MsgListBean becomes a row with a title,
 * content, a relative time, an unread dot, an optional picture and an optional extra panel
 * (constraint1). initView binds the views and builds the dot's rounded background. Each bindData
 * call sets the visibility of the dot, the picture and the panel in every branch, so a reused row
 * does not keep the previous item's state. formatListTime turns the yyyy-MM-dd HH:mm:ss creation
 * time into today, yesterday or short-date text.
 */
package com.evlavo.fund.user.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.net.util.OkhttpParamsUtil;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.MsgListBean;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpHbMessageList extends AdapterProvider<MsgListBean> {
    /**
     * Kept so that MsgListHolder.initView can look up the dot colour cl_ff5736.
     */
    private Context context;

    public AdpHbMessageList(Context mContext, List<MsgListBean> mData) {
        super(mContext, mData);
        this.context = mContext;
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.adp_msg_list_item_view_layout, null);
    }

    @Override
    protected BaseViewHolder<MsgListBean> createViewHolder() {
        return new MsgListHolder();
    }

    public class MsgListHolder extends BaseViewHolder<MsgListBean> {
        @BindView(R.id.iv_msg_pic)
        ImageView mIvMsg;
        @BindView(R.id.tv_msg_title)
        TextView mTvmsgItem;
        @BindView(R.id.tv_msg_content)
        TextView mTvMsgContent;
        @BindView(R.id.tv_msg_time)
        TextView mTvMsgTime;
        @BindView(R.id.view_read)
        View mViewRead;
        @BindView(R.id.constraint1)
        ConstraintLayout constraint1;

        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
            // Hidden from the start. bindData shows it only for trade messages that have a
            // directive.
            constraint1.setVisibility(View.GONE);
            // The unread dot is a 5-radius rounded shape built in code and filled with cl_ff5736.
            mViewRead.setBackground(new ShapeCreator()
                    .setCornerRadius(5.0F)
                    .setColor(ContextCompat.getColor(context, R.color.cl_ff5736))
                    .build());
        }

        @Override
        protected void bindData(MsgListBean data, boolean isSelect) {
            mTvMsgTime.setText(formatListTime(data.getMsgEntity().getCreateDate()));
            //未读或已读
            boolean isReadState = StringUtils.isEqual("1", data.getIsRead());
            // Only an isRead value of exactly "1" counts as read. Any other value shows the unread
            // dot.
            mViewRead.setVisibility(isReadState ? View.GONE : View.VISIBLE);
            //标题
            mTvmsgItem.setText(data.getMsgEntity().getMessagetitle());
            //信息内容
            mTvMsgContent.setText(data.getMsgEntity().getContent());
            //消息展示左图（活动类消息且有图片地址才显示）
            if (StringUtils.isEqual(data.getMsgEntity().getMessageType(), "activity") || StringUtils.isEqual(data.getMsgEntity().getMessageType(), "SXYXX")) {
                // Activity and SXYXX messages show the picture only when picUrl passes isHttpURI.
                // Otherwise the image view is GONE, as it is for every other message type.
                if (OkhttpParamsUtil.isHttpURI(data.getMsgEntity().getPicUrl())) {
                    ViewUtils.setVisibility(mIvMsg, View.VISIBLE);
                    ImageLoader.loadImage(data.getMsgEntity().getPicUrl(), mIvMsg);
                } else {
                    ViewUtils.setVisibility(mIvMsg, View.GONE);
                }
            } else {
                ViewUtils.setVisibility(mIvMsg, View.GONE);
            }
            // The extra panel is shown only for trade messages whose directive is non-empty.
            if (StringUtils.isEqual(data.getMsgEntity().getMessageType(), "trade")) {
                if (TextUtils.isEmpty(data.getMsgEntity().getDirective())) {
                    constraint1.setVisibility(View.GONE);
                } else {
                    constraint1.setVisibility(View.VISIBLE);
                }
            } else {
                constraint1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @描述 格式化列表的时间
     */
    private String formatListTime(String time_str) {
        String time = "";
        if (!TextUtils.isEmpty(time_str)) {
            // Compares the message's date part with getCurrentDate(). On a match the text is 今天
            // plus hour and minute, so a message from 14:05 today reads "今天 14:05".
            if (StringUtils.isEqual(DateUtils.getCurrentDate(), DateUtils.convertFormat(time_str, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))) {
                time = "今天 " + DateUtils.convertFormat(time_str, "yyyy-MM-dd HH:mm:ss", "HH:mm");
            } else {
                long day_value = DateUtils.daysBetween(DateUtils.convertFormat(time_str, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), DateUtils.getCurrentDate(), "yyyy-MM-dd");
                // Only a daysBetween result of exactly 1 shows 昨天. Any other gap falls through to
                // the short date.
                if (day_value == 1) {
                    time = "昨天";
                } else {
                    time = DateUtils.convertFormat(time_str, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                    if (!TextUtils.isEmpty(time) && time.length() > 2) {
                        // Removes the first two characters of yyyy-MM-dd, leaving yy-MM-dd, so the
                        // century digits of the year are dropped.
                        time = time.substring(2);
                    }
                }
            }
        }
        // Stays "" when time_str is empty.
        return time;
    }
}
