package com.wellebex.dr.sdk.player;

import android.view.SurfaceView;

import com.wellebex.dr.sdk.listener.PlayerListener;
import com.wellebex.dr.sdk.state.PlayerState;

/**
 * 播放器基础接口
 */
public interface PlayerControl {

    /**
     * 打开播放内容
     *
     * @param path 需要播放内容的地址
     */
    void open(String path);

    /**
     * 开始播放
     */
    void start();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 挂起播放
     */
    void pause();

    /**
     * 跳转
     *
     * @param seekTo 跳转到
     */
    void seekTo(long seekTo);


    /**
     * 获取总时长
     */
    long getDuration();

    /**
     * 获取当前播放位置
     */
    long getPosition();

    /**
     * 设置url
     *
     * @param url url地址
     */
    void setUrl(String url);

    /**
     * 设置surfaceView容器
     */
    void setSurfaceView(SurfaceView surfaceView);

    /**
     * 是否在播放
     */
    boolean isPlaying();

    /**
     * 设置监听，播放过程中的状态回调
     */
    void setPlayerListener(PlayerListener listener);

    /**
     * 设置画面比例模式
     *
     * @param displayMode 填充模式
     */
    void setDisplayMode(int displayMode);

    /**
     * 播放控制器资源释放
     */
    void release();

    /**
     * 获取播放器信息
     */
    PlayerState getPlayerInfo();

    /**
     * 调节音量
     *
     * @return 返回当前音量大小
     */
    float adjustVolume(float delta);
}
