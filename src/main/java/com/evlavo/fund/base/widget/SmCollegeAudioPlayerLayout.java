/*
 * Bottom player bar that wires three inflated child views to one click handler and forwards taps
 * to an AudioPlayerListener. The play control switches its own playing state before the listener
 * hears about it, so onPause or onPlay runs after the control already shows the new state. Callers
 * reach the title, tab name, release icon and progress control through the getters to update them
 * after inflation.
 */
package com.evlavo.fund.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.component.widgets.CircleProgressImageView;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.track.AnalyticsHelper;

/**
 * 实况课堂底部播放器
 */
public class SmCollegeAudioPlayerLayout extends ConstraintLayout implements View.OnClickListener {

    /**
     * 播放页面
     */
    private View layPlayer;

    private ImageView ivRelease;
    /**
     * 音频标题
     */
    private TextView tvProgramName;

    /**
     * tab名称
     */
    private TextView tvProgramTitle;

    private CircleProgressImageView progressView;

    /**
     * 点击事件回调
     */
    AudioPlayerListener listener;

    public SmCollegeAudioPlayerLayout(Context context) {
        super(context);
    }

    public SmCollegeAudioPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmCollegeAudioPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children are looked up only here, so the fields and getters stay null and no clicks are
     * wired unless the view is inflated from a layout that contains these ids.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layPlayer = (View) findViewById(R.id.lay_player);
        ivRelease = (ImageView) findViewById(R.id.iv_release);
        tvProgramName = (TextView) findViewById(R.id.tv_program_name);
        tvProgramTitle = (TextView) findViewById(R.id.tv_program_title);
        progressView = (CircleProgressImageView)findViewById(R.id.cpv_play);
        layPlayer.setOnClickListener(this);
        ivRelease.setOnClickListener(this);
        progressView.setOnClickListener(this);
    }


    /***
     * 设置监听
     */
    public void setonClick(AudioPlayerListener listener) {
        this.listener = listener;
    }

    /***
     * 获取实况课堂标题
     */
    public TextView getTvArticleTitle() {
        return tvProgramName;
    }

    /***
     * 获取实况课堂 栏目名称
     */
    public TextView getmTvTabName() {
        return tvProgramTitle;
    }


    public ImageView getmIvRelease() {
        return ivRelease;
    }

    /***
     * 获取圆形进度条
     */
    public CircleProgressImageView getmCircleView() {
        return progressView;
    }

    /**
     * Dispatches on the clicked view's id. The player area has no branch of its own, so its taps
     * fall through to onOtherClick.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_release) {
            if(listener!=null){
                listener.onRelease();
            }
        } else if (id == R.id.cpv_play) {
            // Either branch first changes the control's state and then notifies the listener. The
            // analytics event below is sent after every play or pause toggle, not after release or
            // other clicks.
            if (progressView.isPlaying()) {//处于正在播放状态
                progressView.pause();
                if(listener!=null){
                    listener.onPause();
                }
            } else {
                progressView.play();
                if(listener!=null){
                    listener.onPlay();
                }
            }
            AnalyticsHelper.trackEventVarargs(getContext(), "74210");
        } else {
            if(listener!=null){
                listener.onOtherClick();
            }
        }
    }

    public interface AudioPlayerListener{
         void onRelease();
         void onOtherClick();
         void onPause();
         void onPlay();
    }
}
