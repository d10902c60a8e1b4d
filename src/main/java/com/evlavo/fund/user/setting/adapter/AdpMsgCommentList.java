/*
 * Adapter for the comment-notification list. Each NewMsgCommentInfo.Comment becomes a row with the
 * reply time, the replier's name, the reply text and the user's own content from
 * getMyDisplayContent. When the reply type is "1", an image span draws a praise icon after the
 * reply text. Other types show the plain text.
 */
package com.evlavo.fund.user.setting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.NewMsgCommentInfo;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.widget.DrawableImageSpan;

import java.util.List;

/**
 * @描述 评论
 */
public class AdpMsgCommentList extends AdapterProvider<NewMsgCommentInfo.Comment> {

    public AdpMsgCommentList(Context mContext, List<NewMsgCommentInfo.Comment> mData) {
        super(mContext, mData);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.adp_msg_comment_list_item, null);
    }

    @Override
    protected BaseViewHolder<NewMsgCommentInfo.Comment> createViewHolder() {
        return new MsgListHolder();
    }

    public class MsgListHolder extends BaseViewHolder<NewMsgCommentInfo.Comment> {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(NewMsgCommentInfo.Comment entity, boolean isSelect) {
            mTvDate.setText(entity.getReplyTime());
            mTvName.setText(entity.getReplyName());
            String comment = entity.getReplyContent();
            //赞了
            if (StringUtils.isEqual(entity.getReplyType(), "1")) {
                Drawable mDrawable = ContextCompat.getDrawable(mTvDesc.getContext(), R.drawable.icon_comment_praise);
                // The drawable needs explicit bounds at its intrinsic size, because the span draws
                // it using its bounds.
                mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                // Two spaces are appended so that the last one can be replaced by the icon while
                // the first keeps a gap. For example, a 4-character reply becomes 6 characters,
                // and the span covers index 5 to 6.
                SpannableString spannableString = new SpannableString(comment +"  ");
                DrawableImageSpan mImageSpan = new DrawableImageSpan(mDrawable);
                // SPAN_INCLUSIVE_EXCLUSIVE over exactly the final character replaces only that
                // space with the icon.
                spannableString.setSpan(mImageSpan, spannableString.length() - 1, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvDesc.setText(spannableString);
            } else {
                mTvDesc.setText(comment);
            }

            mTvContent.setText(entity.getMyDisplayContent());
        }
    }
}
