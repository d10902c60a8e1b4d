/*
 * Tracks one player's audio focus in a single int state and talks to the platform AudioManager,
 * using the AudioFocusRequest call on API 26 and above and the stream-based call below it. Callers
 * ask for focus through handlePrepare or handleRequest and give it back through handleStop; both
 * paths go through requestFocus and releaseFocus. The system reports later changes to a
 * WeakFocusListener, which rewrites the state and then has dispatchFocusEvent tell the
 * AudioFocusCallback that focus was lost or gained. With a null Context there is no AudioManager,
 * and every public entry point returns early, reporting success where it returns a code.
 */
package com.evlavo.fund.common.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.evlavo.lib.utils.LogUtils2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

import logging.Logger2;

/**
 * desc   : 音频焦点管理
 */
public class AudioFocusHandler {
    /**
     * These public values share their numbers with the matching STATE_ values (-1, 0, 1), so
     * focusState is compared against both sets interchangeably.
     */
    public static final int FOCUS_LOST = -1;
    public static final int FOCUS_NONE = 0;
    public static final int FOCUS_GAINED = AudioManager.AUDIOFOCUS_GAIN;

    private static final int STATE_LOST = AudioManager.AUDIOFOCUS_LOSS;
    private static final int STATE_NONE = 0;
    private static final int STATE_GAINED = AudioManager.AUDIOFOCUS_GAIN;
    /**
     * Transient loss (2) and duck (3) are set only by the focus listener; requestFocus asks again
     * from the transient state but not from the duck state.
     */
    private static final int STATE_TRANSIENT = 2;
    private static final int STATE_DUCK = 3;

    private static final String LOG_TAG = "[AFocus-Handler]";
    /**
     * Registered with the system as the change listener; it holds this handler only through a
     * WeakReference, so the registration itself does not keep the handler reachable.
     */
    private final WeakFocusListener focusListener;

    @Nullable
    private final AudioManager audioManager;

    /**
     * Holds one of the FOCUS_ or STATE_ values; requestFocus, releaseFocus and the listener write
     * it, and hasFocus and dispatchFocusEvent read it.
     */
    private int focusState;

    /**
     * Built once on API 26+ and reused, so abandonFocusRequest hands back the same request object
     * that was passed to requestAudioFocus.
     */
    private AudioFocusRequest focusRequest;
    private boolean requestRebuild;

    @Nullable
    private AudioAttributes audioAttributes;
    private float volume = 1;

    private AudioFocusCallback playerControl;
    private String tag;

    public AudioFocusHandler(@Nullable Context context, AudioFocusCallback playerControl) {
        this(context);
        this.playerControl = playerControl;
    }

