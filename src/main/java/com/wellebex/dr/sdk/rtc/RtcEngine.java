/*
 * Defines the operations a client uses for a real-time media session: building a local camera,
 * screen or custom stream, joining a room with a token, publishing, subscribing to remote streams
 * and switching their layers, and reporting logs. It also covers leaving and teardown.
 * PelvadorRtcEngine implements it over one Room.
 */
package com.wellebex.dr.sdk.rtc;

import android.media.projection.MediaProjection;

import com.wellebex.dr.sdk.api.StreamHolder;
import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import org.d.i;

public interface RtcEngine {

    Stream createStream(i options, String userId);

    Stream createCameraStream(int resolution, String userId, int numSpatialLayers);

    Stream createScreenStream(MediaProjection data, String userId, int numSpatialLayers);

    Stream createProjectionStream(MediaProjection data, i options, String userId);

    void setRoomDelegate(Room.RoomDelegate delegate);

    void subscribe(StreamHolder data);

    void adjustStream(StreamHolder data, int spatialLayerIndex, FinishCallback callback);

    void joinRoom(String token, String options);

    void setReportLog(i reportLogData);

    void unsubscribe(StreamHolder data);

    void publish();

    void unpublish();

    void leave();

    void destroy();
}
