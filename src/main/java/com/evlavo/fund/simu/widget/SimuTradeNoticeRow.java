/*
 * Wraps one included notice row so a page can fill its title and content, make the content bold or
 * plain, allow one line or many, and show or hide the whole row. It can also show a tip icon whose
 * click hands the current title text to a listener. bindView must run first, because every other
 * method uses the views it looks up.
 */
package com.evlavo.fund.simu.widget;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.simu.R;

/**
 * One title/content row of the private-fund trade notice (lay_sm_trade_notice_row), bound to an
 * included row view; an enabled tip icon reports the row's title as its type.
 */
public class SimuTradeNoticeRow implements View.OnClickListener {

    public interface OnTipClickListener {
        void onTipClick(View view, String type);
    }

    private View mRoot;
    private TextView mTvTitle;
    private TextView mTvContent;
    private View mIvTip;
    private OnTipClickListener mTipListener;

    public void bindView(View root) {
        mRoot = root;
        mTvTitle = root.findViewById(R.id.tv_notice_title);
        mTvContent = root.findViewById(R.id.tv_notice_content);
        mIvTip = root.findViewById(R.id.iv_notice_tip);
        mIvTip.setOnClickListener(this);
    }

    public void setBold(boolean bold) {
        mTvContent.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setMultiLine(boolean multiLine) {
        mTvContent.setSingleLine(!multiLine);
    }

    public void setContent(String title, String content) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    public void setVisibility(int visibility) {
        mRoot.setVisibility(visibility);
    }

    public void setTipEnabled(boolean enabled, OnTipClickListener listener) {
        // Disabling clears the listener as well as hiding the icon, so onClick does nothing until
        // the tip is enabled again.
        mTipListener = enabled ? listener : null;
        mIvTip.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (mTipListener != null) {
            // The title text is read at click time and used as the type, so it follows the latest
            // setContent.
            mTipListener.onTipClick(v, mTvTitle.getText().toString());
        }
    }
}