    public AudioFocusHandler(@Nullable Context context) {
        // The application context keeps the service lookup from tying the handler to an Activity;
        // a null context leaves audioManager null, which every entry point checks first.
        audioManager = context == null ? null
                : (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        focusListener = new WeakFocusListener(this);
        focusState = FOCUS_NONE;
    }

    public void handleStop() {
        if (audioManager == null) {
            log("handleStop, audio manager is null, id:%s", tag);
            return;
        }
        log("handleStop, id:%s", tag);
        // force=true abandons focus from the gained, ducked or transient state too, not only after
        // a loss; only FOCUS_NONE is skipped.
        releaseFocus(true);
    }

    /**
     * Returns 1 when focus is granted or playback may go on, -1 when focus was not obtained or not
     * asked for, and 1 when there is no AudioManager; focus=false reports -1 without touching the
     * current focus.
     */
    public int handlePrepare(boolean focus, @PlayerCommand int command) {
        if (audioManager == null) {
            log("handlePrepare, audio manager is null, id:%s", tag);
            return 1;
        }

        int v;
        if (focus) {
            v = requestFocus(command);
        } else {
            v = toResultCode(false);
        }
        return v;
    }

    /**
     * Like handlePrepare, but focus=false also calls release(), which abandons focus only if the
     * system has already taken it away (state -1).
     */
    public int handleRequest(boolean focus, @PlayerCommand int command) {
        if (audioManager == null) return 1;
        int v;
        if (focus) {
            v = requestFocus(command);
        } else {
            v = toResultCode(false);
            release();
        }
        return v;
    }

    private void release() {
        releaseFocus(false);
    }

    private int toResultCode(boolean ok) {
        return ok ? 1 : -1;
    }

    /**
     * Asks the system again only when there is no usable focus: none, lost or transiently lost.
     * Held focus (1) and the ducked state (3) are reused as they are. Example: after
     * AUDIOFOCUS_LOSS_TRANSIENT the state is 2, so a new call re-requests, and a result of 1 turns
     * the state into FOCUS_GAINED.
     */
    private int requestFocus(@PlayerCommand int command) {
        if (focusState == FOCUS_NONE || focusState == FOCUS_LOST
                || focusState == STATE_TRANSIENT) {
            final int status;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                status = requestFocusApi26();
            }else {
                status = requestLegacyFocus(command);
            }
            // 1 is AudioManager's granted result; any other result drops the state to none rather
            // than keeping the earlier lost or transient value.
            focusState = (status == 1 ? FOCUS_GAINED : FOCUS_NONE);
        }

        if (focusState == FOCUS_NONE) {
            log("focus gain, state no focus, id:%s", tag);
            return toResultCode(false); // no focus
        } else if (focusState == FOCUS_GAINED) {
            log("requestAudioFocus, focus gain, id:%s", tag);
            // The callback hears onFocusGained on every successful call made while focus is held,
            // not only when focus changes.
            if (playerControl != null) {
                playerControl.onFocusGained();
            } else {
                log("focus gain, but no playControl, id:%s", tag);
            }
            return focusState; // granted
        } else {
            final boolean firstPrepare = focusState == STATE_TRANSIENT;
            final int rc = firstPrepare ? 0 : 1;
            log("requestAudioFocus, focus gain, id:%s, result:%s, audioFocusState:%d", tag,
                    firstPrepare ? "async" : "play freely", focusState);
            return rc;
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private int requestFocusApi26() {
        // When an existing request is rebuilt, the builder starts from a copy of it, and the
        // setters below overwrite the copied settings.
        if (focusRequest == null || requestRebuild) {
            final AudioFocusRequest.Builder builder = focusRequest == null
                    ? new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    : new AudioFocusRequest.Builder(focusRequest);

            boolean pauseWhenDucked = shouldPauseWhenDucked();

            // Attributes passed to setAudioAttributes take priority; otherwise a speech/media
            // default is built once and kept in the field.
            if (audioAttributes == null)
                audioAttributes = buildAudioAttributes();
            focusRequest = builder
                    .setAudioAttributes(audioAttributes)
                    .setWillPauseWhenDucked(pauseWhenDucked)
                    .setOnAudioFocusChangeListener(focusListener)
                    .setAcceptsDelayedFocusGain(false)
                    .build();
            requestRebuild = false;
        }

        return audioManager.requestAudioFocus(focusRequest);
    }

    /**
     * The command is passed as the stream type of the pre-26 API; ThirdPartAudioFocusManager
     * passes STREAM_MUSIC here.
     */
    private int requestLegacyFocus(int command) {
        return audioManager.requestAudioFocus(focusListener,
                command,
                AudioManager.AUDIOFOCUS_GAIN
        );
    }

    private void abandonLegacyFocus() {
        if (audioManager == null) {
            return;
        }
        audioManager.abandonAudioFocus(focusListener);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void abandonFocusRequest() {
        if (audioManager == null || focusRequest == null) {
            return; // no request
        }
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    /**
     * Without force, focus is abandoned only after a full loss (-1), which clears a registration
     * the system has already revoked; the gained, transient and ducked states are kept. The state
     * returns to none only when an abandon call was made.
     */
    private void releaseFocus(boolean force) {
        if (focusState == FOCUS_NONE)
            return; // 无需重复放弃

        if (focusState == FOCUS_LOST || force) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                abandonFocusRequest();
            } else {
                abandonLegacyFocus();
            }
            focusState = FOCUS_NONE;
        }
    }

    private boolean shouldPauseWhenDucked() {
        // 暂时不支持，true 表示失去焦点播放器会暂停然后在恢复
        boolean pausePlayerAsDucking = false;
        // Always false, so a duckable loss always moves to state 3 and never to the transient
        // state.
        return pausePlayerAsDucking;
    }

    private AudioAttributes buildAudioAttributes() {
        return new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
    }

    // - status

    public boolean hasFocus() {
        // Only the gained state counts; the ducked (3) and transient (2) states return false.
        return focusState == FOCUS_GAINED;
    }

    public String getTag() {
        return tag;
    }

    // - inner util class

    private static final class WeakFocusListener implements AudioManager.OnAudioFocusChangeListener {
        WeakReference<AudioFocusHandler> handlerRef;

        public WeakFocusListener(@NonNull AudioFocusHandler handler) {
            this.handlerRef = new WeakReference<>(handler);
        }

        /**
         * Each case maps a system change to a state and then dispatches it; an unknown change
         * returns before dispatch, and a handler that has already been collected is ignored.
         */
        @Override
        public void onAudioFocusChange(int focusChange) {

            if (handlerRef.get() == null) {
                log("no callback id");
                return;
            }

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    log("AUDIOFOCUS_GAIN id:%s", handlerRef.get().tag);
                    handlerRef.get().focusState = FOCUS_GAINED;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    log("AUDIOFOCUS_LOSS_TRANSIENT id:%s", handlerRef.get().tag);
                    handlerRef.get().focusState = STATE_TRANSIENT;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    //  临时失去焦点，降低音量
                    log("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK id:%s", handlerRef.get().tag);
                    // The duck state (3) is not reported by dispatchFocusEvent, so the callback
                    // hears nothing for a duckable loss.
                    if (handlerRef.get().shouldPauseWhenDucked()) {
                        handlerRef.get().focusState = STATE_TRANSIENT;
                    } else {
                        handlerRef.get().focusState = STATE_DUCK;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    log("AUDIOFOCUS_LOSS id:%s", handlerRef.get().tag);
                    handlerRef.get().focusState = STATE_LOST;  // 使用途中第三方抢占焦点
                    break;
                default:
                    Logger2.i(LOG_TAG, "Unknown focus change type: " + focusChange);
                    return;
            }

            handlerRef.get().dispatchFocusEvent();
        }
    }

    /**
     * Lost (-1) and transient (2) both become onFocusLost, and gained becomes onFocusGained; the
     * duck and none states send nothing.
     */
    private void dispatchFocusEvent() {
        if (playerControl != null) {
            switch (focusState) {
                case STATE_LOST:
                case STATE_TRANSIENT:
                    playerControl.onFocusLost();
                    break;
                case STATE_GAINED:
                    playerControl.onFocusGained();
                    break;
                default:
                    break;
            }
        } else {
            log("dispatchFocusEvent, no player control, id:%s", tag);
        }
    }


    // - getters / setters

    public float getVolume() {
        return volume;
    }

    public void setAudioAttributes(@Nullable AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
        requestRebuild = true;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPlayerControl(@NonNull AudioFocusCallback playerControl) {
        this.playerControl = playerControl;
    }

    /**
     * Formatting errors, such as an argument that does not match its format, are swallowed, so
     * logging never throws into focus handling.
     */
    private static void log(@NonNull String log, Object... args) {
        try {
            LogUtils2.logVerbose(LOG_TAG, String.format(log, args));
        } catch (Exception ignore) {
        }
    }

    // - define

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerCommand {
    }

    // - interface

    public interface AudioFocusCallback {
        /**
         * onFocusLost covers both full and transient loss; onFocusGained fires on every successful
         * request and whenever focus is regained.
         */
        void onFocusLost();
        void onFocusGained();
        void onFocusSuspended();
    }
}
