/*
 * Wraps either a live player or a VOD player behind one VHPlayer interface. The player type passed
 * to the constructor picks which one, and playback goes through a LocalDispatch object that finds
 * the play address before the wrapped player starts. Events from the wrapped player go to the
 * dispatcher through innerListener. The dispatcher answers through dispatchListener, whose
 * callbacks are re-posted to a main-thread handler: an address result starts the wrapped player, a
 * failure stops it, and other events go to LivePlayer.dealEvent. A network-change receiver pauses
 * a playing player when the network is lost and resumes it when the network returns.
 */
package com.pelvador.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.pelvador.net.NetBroadcastReceiver;
import com.pelvador.net.NetUtil;
import com.pelvador.player.stream.LivePlayer;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayer;
import com.pelvador.player.vod.VodPlayerView;

public class MPlayer implements VHPlayer {

    /**
     * Only these two values select a wrapped player in the constructor's switch.
     */
    public static final int PLAYER_TYPE_LIVE = 1;
    public static final int PLAYER_TYPE_VOD = 2;

    /***** 播放器类型 直播、点播*****/
    private int playerType = PLAYER_TYPE_LIVE;

    /***** 正在使用的播放器 直播、点播*****/
    public VHPlayer mPlayer;

    /***** 用户的监听回调事件拋送到这里 *****/
    private VHPlayerListener outListener;

    /***** 播放器内部监听事件拋送到这里 *****/
    private VHPlayerInnerListener innerListener;

    /***** 内部派发接口 *****/
    private DispatchListener dispatchListener;

    /***** 本地分发对象 *****/
    public LocalDispatch mDispatcher;

    /***** 网络状态监听 *****/
    private NetUtil netUtil;

    /***** 全局上下文对象 *****/
    private Context mContext;

    /**
     * Set only when a network loss paused a player that was playing, so a reconnect resumes
     * interrupted playback but not playback the user paused.
     */
    private boolean reconnectNet = false;

    /**
     * Last address the dispatcher returned and handed to the wrapped player.
     */
    public String currentUrl = "";

    /**
     * Main-thread handler. Every dispatcher callback and every user notification is posted here,
     * so they run on the UI thread; release clears its queue.
     */
    private Handler dispatch = new Handler(Looper.getMainLooper());

