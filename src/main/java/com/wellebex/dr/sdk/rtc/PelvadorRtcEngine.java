/*
 * Implements RtcEngine over one Room and at most one local Stream, which share a single EglBase
 * and audio manager. Each stream builder disposes the previous local stream before creating the
 * next, so publish and unpublish act on the latest one. joinRoom connects the room and starts
 * audio routing. leave unpublishes, leaves the room and stops audio. destroy runs leave, then
 * frees the stream, the room, the EGL context and the OtoCallClient instance. Audio manager start
 * and stop calls are posted to the main thread, whatever thread the caller is on.
 */
package com.wellebex.dr.sdk.rtc;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellebex.dr.sdk.OtoCallClient;
import com.wellebex.dr.sdk.api.StreamHolder;
import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.common.AppRTCAudioManager;

import org.d.g;
import org.d.i;
import org.webrtc.EglBase;

public class PelvadorRtcEngine implements RtcEngine {
    protected Room room;
    protected Stream stream;
    protected EglBase eglBase;
    protected Context context;
    private AppRTCAudioManager audioManager;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private final static String TAG = "YuninRTC";

    public PelvadorRtcEngine(Context context, boolean udp) {
        // A null context fails fast because the room, the streams and the audio manager all use
        // it.
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        }
        this.context = context;
        this.eglBase = EglBase.create();
        // The room starts with a null report-log object, and setReportLog can supply one later;
        // udp is passed straight through.
        this.room = new Room(this.context, (i) null, udp);
        audioManager = AppRTCAudioManager.create(context);
    }

    @Override
    public void setReportLog(i reportLogData) {
        room.setReportLogData(reportLogData);
    }

    @Override
    public Stream createStream(i options, String userId) {
        // Stops stats on the previous local stream and disposes it first; the new stream uses the
        // room's peer connection factory and this engine's EGL base.
        if (this.stream != null) {
            this.stream.stopStats();
            this.stream.dispose();
            this.stream = null;
        }
        this.stream = new Stream(this.context, this.eglBase
                , room.getPeerConnectionFactory(), options, userId);
        return this.stream;
    }

    @Override
    public Stream createCameraStream(int resolution, String userId, int numSpatialLayers) {
        i options = new i();
        try {
            options.b("videoFps", 15);
            options.b("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
            options.b("frameResolutionType", resolution);
            options.b("numSpatialLayers", numSpatialLayers);
        } catch (g e) {
            e.printStackTrace();
        }

        return createStream(options, userId);
    }


    @Override
    public Stream createProjectionStream(MediaProjection data, i options, String userId) {
        // Follows the same replacement rule as createStream, but the new stream captures from the
        // given MediaProjection.
        if (this.stream != null) {
            this.stream.stopStats();
            this.stream.dispose();
            this.stream = null;
        }
        this.stream = new Stream(1, data, this.context, this.eglBase
                , room.getPeerConnectionFactory(), options, userId);
        return this.stream;
    }

    @Override
    public Stream createScreenStream(MediaProjection data, String userId, int numSpatialLayers) {
        i options = new i();
        try {
            options.b("videoFps", 15);
            options.b("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeScreen.getValue());
            options.b("videoWidth", 1280);
            options.b("videoHeight", 720);
            options.b("minBitrateKbps", 700);
            options.b("currentBitrateKbps", 800);
            options.b("maxBitrateKbps", 1024);
            options.b("numSpatialLayers", numSpatialLayers);
        } catch (g e) {
            e.printStackTrace();
        }
        return createProjectionStream(data, options, userId);
    }

    @Override
    public void joinRoom(String token, String options) {
        // A null or empty token skips connecting, but the audio manager is still started below.
        if (!TextUtils.isEmpty(token)) {
            this.room.connectWithEncodedToken(token, options);
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                audioManager.start(null);
            }
        });
    }

    public void setDefaultAudioDevice(AppRTCAudioManager.AudioDevice device) {
        this.audioManager.setDefaultAudioDevice(device);
    }

    @Override
    public void setRoomDelegate(Room.RoomDelegate delegate) {
        this.room.setRoomDeleagte(delegate);
    }

    @Override
    public void subscribe(StreamHolder data) {//订阅远端流
        if (data != null) {
            room.subscribe(data.getStream());
        }
    }

    @Override
    public void unsubscribe(StreamHolder data) {
        if (data != null) {
            room.unsubscribe(data.getStream());
        }
    }

    @Override
    public void adjustStream(StreamHolder data, int spatialLayerIndex, FinishCallback callback) {
        if (data != null) {
            data.switchDualStream(spatialLayerIndex, callback);
        }
    }

    @Override
    public void publish() {
        if (this.stream != null) {
            this.room.publish(this.stream);
        }
    }


    @Override
    public void unpublish() {
        if (this.stream != null) {
            this.stream.stopStats();
        }
        this.room.unpublish();
    }

    @Override
    public void leave() {
        // Any exception from unpublish is swallowed, so leaving the room and stopping audio still
        // happen.
        try {
            unpublish();
        } catch (Exception ignored) {

        }
        this.room.leave();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                audioManager.stop();
            }
        });
    }

    @Override
    public void destroy() {
        // leave runs first, so the stream is unpublished before it is disposed; the audio stop is
        // only posted and may run after this method returns.
        this.leave();
        if (this.stream != null) {
            this.stream.dispose();
        }
        this.room.dispose();
        // The EGL base is released last, after the stream created with it has been disposed.
        this.eglBase.release();

        // Also destroys the instance returned by OtoCallClient.getInstance(), not only the
        // resources this engine owns.
        OtoCallClient.getInstance().destroy();
    }
}
