package com.evlavo.fund.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.R;

/**
 * The state page that AbsHbFrag lays over a page's content: 1 load failed, 2 load failed with a
 * retry that calls the refresh listener, 3 no content, 4 network error; showMessage shows a given
 * text and icon instead.
 */
public class PageExceptionLayout extends FrameLayout {

    public interface ExceptionCallback {
        void onRefresh();
    }

    private ImageView iconView;
    private TextView messageView;
    private TextView retryView;
    private LinearLayout contentLay;
    private ExceptionCallback refreshListener;

    public PageExceptionLayout(Context context) {
        super(context);
    }

    public PageExceptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentLay = findViewById(R.id.page_exception_content);
        iconView = findViewById(R.id.page_exception_icon);
        messageView = findViewById(R.id.page_exception_msg);
        retryView = findViewById(R.id.page_exception_retry);
        // the state page takes the taps, so the content below it cannot be used while it shows
        setClickable(true);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    public void setRefreshListener(ExceptionCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setViewVisibility(int state, boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        int msg;
        int icon;
        switch (state) {
            case 3:
                msg = R.string.page_exception_empty;
                icon = R.drawable.page_exception_empty;
                break;
            case 4:
                msg = R.string.page_exception_net;
                icon = R.drawable.page_exception_net;
                break;
            default:
                msg = R.string.page_exception_failed;
                icon = R.drawable.page_exception_failed;
                break;
        }
        messageView.setText(msg);
        iconView.setImageResource(icon);
        iconView.setVisibility(VISIBLE);
        retryView.setVisibility(state == 2 ? VISIBLE : GONE);
        setContentPosition(1, 0);
    }

    /**
     * @param position 1 centres the message, any other value puts it at the top
     */
    public void showMessage(String errMsg, Drawable errIcon, int position, int paddingTop) {
        setVisibility(VISIBLE);
        messageView.setText(errMsg);
        iconView.setImageDrawable(errIcon);
        iconView.setVisibility(errIcon != null ? VISIBLE : GONE);
        retryView.setVisibility(GONE);
        setContentPosition(position, paddingTop);
    }

    private void setContentPosition(int position, int paddingTop) {
        LayoutParams lp = (LayoutParams) contentLay.getLayoutParams();
        lp.gravity = position == 1 ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        contentLay.setLayoutParams(lp);
        contentLay.setPadding(0, paddingTop, 0, 0);
    }

    /** The message text view, under the name the list pages read. */
    public TextView getTvEmpty() {
        return messageView;
    }
}
