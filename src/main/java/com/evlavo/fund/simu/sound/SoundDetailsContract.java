/*
 * Declares the MVP contract for the audio detail screen as two nested interfaces. SoundDetailsView
 * lists what the presenter may ask the screen to show or enable: details, player info, progress,
 * play, seek, load-more and subscribe states, loading and messages. SoundDetailsPresenter lists
 * the inputs the screen forwards: readiness, arguments, seek gestures, lifecycle, load-more and
 * player or subscription actions. Both are package-private and implicitly static, so only classes
 * in this package can implement or call them.
 */
package com.evlavo.fund.simu.sound;

import android.content.Context;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.simu.entity.SimuSoundDetails;
import com.evlavo.fund.simu.entity.SimuSoundItem;

import java.util.List;

/**
 * 音频详情协议 MVP
 *
 */
public class SoundDetailsContract {

    /**
     * Implemented by the screen that the presenter drives.
     */
    interface SoundDetailsView extends MvpView {
        /**
         * 显示详情
         */
        void showDetails(SimuSoundDetails bean);

        /**
         * 显示空状态
         */
        void showEmpty();

        /**
         * 显示播放信息
         */
        void showPlayerInfo(String url, String image, int total);

        /**
         * 设置进度
         */
        void setProgress(int progress);

        /**
         * 显示Toast
         */
        void showMessage(String message);

        /**
         * 设置播放状态
         */
        void setPlayingState(boolean playing);

        /**
         * 是否可点击
         */
        void setPlayEnabled(boolean enable);


        /**
         * 隐藏加载状态
         */
        void hideLoading();

        /**
         * Shows a loading state; the arguments are passed through unchanged to the screen.
         */
        void showLoading(boolean cancelable,int layerId);
        /**
         * 设置是否允许回弹加载
         */
        void setLoadMoreEnabled(boolean enabled);

        /**
         * 显示提交状态
         */
        void setSubmitEnabled(boolean enabled);

        /**
         * 设置显示信息
         *
         * @param image   封面
         * @param title   标题
         * @param content 专题
         */
        void setInfo(String image, String title, String content);

        /**
         * 设置进度可拖动
         */
        void setSeekEnabled(boolean enable);

        /**
         * 设置订阅状态
         */
        void setSubscribed(boolean subscribed);

        /**
         * 获取上下文
         */
        Context getHostContext();

        /** A share of the locked programme succeeded. */
        void onShareSuccess();

        /**
         * Lets the presenter read back the state it set through setLoadMoreEnabled.
         */
        boolean isLoadMoreEnabled();

        /** A subscribe or cancel went through. */
        void hideLoading12();
    }

    /**
     * Implemented by the presenter; the screen forwards its events here.
     */
    interface SoundDetailsPresenter {
        /**
         * ready for view
         */
        void isReady();

        /**
         * 解析参数
         */
        void onParseArgs(Bundle bundle);

        /**
         * 显示音频项列表
         *
         */
        void showSoundList(List<SimuSoundItem> list);

        /**
         * 播放音频
         */
        void playSound(String url);

        /**
         * Seek
         */
        void startSeek(SeekBar seekBar);
        /**
         * Called when a seek gesture ends, as the pair of startSeek.
         */
        void stopSeek(SeekBar seekBar);

        /**
         * 返回播放
         */
        void onResume();
        /**
         * Forwards the screen's back action.
         */
        void onBack();
        /**
         * Forwards a load-more request from the list.
         */
        void onLoadMore();

        /**
         * 行为
         */
        void playNext();
        /**
         * Player controls forwarded from the screen.
         */
        void playPrevious();
        void share();
        void toggleLoop();
        void togglePlay();
        /**
         * Takes a FragmentManager because the implementation receives one from the screen to show
         * the playlist.
         */
        void showPlaylist(FragmentManager fm);
        /**
         * Subscription toggle with a string and an int argument.
         */
        void toggleSubscribe(String s, int i);
    }
}
