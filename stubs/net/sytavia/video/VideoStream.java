/*
 * Stand-in for the video recording SDK (net.sytavia.video, not served) the account-opening video screen uses, over
 * the device's MediaRecorder and camera: the preview surface, frame rate and output file; start records, stop
 * ends it.
 */
package net.sytavia.video;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

public class VideoStream {

    private final int cameraId;
    private int framerate = 15;
    private SurfaceHolder holder;
    private String outputPath;
    private Camera camera;
    private MediaRecorder recorder;

    public VideoStream(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setVideoFramerate(int rate) {
        framerate = rate;
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void start() throws java.io.IOException {
        camera = Camera.open(cameraId);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoFrameRate(framerate);
        recorder.setOutputFile(outputPath);
        recorder.setPreviewDisplay(holder.getSurface());
        recorder.prepare();
        recorder.start();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
