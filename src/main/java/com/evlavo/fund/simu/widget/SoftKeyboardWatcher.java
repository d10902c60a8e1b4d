package com.evlavo.fund.simu.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells its listener when the soft keyboard opens or closes over an activity: on each layout of
 * the window's content it compares the visible frame with the content's height, and a hidden
 * strip taller than 100dp counts as the keyboard (the test FragOneKeyConfig uses).
 */
public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    private final View rootView;
    private Listener listener;
    private boolean shown;

    public SoftKeyboardWatcher(Activity activity) {
        rootView = activity == null ? null : activity.getWindow().getDecorView();
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int hidden = rootView.getBottom() - r.bottom;
        boolean nowShown = hidden > 100 * rootView.getResources().getDisplayMetrics().density;
        if (nowShown != shown) {
            shown = nowShown;
            if (listener != null) {
                if (nowShown) {
                    listener.onKeyboardShow(hidden);
                } else {
                    listener.onKeyboardHide(hidden);
                }
            }
        }
    }
}
