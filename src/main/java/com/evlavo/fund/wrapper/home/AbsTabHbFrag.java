/*
 * Base for tab fragments of the main activity that drive the shared toolbar from a menu type their
 * subclass supplies, and that may spin an image while the audio player is playing. A subclass
 * returns a type from initJoinPoints, and applyToolbarMenu looks that type up through
 * AtyTbMain.getToolbarMenu. It then sets the title, visibility and back button, but only while
 * this fragment is the activity's current one. The animator built by startRotation starts in
 * onResume and when the fragment is shown, and is cancelled in onPause and when it is hidden.
 * Methods that cast getActivity() to AtyEmpty need the host to be that type.
 */
package com.evlavo.fund.wrapper.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.wrapper.AtyTbMain;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.entity.ToolbarMenu;

/**
 * 要使用代码控制标题和上下文菜单时继承此类
 */
public abstract class AbsTabHbFrag extends AbsHbFrag {

    /**
     * Stays null until startRotation runs, so every lifecycle method checks it before use.
     */
    protected ObjectAnimator rotateAnimator;
    private boolean logined;

    /**
     * Switching tabs by hiding and showing fragments does not call onPause or onResume, so this
     * mirrors them for the animation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (rotateAnimator != null) {
                rotateAnimator.start();
            }

        } else {
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
        }
    }

    /**
     * @param show 显示 actionBar
     */
    protected void getExceptionLayout(boolean show) {

        // isAdded guards the cast and the null activity when this is called after the fragment is
        // detached.
        if (isAdded()) {
            ActionBar bar = ((AtyEmpty) getActivity()).getSupportActionBar();
            if (bar != null) {
                if (show) {
                    bar.show();
                    ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.VISIBLE);
                } else {
                    bar.hide();
                    ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume; a null user info counts as logged out.
        logined = UserManager.getUserInfo() != null && UserManager.getUserInfo().isLogined();
        if (rotateAnimator != null) {
            rotateAnimator.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    private void refreshToolbarMenu() {
        if (null != mRootView) {
            applyToolbarMenu(initJoinPoints());
        }
    }

    /**
     * 按菜单类型设置当前页的工具栏
     */
    protected void applyToolbarMenu(int type) {
        // Wrapping the body in try means a failed cast or lookup is printed and ignored instead of
        // crashing the tab.
        try {
            AtyEmpty activity = (AtyEmpty) getActivity();
            // Hidden tabs return here, so they cannot overwrite the toolbar of the tab that is on
            // screen.
            if (null == activity || !(activity instanceof AtyTbMain) || activity.getCurrentFragment() != this) {
                return;
            }
            ToolbarMenu tm = AtyTbMain.getToolbarMenu(type);
            if (null == tm) {
                LogUtils.d("test", "tm null");
            } else {
                Toolbar toolbar = activity.getToolbar();
                if (null != toolbar) {
                    // Type 2 shows the toolbar and every other type hides it; the divider line is
                    // hidden in both cases.
                    if (type == 2) {
                        toolbar.setVisibility(View.VISIBLE);
                        ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.GONE);
                    } else {
                        toolbar.setVisibility(View.GONE);
                        ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.GONE);
                    }
                    activity.setToolbarTitle(tm.getTitle());
                    setHomeAsUpEnabled(tm.isHasBack());
                    LogUtils.d(TAG, tm.toString());
                }
                LogUtils.d(TAG, "toolbar menu is null");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param toolbar
     */
    protected void styleToolbar(Toolbar toolbar) {
        ((AtyEmpty) getActivity()).setToolbarTitleColor(0xff333333);
        // The caller must pass a non-null toolbar; the title colour is set through the host
        // activity, not on this view.
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(0xfff5f5f9);
        ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.VISIBLE);
    }

    /**
     * @return 工具栏菜单类型
     */
    public abstract int initJoinPoints();

    /**
     * 播放音乐动画
     */
    protected void startRotation(ImageView mImageView) {
        LinearInterpolator lin = new LinearInterpolator();
        // One turn from 0 to 360 degrees every 15000 ms, linear and restarting forever, gives a
        // steady 24 degrees per second.
        rotateAnimator = ObjectAnimator.ofFloat(mImageView, "rotation", 0, 360);
        rotateAnimator.setDuration(15000);
        rotateAnimator.setInterpolator(lin);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The play state is sampled once here; if playback later starts or stops, only the
        // lifecycle callbacks restart or cancel the animation.
        boolean isRuning = XmPlayerManager.getInstance(getActivity()).isPlaying();
        if (rotateAnimator != null) {
            if (isRuning) {
                rotateAnimator.start();
            } else {
                rotateAnimator.cancel();
            }
        }
        // The image is shown only while the player is playing, so a cancelled animation never
        // leaves a frozen image on screen.
        ViewUtils.setVisibility(mImageView, isRuning ? View.VISIBLE : View.GONE);
    }
}
