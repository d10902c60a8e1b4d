/*
 * Binds ten view fields of a FragVideoPlayer to views found by id under a source view, and clears
 * them again on unbind. The constructor looks up each required view and casts it to its field's
 * type. unbind nulls the same fields and drops the target, so each binding can be released only
 * once.
 */
package com.evlavo.fund.simu.video.tencent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class FragVideoPlayer_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private FragVideoPlayer target;

    @UiThread
    public FragVideoPlayer_ViewBinding(FragVideoPlayer target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is absent under source
        // or the view has another type, and the quoted field text names the field that failed.
        target.mTextBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTextBack'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_video_player, "field 'mSeekBar'", SeekBar.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'mLoadingView'", ProgressBar.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_Play, "field 'mIvPlay'", ImageView.class);
        target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mTextDuration'", TextView.class);
        target.mTextStart = Utils.findRequiredViewAsType(source, R.id.play_start, "field 'mTextStart'", TextView.class);
        target.mIvFullscreen = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'mIvFullscreen'", ImageView.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
        target.mPlayProgress=Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'mPlayProgress'", LinearLayout.class);
        target.mLayoutTitle=Utils.findRequiredViewAsType(source, R.id.layout_video_title, "field 'mLayoutTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragVideoPlayer target = this.target;
        // A second unbind throws rather than passing silently, so double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the fragment holds no views
        // after unbinding.
        target.mTextBack = null;
        target.mSeekBar = null;
        target.mLoadingView = null;
        target.mIvPlay = null;
        target.mTextDuration = null;
        target.mTextStart = null;
        target.mIvFullscreen = null;
        target.mPlayerView = null;
        target.mPlayProgress = null;
        target.mLayoutTitle = null;
    }
}
