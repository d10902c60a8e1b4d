/*
 * Wraps a playback engine behind PlayerControl and routes start, stop and resolution changes
 * through a LocalDispatch, which reports back through a DispatchListener. The mode fixed at
 * construction picks the engine. In VOD mode a VodPlayer2 is created and its play events are fed
 * back into the dispatcher. Many calls do nothing or return 0 outside their mode. Each dispatcher
 * callback is posted to the main looper before it touches the player, and notifications sent from
 * here are posted once more, so the external listener hears of a change after the player has
 * acted. release tears down the engine, listener and dispatcher and drops queued callbacks.
 */
package com.wellebex.dr.sdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.wellebex.dr.sdk.listener.ActionCallback;
import com.wellebex.dr.sdk.listener.PlayerListener;
import com.wellebex.dr.sdk.state.PlayerState;
import com.pelvador.player.DispatchListener;
import com.pelvador.player.LocalDispatch;
import com.pelvador.player.stream.LivePlayer;

/**
 * 播放器封装类
 */
public class HybridPlayer implements PlayerControl {
    /**
     * 普通直播模式
     */
    public static final int TYPE_LIVE = 1;
    /**
     * 点播模式
     */
    public static final int TYPE_VOD = 2;
    /**
     * 播放模式
     */
    private int playMode = TYPE_LIVE;

    /**
     * 当前播放流的url
     */
    public String currentUrl = "";
    /**
     * 播放器
     */
    public PlayerControl player;
    /**
     * Created in the constructor and used by every playback call: start, stop, pause and
     * resolution changes all go to it, and it answers through dispatchListener.
     */
    public LocalDispatch localDispatch;
    /**
     * Read by notifyError and notifyEvent on the main thread and set to null by release, so
     * notifications that run after release are dropped.
     */
    private PlayerListener rtcListener;
    /**
     * Bound to the main looper, so dispatcher callbacks touch the player and the listener only on
     * the main thread, whatever thread calls them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last URL passed to start while a VodPlayer2 is the engine; lets start tell a new stream from
     * a repeat of the same one.
     */
    private String streamUrl = "";

