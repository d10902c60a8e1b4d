/*
 * Base for tab fragments that keeps the status bar color and an optional, endlessly rotating icon
 * in step with visibility. Showing or resuming the tab restyles the status bar and starts the
 * rotation, while hiding or pausing cancels it. onResume asks the visible tab to refresh through
 * onResumeRefresh. The class also toggles the host's action bar and title, and slides a view
 * vertically.
 */
package com.evlavo.fund.common;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.provider.ISmProvider;

public abstract class AbsTabHbFrag extends AbsHbFrag {
    /**
     * Null until bindRotateView; every lifecycle hook checks for null before touching it.
     */
    public ObjectAnimator rotationAnimator;
    public boolean titleVisible = true;
    /**
     * Current slide animation, kept so that a new slide cancels one still running.
     */
    protected ObjectAnimator translationAnimator = null;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires on both hide and show; updateStatusBar itself skips a fragment that is not
        // visible.
        this.tryUpdateStatusBar();
        if (!hidden) {
            if (this.rotationAnimator != null) {
                this.rotationAnimator.start();
            }
        } else if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
        }

    }

    protected void setActionBarVisible(boolean visible) {
        if (this.isAdded() && this.getActivity() != null) {
            // Assumes the host is an AtyEmpty; the cast fails for any other activity.
            ActionBar actionBar = ((AtyEmpty) this.getActivity()).getSupportActionBar();
            if (actionBar != null) {
                if (visible) {
                    actionBar.show();
                    ((AtyEmpty) this.getActivity()).titleLayout.setVisibility(View.VISIBLE);
                } else {
                    actionBar.hide();
                    ((AtyEmpty) this.getActivity()).titleLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.tryUpdateStatusBar();
        // Starts the rotation whenever an animator exists, even if bindRotateView had cancelled
        // it.
        if (this.rotationAnimator != null) {
            this.rotationAnimator.start();
        }
        // the tab shown refreshes on coming back; a hidden tab refreshes when shown (onHiddenChanged)
        if (!isHidden()) {
            onResumeRefresh();
        }
    }

    /** The shown tab came back (onResume): a page reloads what may have changed meanwhile. */
    protected void onResumeRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
        }

    }

    // only once the root view exists
    private void tryUpdateStatusBar() {
        if (getRootView() != null) {
            this.updateStatusBar();
        }
    }

    protected void updateStatusBar() {
        // Also requires isVisible, so a hidden tab never recolors the bar.
        if (this.getActivity() != null && this.isVisible()) {
            StatusBarUtils.setStatusBarColor(this.getActivity(), ContextCompat.getColor(this.getActivity(), R.color.cl_F5F5F9), true);
        }

    }

    public void bindRotateView(final ImageView view) {
        LinearInterpolator lin = new LinearInterpolator();
        // One full turn every 15 seconds at constant speed; repeat mode 1 restarts each cycle from
        // 0, and count -1 repeats without end.
        this.rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, 360.0F});
        this.rotationAnimator.setDuration(15000L);
        this.rotationAnimator.setInterpolator(lin);
        this.rotationAnimator.setRepeatMode(1);
        this.rotationAnimator.setRepeatCount(-1);
        ISmProvider smProvider = ARouter.getInstance().navigation(ISmProvider.class);
        // Rotation and visibility depend on the provider reporting audio playing; when no provider
        // is found, both treat audio as not playing.
        boolean isSmachine = smProvider != null ? smProvider.isAudioPlaying(this.getActivity()) : false;
        if (this.rotationAnimator != null) {
            if (isSmachine) {
                this.rotationAnimator.start();
            } else {
                this.rotationAnimator.cancel();
            }
        }

        // The icon is shown only while audio plays and is GONE otherwise.
        ViewUtils.setVisibilityIfChanged(view, isSmachine ? View.VISIBLE : View.GONE);
    }

    public void slideView(View view, int direction) {
        // Cancels first, so two animators never drive translationY at once.
        if (this.translationAnimator != null && this.translationAnimator.isRunning()) {
            this.translationAnimator.cancel();
        }

        if (direction == 0) {
            // Direction 0 slides the view from its current offset back to 0.
            this.translationAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY(), 0.0F});
        } else if (direction == 1) {
            // Direction 1 slides the view down past its own height plus 40 dp: a 120 px view at
            // density 2 ends at 200 px.
            this.translationAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY(), (float) (view.getHeight() + DensityUtils.dip2px(40.0F))});
        }

        if (this.translationAnimator != null) {
            this.translationAnimator.start();
        }

    }
}
