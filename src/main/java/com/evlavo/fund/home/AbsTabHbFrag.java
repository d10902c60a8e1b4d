/*
 * Base class for fragments shown as bottom-tab pages. It adds toolbar control and an optional
 * endless rotation animation. The animator built by startRotation is started when the fragment
 * resumes or is unhidden, and cancelled when it is paused or hidden. onResume also caches the
 * login state, which applyToolbarMenu reads for tab index 4. applyToolbarMenu takes the title and
 * back-button setting from the host's per-index ToolbarMenu and acts only when the host is
 * AtyTbMain showing this fragment.
 */
package com.evlavo.fund.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.google.a.a.a.a.a.a_2;
import com.evlavo.aty.AtyTbMain;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.user.UserManager;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.entity.ToolbarMenu;

/**
 * 功能：底部为Tab的页面的基类
 *
 */
public abstract class AbsTabHbFrag extends AbsHbFrag {
    /**
     * Refreshed on each onResume; it is false when there is no current user.
     */
    private boolean mIsLogined;

    protected ObjectAnimator mAnimator;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mAnimator != null) {
                mAnimator.start();
            }
        } else {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
    }

    /**
     * 设置标题栏显示与隐藏
     *
     * @param visible ture为显示，false为隐藏
     */
    protected void setToolbarShown(boolean visible) {
        // isAdded guards against a null activity; the cast assumes the host is an AtyEmpty.
        if (isAdded()) {
            ActionBar actionBar = ((AtyEmpty) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                if (visible) {
                    actionBar.show();
                    ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.VISIBLE);
                } else {
                    actionBar.hide();
                    ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsLogined = UserManager.getCurrentUser() != null && UserManager.getCurrentUser().isLogined();
        if (mAnimator != null) {
            mAnimator.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * Skips the toolbar update until the root view exists.
     */
    private void refreshCurrentTab() {
        if (mRootView != null) {
            applyToolbarMenu(getTabIndex());
        }
    }

    protected void applyToolbarMenu(int index) {
        try {
            AtyEmpty aty = (AtyEmpty) getActivity();
            if ((aty != null) && (aty instanceof AtyTbMain)) {
                // Only the fragment the host is currently showing may change the shared toolbar,
                // so a hidden tab cannot overwrite it.
                if (aty.getCurrentFragment() != this) {
                    return;
                }
                ToolbarMenu tm = AtyTbMain.getToolbarMenu(index);
                if (tm == null) {
                    LogUtils.log("test", "tm null");
                    return;
                }
                Toolbar toolbar = aty.getToolbar();
                if (toolbar != null) {
                    // Index 2 shows the toolbar without its line. Index 4 styles it only when
                    // logged in and otherwise leaves it as it is. All other indexes hide both the
                    // toolbar and the line.
                    if (index == 2) {
                        toolbar.setVisibility(View.VISIBLE);
                        ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.GONE);
                    } else if (index == 4) {
                        if (mIsLogined) {
                            styleToolbar(toolbar);
                        }
                    } else {
                        toolbar.setVisibility(View.GONE);
                        ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.GONE);
                    }
                    aty.setToolbarTitle(tm.getTitle());
                    showBackButton(tm.isHasBack());
                    LogUtils.log(TAG, tm.toString());
                }
                LogUtils.log(TAG, "toolbar menu is null");
            }
        } catch (Exception e) {
            a_2.b(e);
        }
    }

    protected void styleToolbar(Toolbar toolbar) {
        ((AtyEmpty) getActivity()).setToolbarTextColor(0xff333333);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(0xfff5f5f9);

        ((AtyEmpty) getActivity()).mToolbarLine.setVisibility(View.VISIBLE);
    }

    /**
     * Subclasses report their tab position, which refreshCurrentTab passes to applyToolbarMenu.
     */
    public abstract int getTabIndex();

    protected void startRotation(ImageView v) {
        LinearInterpolator animInterpolator = new LinearInterpolator();
        // mAnimator is replaced on each call, and the lifecycle methods then start or cancel only
        // the newest one.
        mAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
        // One full 0-to-360 turn takes 15 s and repeats without end.
        mAnimator.setDuration(15000);//设置动画运行的时长
        mAnimator.setInterpolator(animInterpolator);//设置差值器
        mAnimator.setRepeatMode(ValueAnimator.RESTART);//设置重复播放
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // 判断当前播放状态设置显示与隐藏
        boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
        if (mAnimator != null) {
            if (isPlaying) {
                mAnimator.start();
            }else {
                mAnimator.cancel();
            }
        }
        ViewUtils.setVisibility(v, isPlaying ? View.VISIBLE : View.GONE);
    }
}
