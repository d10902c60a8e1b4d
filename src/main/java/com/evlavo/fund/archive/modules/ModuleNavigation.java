/*
 * Hides the bottom action bar and the right-side icons while the user drags the detail page, and
 * slides them back in once the touch ends and scrolling has settled. bindView wires a
 * NavigationScrollManager to the scroll view and tabs. Its listener marks a scroll as pending and
 * restarts a 500 ms delayed message on each scroll event while the bar is not fixed. The touch
 * listener hides the bars after a vertical drag of at least 100 px. On release it shows them again
 * unless a scroll is pending; in that case the handler shows them after 500 ms with no further
 * scrolling. The four boolean fields are the state shared by these paths.
 */
package com.evlavo.fund.archive.modules;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.navigation.CustomTabLayout;
import com.evlavo.fund.archive.navigation.NavigationScrollManager;

/**
 * @description 导航模块
 */
public class ModuleNavigation extends FundArchiveContract.Module {

    private NestedScrollView scrollRoot;
    private NavigationScrollManager scrollManager;
    private LinearLayout bottomLayout;
    private ImageView newRegisterIcon;
    private ImageView holdLabel;

    /**
     * Every path flips these two flags together, so they always hold the same value.
     */
    private boolean bottomVisible = true;
    private boolean rightVisible = true;
    /**
     * Set by the scroll listener and cleared by the handler; while it is set, a release leaves the
     * bars hidden for the handler to restore.
     */
    private boolean scrollPending = false;
    /**
     * True after a release and false during a large drag or any other action; the handler restores
     * the bars only when it is true.
     */
    private boolean touchActive = false;
    private float touchStartY = 0;

    public ModuleNavigation(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        scrollRoot = view.findViewById(R.id.scroll_root);
        CustomTabLayout tabs = view.findViewById(R.id.tabs);
        View container = view.findViewById(R.id.tab_container);
        bottomLayout = view.findViewById(R.id.ll_bottom);
        holdLabel = view.findViewById(R.id.iv_hold_label);
        newRegisterIcon = view.findViewById(R.id.iv_new_register);

        scrollManager = new NavigationScrollManager(scrollRoot, tabs, container);
        scrollManager.addScrollListener((scrollView, scrollX, scrollY, oldScrollX, oldScrollY, isBarFixed) -> {
            if (!isBarFixed) {
                scrollPending = true;
                // Dropping earlier messages restarts the 500 ms wait, so the restore fires only
                // once scroll events stop arriving for that long.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 500);
            }
        });

        scrollRoot.setOnTouchListener(touchListener);
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getY() - touchStartY) < 100) {
                        // Moves of less than 100 px from the down point are passed to the scroll
                        // view and change no state.
                        return scrollRoot.onTouchEvent(event);
                    }
                    touchActive = false;
                    if (bottomVisible) {
                        slideOutBottom();
                        bottomVisible = !bottomVisible;
                    }
                    if (rightVisible) {
                        slideOutRight();
                        rightVisible = !rightVisible;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the bars come back at once if no scroll is pending; if scroll
                    // events are still arriving, the handler restores them later.
                    touchActive = true;
                    if (scrollPending) {
                        break;
                    }
                    if (!bottomVisible) {
                        slideInBottom();
                        bottomVisible = !bottomVisible;
                    }
                    if (!rightVisible) {
                        slideInRight();
                        rightVisible = !rightVisible;
                    }
                    break;
                default:
                    touchActive = false;
            }
            // Every event is forwarded to the scroll view and its result is returned, so scrolling
            // keeps working under this listener.
            return scrollRoot.onTouchEvent(event);
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                scrollPending = false;
                // After a large drag with the finger still down, the bars stay hidden; the next
                // release handles them.
                if (!touchActive) {
                    return;
                }
                if (bottomVisible && rightVisible) {
                    return;
                }
                slideInBottom();
                slideInRight();
                // Both flags are equal and false here, so flipping both marks the bars as visible
                // again.
                bottomVisible = !bottomVisible;
                rightVisible = !rightVisible;
            }
        }
    };

    public void showNewRegister() {
        // Clears the slide-out transform that hideNewRegister's fill-after keeps, so the icon
        // appears in place.
        newRegisterIcon.clearAnimation();
        newRegisterIcon.setVisibility(View.VISIBLE);
    }

    public void hideNewRegister() {
        newRegisterIcon.setVisibility(View.GONE);
        Animation slide = AnimationUtils.loadAnimation(scrollRoot.getContext(), R.anim.slide_out_right);
        slide.setFillAfter(true);
        newRegisterIcon.startAnimation(slide);
    }

    public NavigationScrollManager getScrollManager() {
        return scrollManager;
    }

    @Override
    protected void onRelease() {
        // Stops a pending restore from animating views after release.
        handler.removeCallbacksAndMessages(null);
    }

    private void slideInBottom() {
        Animation inBottom = AnimationUtils.loadAnimation(scrollRoot.getContext(), R.anim.slide_in_bottom);
        inBottom.setFillAfter(true);
        bottomLayout.startAnimation(inBottom);
        // Made visible right after the animation starts, since slideOutBottom set the bar GONE
        // when its animation ended.
        bottomLayout.setVisibility(View.VISIBLE);
    }

    private void slideOutBottom() {
        Animation outBottom = AnimationUtils.loadAnimation(scrollRoot.getContext(), R.anim.slide_out_bottom);
        outBottom.setFillAfter(true);
        outBottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fillAfter keeps the bar off-screen, and GONE also removes it from the layout.
                bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomLayout.startAnimation(outBottom);
    }

    private void slideInRight() {
        Animation inRight = AnimationUtils.loadAnimation(scrollRoot.getContext(), R.anim.slide_in_right);
        inRight.setFillAfter(true);
        // One Animation instance drives both icons, and only icons that are already visible are
        // animated.
        if (newRegisterIcon.getVisibility() == View.VISIBLE) {
            newRegisterIcon.startAnimation(inRight);
        }
        if (holdLabel.getVisibility() == View.VISIBLE) {
            holdLabel.startAnimation(inRight);
        }
    }

    private void slideOutRight() {
        Animation outRight = AnimationUtils.loadAnimation(scrollRoot.getContext(), R.anim.slide_out_right);
        outRight.setFillAfter(true);
        if (newRegisterIcon.getVisibility() == View.VISIBLE) {
            newRegisterIcon.startAnimation(outRight);
        }
        if (holdLabel.getVisibility() == View.VISIBLE) {
            holdLabel.startAnimation(outRight);
        }
    }
}
