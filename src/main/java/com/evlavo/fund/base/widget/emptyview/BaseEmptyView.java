package com.evlavo.fund.base.widget.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The base of the empty/error blocks ({@link CommonExceptionEmptyView}). Pages hand its retry
 * button a callback under any of the names below; all are the one {@code onRetry()} call that
 * {@link CommonExceptionEmptyView#setmRetryCallBack} takes.
 */
public abstract class BaseEmptyView extends LinearLayout {

    public interface RetryCallback extends CommonExceptionEmptyView.RetryCallBack {
    }

    public interface RetryCallBack extends CommonExceptionEmptyView.RetryCallBack {
    }

    public interface RetryListener extends CommonExceptionEmptyView.RetryCallBack {
    }

    public BaseEmptyView(Context context) {
        super(context);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
