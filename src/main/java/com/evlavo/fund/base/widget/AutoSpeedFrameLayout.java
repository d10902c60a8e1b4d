/*
 * Wraps a fragment's content view in a full-size frame and calls a page-drawn listener after each
 * draw pass until the lifecycle pauses. wrap stores the listener, and until it runs the listener
 * is null and draws notify nothing. Each dispatchDraw draws the children and then calls
 * notifyPageReady. On ON_PAUSE the frame unregisters itself and sets paused, which ends callbacks
 * for good. The static helpers forward to wrap and notifyPageReady and ignore the JoinPoint.
 */
package com.evlavo.fund.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.base.frag.AbsPagePerformanceFrag;
import com.evlavo.lib.utils.Logger;

import org.aspectj.lang.JoinPoint;

public class AutoSpeedFrameLayout extends FrameLayout implements LifecycleObserver {

    /**
     * Set only on ON_PAUSE and never cleared.
     */
    private boolean paused;
    private AbsPagePerformanceFrag.PageDrawListener performanceListener;


    public AutoSpeedFrameLayout(@NonNull Context context) {
        super(context);
        // Only a LifecycleOwner context gets pause tracking; otherwise paused stays false and
        // every draw notifies.
        if (context instanceof LifecycleOwner) {
            Logger.debug("AutoSpeedFrameLayout", "AutoSpeedFrameLayout init context = " + context);
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public AutoSpeedFrameLayout(@NonNull Context context, @Nullable LifecycleOwner lifecycleOwner) {
        super(context);
        if (null != lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        Logger.debug("AutoSpeedFrameLayout", "AutoSpeedFrameLayout init context = " + context + " lifecycleOwner = " +
                lifecycleOwner);
    }

    private void notifyPageReady() {
        if (paused) {
            return;
        }

        AbsPagePerformanceFrag.PageDrawListener listener = performanceListener;
        if (null != listener) {
            listener.onPageDrawn();
        }
    }


    /**
     * 将contentView放入framelayout中，最终返回一个framelayout
     *
     * @param object              fragment的contentView
     * @param performanceListener 性能监测回调接口
     * @return 包裹后的framelayout
     */
    public View wrap(@NonNull View object, AbsPagePerformanceFrag.PageDrawListener performanceListener) {
        this.performanceListener = performanceListener;
        // The frame takes the content's place in the parent with the content's own params, while
        // the content fills the frame.
        if (object.getLayoutParams() != null) {
            setLayoutParams(object.getLayoutParams());
        }
        addView(object, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * 每次绘制后通知回调，直到页面暂停
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        notifyPageReady();
    }

    /** The body of wrap as the trace aspect runs it (AutoSpeedFrameLayoutRunner). */
    static View bindAroundBody(AutoSpeedFrameLayout layout, View object,
                               AbsPagePerformanceFrag.PageDrawListener performanceListener, JoinPoint joinPoint) {
        return layout.wrap(object, performanceListener);
    }

    /** The body of notifyPageReady as the trace aspect runs it (AutoSpeedFrameLayoutUpdater). */
    static void dispatchAroundBody(AutoSpeedFrameLayout layout, JoinPoint joinPoint) {
        layout.notifyPageReady();
    }

    /**
     * Removing the observer makes this run at most once per registration.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
        this.paused = true;
    }

}