    public HybridPlayer(Context context, final int type) {
        playMode = type;
        localDispatch = new LocalDispatch();
        // Built before the engine exists so the VOD branch below can hand it to VodPlayer2; each
        // engine result is forwarded to the dispatcher as a play event.
        playEventListener = new ActionCallback() {
            @Override
            public void onResult(int code, String msg) {
                localDispatch.setPlayEvent(code, msg);
            }
        };

        // Both callbacks only post work to the main thread, and player is read when that work
        // runs, not when the callback fires.
        dispatchListener = new DispatchListener() {
            @Override
            public void onStop() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        player.stop();
                    }
                });
            }

            @Override
            public void onEvent(final int event, final String message, final String extra) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Codes 3, -260 and -261 are handled here; any other code goes to the
                        // engine only when it is a LivePlayer and is dropped otherwise.
                        switch (event) {
                            case 3:
                                // notifyError posts a second runnable, so the listener receives
                                // error -1 only after player.stop() below has run.
                                notifyError(-1, message);
                                player.stop();
                                break;
                            case -260:
                                notifyEvent(event, message);
                                // The engine switches to the URL carried in extra, which is also
                                // kept as currentUrl; the listener is told in a later main-thread
                                // pass, after setUrl.
                                currentUrl = extra;
                                player.setUrl(extra);
                                break;
                            case -261:
                                notifyEvent(event, message);
                                break;
                            default:
                                if (player instanceof LivePlayer) {
                                    ((LivePlayer) player).dealEvent(event, message);
                                }
                                break;
                        }
                    }
                });
            }
        };
        localDispatch.setDispatchListener(dispatchListener);
        // Only VOD mode creates an engine in this constructor; the preset stream type and the
        // position lock apply only to it.
        if (playMode == TYPE_VOD) {
            player = VodPlayer2.create(context);
            localDispatch.mCurrentStreamType = "hls_domainname";
            ((VodPlayer2) player).setPlayerListener(playEventListener);
            ((VodPlayer2) player).setPositionLocked(true);
        }
    }

    private ActionCallback playEventListener;
    private DispatchListener dispatchListener;

    /**
     * 播放接口
     *
     * @param urlPath 回放地址路径
     * @param dpi     分辨率
     **/
    public void start(String urlPath, String dpi) {
        // A VodPlayer2 resumes from its last position unless the URL changed: start("a") twice
        // keeps the position, then start("b") resets it to 0 and remembers "b". With other engines
        // streamUrl stays unchanged.
        if (!TextUtils.equals(streamUrl, urlPath) && player instanceof VodPlayer2) {
            ((VodPlayer2) player).setLastPosition(0);
            streamUrl = urlPath;
        }
        localDispatch.onStart(urlPath, dpi);
    }


    /**
     * Writes the dispatcher's stream type directly; in VOD mode this overrides the value preset by
     * the constructor.
     */
    public void setStreamType(String streamType) {
        localDispatch.mCurrentStreamType = streamType;
    }


    /**
     * 正在播放时以指定分辨率重新开始播放，否则仅记录该分辨率
     */
    public void startWithDpi(String dpi) {
        // Restarting goes through start3, which stops the dispatcher and then the engine before
        // onStart(dpi); the idle branch only writes mCurrentDPI.
        if (player.isPlaying()) {
            start3();
            localDispatch.onStart(dpi);
        } else {
            localDispatch.mCurrentDPI = dpi;
        }
    }

    public void pushMessage() {
        localDispatch.pushMsgInfo();
    }

    @Override
    public PlayerState getPlayerInfo() {
        return player.getPlayerInfo();
    }

    @Override
    public void setSurfaceView(SurfaceView sv) {
        player.setSurfaceView(sv);
    }

    /**
     * 仅对点播播放器有效
     */
    public void setVodView(YuninVodPlayerView view) {
        if (player instanceof VodPlayer2) {
            ((VodPlayer2) player).setPlayerView(view);
        }

    }

    @Override
    public void setUrl(String url) {
        player.setUrl(url);
    }

    @Override
    public void stop() {
        // Stopping takes the same path as start3: dispatcher first, then the engine.
        start3();
    }

    @Override
    public void start3() {
        localDispatch.stop();
        player.start3();
    }

    @Override
    public void pause() {
        if (playMode == TYPE_LIVE) {
            // 直播情况下，只需恢复当前播放地址
            if (localDispatch.resumeAble()) {
                // Nothing happens when resumeAble is false, and in live mode the engine's own
                // pause is never called.
                localDispatch.onStart();
            }
        } else {
            player.pause();
        }

    }

    public boolean canResume() {
        return localDispatch.resumeAble();
    }

    @Override
    public void release() {
        // Order: the engine is released first, then the listener is cleared so late posts find
        // null, then the dispatcher, and last any runnables still queued on the main looper are
        // removed so none reaches the released engine.
        player.release();
        rtcListener = null;
        localDispatch.release();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo2(long ms) {
        // Seeking is ignored in live mode.
        if (playMode == TYPE_VOD) {
            player.seekTo2(ms);
        }

    }

    @Override
    public void open(String path) {
        player.open(path);
    }

    @Override
    public float adjustVolume(float dv) {
        // VOD clamps the value to 0.25..2, so 3 becomes 2 and 0.1 becomes 0.25; live mode passes
        // it through unchanged. The engine's return value is passed back.
        if (playMode == TYPE_VOD) {
            if (dv < 0.25F) {
                dv = 0.25f;
            } else if (dv > 2) {
                dv = 2;
            }
        }

        return player.adjustVolume(dv);
    }

    @Override
    public long getPosition() {
        // In live mode position, buffered position and duration all return 0 without asking the
        // engine.
        return playMode == TYPE_VOD ? player.getPosition() : 0;
    }

    public long getBufferedPosition2() {
        return playMode == TYPE_VOD ? ((VodPlayer2) player).getBufferedPosition() : 0;
    }

    @Override
    public long getDuration() {
        return playMode == TYPE_VOD ? player.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        // Kept for notifyError and notifyEvent and also handed to the engine, so the listener can
        // receive calls from both.
        this.rtcListener = listener;
        player.setPlayerListener(this.rtcListener);
    }

    @Override
    public void setDisplayMode(int state) {
        player.setDisplayMode(state);
    }

    public void setMuted(boolean on) {
        // Only a VodPlayer2 takes the flag, through setCanSeekForward; isRecording reads the same
        // flag back and returns false for any other engine.
        if (player instanceof VodPlayer2) {
            ((VodPlayer2) player).setCanSeekForward(on);
        }
    }

    /**
     * 仅对点播有效
     */
    public boolean isRecording() {
        return player instanceof VodPlayer2 ? (((VodPlayer2) player).isCanSeekForward()) : false;
    }

    /**
     * 获取原始播放地址
     *
     * @return 原始播放地址
     */
    public String getOriginalUrl() {
        return localDispatch.getOriginalUrl();
    }

    /**
     * 仅直播有效
     */
    public int getBufferTime() {
        // Returns 0 outside live mode without touching the engine.
        return playMode == TYPE_LIVE ? ((LivePlayer) player).getRealityBufferTime() : 0;
    }

    /**
     * Runs the listener call in a separate main-thread pass; the null check covers a listener
     * never set or already cleared by release.
     */
    private void notifyError(final int errorType, final String errorMsg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rtcListener != null) {
                    rtcListener.onError(errorType, 0, errorMsg);
                }
            }
        });
    }

    private void notifyEvent(final int event, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rtcListener != null) {
                    rtcListener.onEvent(event, msg);
                }
            }
        });
    }

    private void notifyStateChanged(final PlayerState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rtcListener != null) {
                    rtcListener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * 设置链接超时时长，仅直播有效
     */
    public void setConnectTimeout(int connectTimeout) {
        // This and the live-only setters below write into the LivePlayer and do nothing in VOD
        // mode.
        if (playMode == TYPE_LIVE) {
            ((LivePlayer) player).setmConnectTimeout(connectTimeout);
        }
    }

    /**
     * 调整贮存数据的大小，仅直播有效
     */
    public void setBufferSeconds(int bufferSeconds) {
        if (playMode == TYPE_LIVE) {
            ((LivePlayer) player).setmBufferSeconds(bufferSeconds);
        }
    }

    /**
     * 设置解码方式，是硬解还是软解,仅直播有效
     */
    public void setDecodeMode(int decodeMode) {
        if (playMode == TYPE_LIVE) {
            ((LivePlayer) player).setmDecodeMode(decodeMode);
        }
    }

    /**
     * 设置拉流类型，仅直播有效
     */
    public void setStreamType(int streamType) {
        if (playMode == TYPE_LIVE) {
            ((LivePlayer) player).setmStreamType(streamType);
        }
    }

    /**
     * 设置断流重连次数，仅直播有效
     */
    public void setReconnectTimes(int reconnectTimes) {
        if (playMode == TYPE_LIVE) {
            ((LivePlayer) player).setmReconnectTimes(reconnectTimes);
        }
    }
}
