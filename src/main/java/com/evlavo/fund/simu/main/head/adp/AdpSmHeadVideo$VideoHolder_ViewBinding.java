/*
 * Fills the nine view fields of a VideoHolder by looking up ids in one video row: the countdown,
 * live, label, title, start-time, play-count and divider TextViews, the thumbnail ImageView and
 * the countdown container. The holder's bindData relies on all nine being set. Unbind nulls each
 * field in the same set and clears target, and a second unbind throws IllegalStateException.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmHeadVideo$VideoHolder_ViewBinding implements Unbinder {
    private AdpSmHeadVideo.VideoHolder target;

    @UiThread
    public AdpSmHeadVideo$VideoHolder_ViewBinding(AdpSmHeadVideo.VideoHolder target, View source) {
        this.target = target;

        // Each required lookup fails if its id is missing from the row layout, so the layout and
        // these ids must change together.
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_countdown, "field 'mTvCountDown'", TextView.class);
        target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_live, "field 'mTvLive'", TextView.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_label, "field 'mTagTv'", TextView.class);
        target.mIvVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'mIvVideoPic'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_title, "field 'mTvTitle'", TextView.class);
        // The countdown container is cast to LinearLayout, unlike the TextViews around it.
        target.mLayoutCountDown = Utils.findRequiredViewAsType(source, R.id.layout_simu_video_countdown, "field 'mLayoutCountDown'", LinearLayout.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_start_time, "field 'mStartTv'", TextView.class);
        target.mPlayNumTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_play_time, "field 'mPlayNumTv'", TextView.class);
        // mDivideTv is cast to TextView even though bindData only toggles its visibility.
        target.mDivideTv = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'mDivideTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmHeadVideo.VideoHolder target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is cleared here.
        target.mTvCountDown = null;
        target.mTvLive = null;
        target.mTagTv = null;
        target.mIvVideoPic = null;
        target.mTvTitle = null;
        target.mLayoutCountDown = null;
        target.mStartTv = null;
        target.mPlayNumTv = null;
        target.mDivideTv = null;
    }
}
