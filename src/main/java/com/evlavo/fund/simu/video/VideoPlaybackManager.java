package com.evlavo.fund.simu.video;

/**
 * The one floating video playback of the private-fund pages. The main tab screen stops and releases it when
 * the app is left; nothing in the build starts a playback yet, so it holds only whether one is going.
 */
public class VideoPlaybackManager {

    private static VideoPlaybackManager sInstance;
    private boolean mPlaying;

    public static synchronized VideoPlaybackManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoPlaybackManager();
        }
        return sInstance;
    }

    public void stop() {
        mPlaying = false;
    }

    public void release() {
        stop();
        synchronized (VideoPlaybackManager.class) {
            sInstance = null;
        }
    }

    private final androidx.lifecycle.MutableLiveData<String> mPlayTimes = new androidx.lifecycle.MutableLiveData<>();
    private java.util.ArrayList mPlayList;
    private String mVideoUrl;
    private String mVideoId;
    private long mStartMillis;

    /** The videos an H5 page plays one after another. */
    public void setPlayList(java.util.ArrayList playList) {
        mPlayList = playList;
    }

    /** Plays a live or replayed stream from a position (seconds, as the page gives it). */
    public void play(androidx.appcompat.app.AppCompatActivity activity, String videoUrl, String videoId, long startSeconds,
                     boolean fullScreen) {
        start(videoUrl, videoId, startSeconds * 1000);
    }

    /**
     * Plays a video from a position in milliseconds; the page's play count is published through
     * {@link #getPlayTimesLiveData()} once the playback starts.
     */
    public void play(androidx.appcompat.app.AppCompatActivity activity, String videoUrl, String videoId, boolean kickback,
                     String playTimes, long startMillis, boolean fullScreen) {
        start(videoUrl, videoId, startMillis);
        mPlayTimes.postValue(playTimes);
    }

    private void start(String videoUrl, String videoId, long startMillis) {
        mVideoUrl = videoUrl;
        mVideoId = videoId;
        mStartMillis = Math.max(0, startMillis);
        mPlaying = true;
    }

    /** The play count of the current video, as the page reports it back to its script. */
    public androidx.lifecycle.LiveData<String> getPlayTimesLiveData() {
        return mPlayTimes;
    }

    private final androidx.lifecycle.MutableLiveData<String> mPlayStatus = new androidx.lifecycle.MutableLiveData<>();
    private final java.util.ArrayList<com.evlavo.share.entity.ShareMsg> mShareMsgs = new java.util.ArrayList<>();
    private boolean mFullScreen;

    /** The playback state the full-screen pages report ("0": the playback is over). */
    public androidx.lifecycle.MutableLiveData<String> getPlayStatus() {
        return mPlayStatus;
    }

    /** What the full-screen pages offer to share for the current video. */
    public java.util.ArrayList<com.evlavo.share.entity.ShareMsg> getShareMsgs() {
        return mShareMsgs;
    }

    /** A full-screen page took over the playback. */
    public void onEnterFullScreen() {
        mFullScreen = true;
    }

    /**
     * A full-screen page hands the playback back (the live flag, passcode and position it reached) and closes;
     * the playback goes on as the current one from that position.
     */
    public void exitFullScreen(androidx.appcompat.app.AppCompatActivity activity, String title, String videoId, boolean live,
                               String passcode, long positionMillis, boolean finish) {
        mFullScreen = false;
        start(mVideoUrl, videoId, live ? 0 : positionMillis);
        if (finish && activity != null) {
            activity.finish();
        }
    }
}