    /**
     * Builds the dispatcher and both listeners before creating the wrapped player, because the
     * player is given innerListener. The dispatcher's stream type is set per player type: rtmp_url
     * for live, hls_domainname for VOD. The network receiver is registered last, after mPlayer has
     * been assigned for its callback to use.
     */
    public MPlayer(Context mContext, int playerType) {
        this.playerType = playerType;
        this.mContext = mContext;
        mDispatcher = new LocalDispatch();
        // Every event from the wrapped player goes to the dispatcher first; the dispatcher decides
        // what comes back through dispatchListener.
        innerListener = new VHPlayerInnerListener() {
            @Override
            public void onEvent(int EventType, String message) {
                mDispatcher.setPlayEvent(EventType, message);
            }
        };
        dispatchListener = new DispatchListener() {

            @Override
            public void onStop() {
                // Runs on the main thread, after any callbacks already queued there.
                dispatch.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayer.stop();
                    }
                });

            }

            @Override
            public void onEvent(final int event, final String param1, final String param2) {
                dispatch.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (event) {
                            // Tells the user with param1, records param2 as currentUrl and starts
                            // the wrapped player on that address.
                            case -260: // 打点返回播放地址
                                sendEvent(event, param1);
                                currentUrl = param2;
                                mPlayer.startPlay(param2);
                                break;
                            case -261:
                                sendEvent(event, param1);
                                break;
                            // Reported to the user as error -1 with param1 as the message, then
                            // the wrapped player stops.
                            case 3: // 播放失败
                                sendError(-1, param1);
                                mPlayer.stop();
                                break;
                            default:
                                // All remaining events reach only LivePlayer.dealEvent; for a VOD
                                // player they end here.
                                if (mPlayer instanceof LivePlayer) {
                                    ((LivePlayer) mPlayer).dealEvent(event, param1);
                                }
                                break;
                        }
                    }
                });

            }
        };
        mDispatcher.setDispatchListener(dispatchListener);
        switch (this.playerType) {
            case PLAYER_TYPE_LIVE:
                mPlayer = new LivePlayer.Builder().build();
                mDispatcher.mCurrentStreamType = "rtmp_url";
                ((LivePlayer) mPlayer).setInnerListener(innerListener);
                break;
            case PLAYER_TYPE_VOD:
                mPlayer = VodPlayer.newInstance(mContext);
                mDispatcher.mCurrentStreamType = "hls_domainname";
                ((VodPlayer) mPlayer).setInnerListener(innerListener);
                ((VodPlayer)mPlayer).setHasDispatch(true);
                break;
        }

        registerNetBroadCastReceiver();
    }

    /**
     * Last url given to startPlay(url, id) while the player is a VodPlayer; a different url means
     * a new VOD source.
     */
    private String curDispatchUrl = "";
    /**
     * 设置播放器播放地址  点播地址有多种，rtmp、HLS。。。播放时需要点播地址请求打点,使用此方法
     *
     * @param url 播放地址
     * @param id  需要播放唯一ID
     */
    public void startPlay(String url, String id) {
        // The check compares contents, so an equal url passed as a different String object is
        // not new; a new url resets the VOD maximum seek to 0 before dispatch starts.
        if(!TextUtils.equals(curDispatchUrl, url)) {
            // The url is recorded only inside this branch, so curDispatchUrl changes only for a
            // VOD player.
            if (mPlayer instanceof VodPlayer) {
                ((VodPlayer) mPlayer).setMaxSeek(0);
                curDispatchUrl = url;
            }
        }
        // This only starts dispatch; the wrapped player starts later, when the dispatcher answers
        // with event -260 and the main-thread callback calls mPlayer.startPlay.
        mDispatcher.onStart(url, id);

    }

    /**
     * 设置使用的打点流地址类型
     *
     * @param streamType 流类型，如 rtmp_url、hls_domainname
     */
    public void setStreamType(String streamType) {
        // Overrides the type the constructor chose; it takes effect at the next dispatch start.
        this.mDispatcher.mCurrentStreamType = streamType;
    }

    /**
     * 设置清晰度
     *
     * @param definition 清晰度
     */
    public void setDefinition(String definition) {
        // While playing, pauses (which also stops the dispatcher) and restarts dispatch with the
        // new definition. Otherwise it only stores the definition in mCurrentDPI for the next
        // start.
        if (mPlayer.isPlaying()) {
            pause();
            mDispatcher.onStart(definition);
        } else {
            mDispatcher.mCurrentDPI = definition;
        }
    }

    /**
     * 通知数据服务器实时回传播放信息 错误、卡顿、播放数据等
     */
    public void pushMsgInfo() {
        mDispatcher.pushMsgInfo();
    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer mVideoPlayer) {
        // Ignored for VOD. For live, a video player that is a View replaces mContext with the
        // view's context, but the receiver is created only if none exists yet, so an existing
        // receiver is kept.
        if (playerType == PLAYER_TYPE_LIVE) {
            mPlayer.setVideoPlayer(mVideoPlayer);
            if (mVideoPlayer instanceof View) {
                mContext = ((View) mVideoPlayer).getContext();
                registerNetBroadCastReceiver();
            }

        }
    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {
        if (playerType == PLAYER_TYPE_LIVE) {
            mPlayer.setAudioPlayer(audioPlayer);
        }
    }

    @Override
    public Constants.State getState() {
        return mPlayer.getState();
    }

    @Override
    public void setDisplay(SurfaceView surfaceView) {
        mPlayer.setDisplay(surfaceView);
    }

    public void setDisplay(VodPlayerView playerView) {
        if (mPlayer instanceof VodPlayer) {
            ((VodPlayer) mPlayer).setDisplay(playerView);
        }
    }

    @Override
    public void startPlay(String url) {
        mPlayer.startPlay(url);
    }

    // 播放器停止播放
    @Override
    public void stop() {
        // Stop and pause behave the same: both stop the dispatcher and pause the wrapped player.
        pause();
    }

    // 播放器停止流获取
    @Override
    public void pause() {
        mDispatcher.stop();
        mPlayer.pause();
    }

    // 播放器重新获取流
    @Override
    public void resume() {
        // Network state -1 is the same value the receiver treats as no network; resume then
        // reports error -3 and does nothing else.
        if (NetUtil.getNetWorkState(mContext) == -1) {
            sendError(-3, "网络连接断开");
            return;
        }
        // Live resumes by restarting dispatch, and only when the dispatcher reports that it can
        // resume; VOD resumes the wrapped player directly.
        if (playerType == PLAYER_TYPE_LIVE) {
            if (mDispatcher.resumeAble()) {
                mDispatcher.onStart();
            }
        } else {
            mPlayer.resume();
        }

    }

    public boolean resumeAble() {
        return mDispatcher.resumeAble();
    }

    // 退出/退后台时触发播放器 释放资源
    @Override
    public void release() {
        // Releases the wrapped player, then drops the user listener so notifications already
        // posted find null and do nothing. It then clears the main-thread queue and releases the
        // network receiver; netUtil is nulled so a later registration can create a new one.
        mPlayer.release();
        this.outListener = null;
        mDispatcher.release();
        dispatch.removeCallbacksAndMessages(null);
        if (netUtil != null) {
            netUtil.release();
            netUtil = null;
        }
    }

    @Override
    public void seekto(long time) {
        // Seeks only for VOD; live calls are ignored.
        if (playerType == PLAYER_TYPE_VOD) {
            mPlayer.seekto(time);
        }
    }

    @Override
    public void setLogParam(String params) {
        mPlayer.setLogParam(params);
    }

    @Override
    public float setSpeed(float speed) {
        // VOD speed is clamped to the range 0.25 to 2, so 3.0 becomes 2.0 and 0.1 becomes 0.25.
        // Live passes the value through unchanged, and the wrapped player's return value is
        // returned.
        if (playerType == PLAYER_TYPE_VOD) {
            if (speed < 0.25) {
                speed = 0.25f;
            } else if (speed > 2) {
                speed = 2f;
            }
        }
        return mPlayer.setSpeed(speed);
    }

    @Override
    public long getPosition() {
        if (playerType == PLAYER_TYPE_VOD) {
            return mPlayer.getPosition();
        } else {
            // 直播没有seek，所以没有当前时间一说，因此直接返回0，使ui处于直播状态
            return 0;
        }
    }

    public long getBufferPosition() {
        if (playerType == PLAYER_TYPE_VOD) {
            // The cast holds because the VOD branch of the constructor always builds a VodPlayer.
            return ((VodPlayer) mPlayer).getBufferedPosition();
        } else {
            return 0;
        }
    }

    // 直播时返回0
    @Override
    public long getDuration() {
        if (playerType == PLAYER_TYPE_VOD) {
            return mPlayer.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * 获取播放状态
     *
     * @return true:正在播放，false:暂停播放
     */
    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    /**
     * 设置播放器事件监听器
     *
     * @param lis
     */
    @Override
    public void setListener(VHPlayerListener lis) {
        // The wrapped player gets the listener directly for its own callbacks; outListener keeps
        // it for the notifications this class posts itself.
        this.outListener = lis;
        mPlayer.setListener(outListener);
    }

    @Override
    public void setDrawMode(int drawMode) {
        mPlayer.setDrawMode(drawMode);
    }

    /**
     * 点播设置自由滑动模式 任意时间 不需要已缓冲的时间
     *
     * @param isFreeSeek true 任意时间滑动
     */
    public void setFreeSeekAble(boolean isFreeSeek) {
        if (mPlayer instanceof VodPlayer) {
            ((VodPlayer) mPlayer).setFreeSeekAble(isFreeSeek);
        }
    }

    /**
     * 是否支持自由滑动模式
     *
     * @return true 支持
     */
    public boolean isFreeSeekAble() {
        if (mPlayer instanceof VodPlayer) {
            return ((VodPlayer) mPlayer).isFreeSeekAble();
        } else {
            return false;
        }
    }

    /**
     * 获取当前播放地址
     */
    public String getOriginalUrl() {
        return mDispatcher.getOriginalUrl();
    }

    // 只有直播才有，点播返回0
    public int getRealityBufferTime() {
        if (playerType == PLAYER_TYPE_LIVE) {
            return ((LivePlayer) mPlayer).getRealityBufferTime();
        } else {
            return 0;
        }
    }

    /**
     * Posted to the main thread, and outListener is read when the post runs, so errors posted just
     * before release are dropped. The second argument is always 0.
     */
    private void sendError(final int type, final String msg) {
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if (outListener != null) {
                    outListener.onError(type, 0, msg);
                }

            }
        });

    }

    /**
     * Same main-thread posting as sendError, for events.
     */
    private void sendEvent(final int type, final String msg) {
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if (outListener != null) {
                    outListener.onEvent(type, msg);
                }
            }
        });
    }

    private void changeState(final Constants.State state) {
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if (outListener != null) {
                    outListener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * These live-only settings are copied into the native parameters at the next
     * LivePlayer.startPlay; for VOD they are ignored.
     */
    public void setmConnectTimeout(int mConnectTimeout) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmConnectTimeout(mConnectTimeout);
        }
    }

    public void setmBufferSeconds(int mBufferSeconds) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmBufferSeconds(mBufferSeconds);
        }
    }

    /**
     * 设置解码器类型
     *
     * @param mDecodeMode 1 硬解码 2 软解码
     */
    public void setmDecodeMode(int mDecodeMode) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmDecodeMode(mDecodeMode);
        }
    }

    /**
     * 设置直播拉流格式
     *
     * @param streamType 拉流格式
     */
    public void setmStreamType(int streamType) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmStreamType(streamType);
        }
    }

    public void setmReconnectTimes(int mReconnectTimes) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmReconnectTimes(mReconnectTimes);
        }
    }

    /**
     * 注册广播接收器
     */
    private void registerNetBroadCastReceiver() {
        // Creates at most one receiver, and only once a context is available.
        if (mContext != null && netUtil == null) {
            netUtil = new NetUtil(mContext, new NetBroadcastReceiver.NetChangeListener() {
                @Override
                public void onChangeListener(int status) {
                    // Statuses 0 and 1 act the same: they resume only if a loss had paused
                    // playback, then clear the flag, so one loss leads to one resume.
                    switch (status) {
                        case 0:
                            if (reconnectNet) {
                                resume();
                                reconnectNet = false;
                            }
                            break;
                        case 1:
                            if (reconnectNet) {
                                resume();
                                reconnectNet = false;
                            }
                            break;
                        // On loss, only a player that is playing is paused and flagged for resume;
                        // error -3 is sent in every case.
                        case -1: // 无网络
                            if (mPlayer != null) {
                                if (mPlayer.isPlaying()) {
                                    pause();
                                    reconnectNet = true;
                                }
                            }
                            sendError(-3, "网络连接断开");
                            break;
                    }
                }
            });
        }
    }
}
