/*
 * Arbitrates audio focus between players identified by integer task ids, keeping one
 * AudioFocusHandler per id inside a lazily created singleton. A player first registers its
 * callback with registerCallback, then calls requestAudioFocus, which creates or reuses that id's
 * handler, wraps the callback and asks for focus; abandonAudioFocus forcibly releases it.
 * currentTask records the id that last obtained focus so that repeat requests are skipped, and the
 * wrapper clears it when focus is lost. removeTask forgets both the handler and the callback for
 * an id.
 */
package com.evlavo.fund.common.audio;

import android.media.AudioManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.evlavo.fund.common.audio.AudioFocusHandler.AudioFocusCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.LogUtils2;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc   : 声音焦点管理统一管理
 */
public class ThirdPartAudioFocusManager {
    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * class initialization guarantees there is only one.
     */
    private static class InstanceHolder {
        private static final ThirdPartAudioFocusManager INSTANCE = new ThirdPartAudioFocusManager();
    }


    public static ThirdPartAudioFocusManager getInstance() {
        return ThirdPartAudioFocusManager.InstanceHolder.INSTANCE;
    }

    private static final String TX_PLAYER_CLASS = "com.tencent.rtmp.TXVodPlayer";
    /**
     * Callbacks are stored as registered; handlers are created on the first request for an id and
     * reused afterwards.
     */
    private final SparseArray<AudioFocusCallback> callbacks = new SparseArray<>();
    private final SparseArray<AudioFocusHandler> handlers = new SparseArray<>();

    /**
     * 0 after abandonAudioFocus, -1 after a loss reported through CallbackWrapper, otherwise the
     * id whose last request returned 1.
     */
    private int currentTask;

    private ThirdPartAudioFocusManager() {
    }

    private static void log(@NonNull String log, Object... args) {
        try {
            LogUtils2.logVerbose(LOG_TAG, String.format(log, args));
        } catch (Exception ignore) {
        }
    }


    public static void requestAudioFocus(@TaskId int id) {

        // Relies on the numeric order of the id constants: anything outside 1 through 10 is
        // rejected.
        if (!(id >= ID_SM_VIDEO_FRAG && id <= ID_GM_PROFIT_ANALYSIS_VIDEO)) {
            log("requestAudioFocus, task id:%s was not valid", id);
            return;
        }

        // A repeat request from the task that already holds focus does nothing; it works again
        // once a loss or an abandon has reset currentTask.
        if (id == getInstance().currentTask) {
            log("task,%s was focused", getTaskName(id));
            return;
        }

        log("request audio focus, from task:%d, name:%s", id, getTaskName(id));

        AudioFocusCallback callback = getInstance().callbacks.get(id);
        // registerCallback must run before the first request; without a callback no handler is
        // made.
        if (callback == null) {
            log("request audio focus, from task:%d, name:%s, no callback, no request", id, getTaskName(id));
            return;
        }
        AudioFocusHandler focusHandler = getInstance().handlers.get(id);
        if (focusHandler == null) {
            log("request audio focus, create new focusHandler");
            focusHandler = new AudioFocusHandler(GlobalApp.getApp(), new CallbackWrapper(callback));
            getInstance().handlers.put(id, focusHandler);
            focusHandler.setTag(getTaskName(id));
        } else {
            // The callback is wrapped again on each request, so a callback re-registered under the
            // same id replaces the one the handler was built with.
            if (!(callback instanceof CallbackWrapper))
                focusHandler.setPlayerControl(new CallbackWrapper(callback));
            else
                focusHandler.setPlayerControl(callback);
            log("request audio focus, focusHandler existed");
        }

        // A result of 1 (granted, still ducked, or no AudioManager) marks this task as current; -1
        // or 0 leaves currentTask as it was.
        int result = focusHandler.handlePrepare(true, AudioManager.STREAM_MUSIC);
        if (result == 1) {
            getInstance().currentTask = id;
        }

        log("request audio focus, from task:%d, name:%s, result:%d", id, getTaskName(id), result);
    }

    public static void abandonAudioFocus(@TaskId int id) {
        // currentTask is cleared before the lookup and whatever id is passed, so even an id with
        // no handler resets it.
        getInstance().currentTask = 0;

        AudioFocusHandler handler = getInstance().handlers.get(id);
        if (handler == null)
            return;
        // handleStop forces the release, so focus is abandoned from any state the handler holds.
        handler.handleStop();
        log("abandon focus, task:%s", getTaskName(id));
    }

    /**
     * True if any handler is in the gained state; ducked or transiently lost handlers do not
     * count.
     */
    public boolean hasFocusedHandler() {
        int N = getInstance().handlers.size();
        for (int i = 0; i < N; i++) {
            if (getInstance().handlers.valueAt(i).hasFocus()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns null for ids without a name, and log then prints them as null.
     */
    private static String getTaskName(@TaskId int id) {
        switch (id) {
            case ID_SM_VIDEO_FRAG:
                return "sm_video_frag";
            case ID_GM_SXY_AUDIO:
                return "gm_sxy_audio";
            case ID_GM_SXY_VIDEO:
                return "gm_sxy_video";
            case ID_GM_SXY_AUDIO_FROM_VIDEO:
                return "gm_sxy_audio_from_video";
            case ID_SM_VIDEO_FLOAT:
                return "sm_video_float";
            case ID_SM_VIDEO_PELVADOR:
                return "sm_pelvador_video";
            case ID_SM_TX_AUDIO:
                return "sm_tx_audio";
            case ID_SM_LIVE_PELVADOR:
                return "sm_pelvador_live";
            case ID_GM_MZ_VIDEO:
                return "gm_mz_video";
            default:
                return null;
        }
    }

    public void registerCallback(@TaskId int id, AudioFocusCallback callback) {
        callbacks.put(id, callback);
    }

    /**
     * 移除注册
     */
    public void removeTask(@TaskId int id) {
        // Afterwards this id needs a new registerCallback call, and its next request builds a
        // fresh handler.
        AudioFocusHandler handler = handlers.get(id);
        if (handler != null)
            handler.handleStop();
        if (currentTask == id)
            currentTask = 0;
        handlers.remove(id);
        callbacks.remove(id);
    }

    @Deprecated
    public static void injectTxAudioId(int ID,@NonNull TXVodPlayer player) {
        log("inject audio task id:%d succeed", ID);
    }

    private static class CallbackWrapper implements AudioFocusCallback {
        AudioFocusCallback delegate;

        public CallbackWrapper(AudioFocusCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onFocusLost() {
            // Resetting to -1 lets the task that just lost focus ask again, since
            // requestAudioFocus skips an id equal to currentTask.
            getInstance().currentTask = -1;
            if (delegate != null)
                delegate.onFocusLost();
        }

        @Override
        public void onFocusGained() {
            if (delegate != null)
                delegate.onFocusGained();
        }

        @Override
        public void onFocusSuspended() {
            if (delegate != null)
                delegate.onFocusSuspended();
        }
    }

    private static final String LOG_TAG = "[AFocus-3rdMgr]";

    // - const

    public static final int ID_SM_VIDEO_FRAG = 1;
    public static final int ID_SM_VIDEO_FLOAT = 2;

    public static final int ID_GM_SXY_AUDIO = 3;
    public static final int ID_GM_SXY_AUDIO_FROM_VIDEO = 9;
    public static final int ID_GM_SXY_VIDEO = 8;

    public static final int ID_GM_MZ_VIDEO = 4;
    public static final int ID_SM_TX_AUDIO = 5;

    public static final int ID_SM_VIDEO_PELVADOR = 6;
    public static final int ID_SM_LIVE_PELVADOR = 7;
    public static final int ID_GM_PROFIT_ANALYSIS_VIDEO = 10;

    // - annotation

    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskId {
    }
}
