/*
 * Plays back a recorded room through a VHVodPlayer and keeps an optional VHOPS document in step
 * with the playback position. setWebinarInfo copies quality and watermark settings and, once the
 * room has been entered, creates the document and the player; start, startPlay and setDefinition
 * create a player later if none exists. Player state flows through innerListener, which sets
 * isPlaying and starts or cancels a 150 ms Timer; each tick posts message 0 to mDelivery, whose
 * handler writes the player position into the document. Document events flow through opsListener
 * to docEventCallback. destroy releases the player, stops the timer, drops queued ticks and leaves
 * the room.
 */
package com.pelvador.business;

import android.os.Handler;
import android.os.Message;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.vod.VHVodPlayer;

import java.util.Timer;
import java.util.TimerTask;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class WatchPlaybackH5 extends Playback {

    private static final String TAG = "WatchPlaybackNew";

    private ResponseRoomInfo roomInfo = null;
    private VHVodPlayer  mPlayer;

    VHOPS document;

    private boolean isPlaying = false;
    private Timer timer;
    /**
     * Only one display target is kept: when both views are set in the builder, surfaceView wins
     * and vodPlayerView stays unset.
     */
    WatchPlaybackH5(WatchPlayback.Builder builder) {
        context = builder.context;
        if(builder.surfaceView!=null){
            surfaceView = builder.surfaceView;
        }else if(builder.vodPlayerView!=null){
            vodPlayerView  = builder.vodPlayerView;
        }
        listener = builder.listener;
        docEventCallback = builder.docCallback;
        // Handler(Callback) binds to the looper of the thread that runs this constructor, so Timer
        // ticks from the timer thread reach document.setTime on that thread. Message 0 updates the
        // document only while the player exists, is playing and a document exists.
        mDelivery = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        if (mPlayer!=null && mPlayer.isPlaying() && document != null) {
                            document.setTime(mPlayer.getPosition());
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void setScaleType(int scaleType) {
        super.setScaleType(scaleType);
        if (mPlayer!=null){
            mPlayer.setDrawMode(scaleType);
        }
    }

    /**
     * Returns the flag kept by innerListener, but only while a player exists, so after destroy or
     * releasePlayer it reports false.
     */
    @Override
    public boolean isPlaying() {
        if (mPlayer!=null) {
            return isPlaying;
        }
        return false;
    }

    /**
     * Each START cancels the previous Timer before creating a new one, so only one runs. The
     * STOP/PAUSE/END branch and destroy() cancel it.
     */
    private void handlePosition(){
        if (timer != null)
            timer.cancel();
        timer = new Timer();          //创建计时器类
        // The first tick comes after 150 ms and then every 150 ms, so the document position is
        // refreshed about six to seven times a second while playing.
        timer.schedule(new TimerTask() {              //匿名内部类，该计时器的定时操作
            @Override
            public void run() {
                mDelivery.sendEmptyMessage(0);
            }
        }, 150, 150);   //时间延时
    }

    /**
     * Installed on every player this class creates. It updates isPlaying and the timer before
     * forwarding, so the outer listener already sees the new flag when it is called.
     */
    private VHPlayerListener innerListener = new VHPlayerListener() {
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case START:
                    isPlaying = true;
                    handlePosition();
                    break;
                case PAUSE:
                case STOP:
                case END:
                    isPlaying = false;
                    // timer is non-null only after a START, so it is checked before cancelling.
                    if (timer != null)
                        timer.cancel();
                    break;
            }
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }

        @Override
        public void onEvent(int what, String msg) {
            // For event -273 the player's cue points are copied into the document. If the player
            // is already gone, the method returns before the event is forwarded.
            if (what == -273 && document != null) {
                if (mPlayer == null) return;
                document.setCue_point(mPlayer.getCurePoint());
            }
            if (listener != null) {
                listener.onEvent(what, msg);
            }
        }

        @Override
        public void onError(int code, int extra, String msg) {
            if (listener != null) {
                listener.onError(code, extra, msg);
            }
        }
    };

    /**
     * Only KEY_OPERATE events reach docEventCallback. ACTIVE passes the document's active view as
     * content. SWITCHOFF and SWITCHON notify first and then set isUseDoc to 0 or 1. Errors are
     * forwarded whatever their key.
     */
    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {
        @Override
        public void onEvent(String key, String type, String content) {
            if (docEventCallback != null && key.equals(VHOPS.KEY_OPERATE)) {
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    // document is non-null here because this listener is only attached to a
                    // document right after it is created.
                    docEventCallback.onEvent(key, type, document.getActiveView());
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    docEventCallback.onEvent(key, type, null);
                    setIsUseDoc(0);
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    docEventCallback.onEvent(key, type, null);
                    setIsUseDoc(1);
                } else {
                    docEventCallback.onEvent(key, type, null);
                }
            }
        }

        @Override
        public void onError(int errorCode, int code, String errorMsg) {
            if (docEventCallback != null) {
                docEventCallback.onError(errorCode, code, errorMsg);
            }
        }
    };

    @Override
    public void initWH(int w, int h) {

    }

    /**
     * Room and player setup runs only while roomInfo is null. If the room is not yet entered,
     * roomInfo stays null, so a later call tries again. After setup, later calls only refresh the
     * quality and watermark fields, and an existing player keeps the watermark it was given.
     */
    @Override
    public void setWebinarInfo(WebinarInfo info) {
        super.setWebinarInfo(info);
        qualities = info.qualities;
        waterMarkUrl = info.watermark.imgUrl;
        waterMarkGravity = info.watermark.imgPosition;
        waterMarkAlpha = info.watermark.imgAlpha;
        if (roomInfo == null) {
            if(VssRoomManager.enter){
                roomInfo =  VssRoomManager.getInstance().getRoomInfo();
                if(docEventCallback!=null){
                    // The document is created only when a docEventCallback was supplied. Without
                    // it there is no position sync, no document seek and no cue-point copy.
                    document = new VHOPS(context,roomInfo.getRecord_id(),roomInfo.getChannel_id());
                    document.setListener(opsListener);
                }
                mPlayer = new VHVodPlayer(context);
                mPlayer.init(roomInfo.getRecord_id(), roomInfo.getPaas_access_token());
                if(surfaceView!=null){
                    mPlayer.setDisplay(surfaceView);
                }else if(vodPlayerView!=null){
                    mPlayer.setDisplay(vodPlayerView);
                }
                mPlayer.setListener(innerListener);
                mPlayer.setDPI(mCurrentDpi);
                mPlayer.setDrawMode(scaleType);
                // The watermark fields are assigned above, so the player receives the values
                // from this info.
                mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
            }else{
                if(listener!=null)
                    listener.onEvent(20202,PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
            }
        }
    }

    @Override
    public void setDefinition(String value) {
        // With no player, the value is stored and start() creates a player that uses it. Otherwise
        // it is applied to the running player.
        mCurrentDpi = value;
        if (mPlayer == null) {
            start();
        } else {
            mPlayer.setDPI(mCurrentDpi);
        }
    }

    @Override
    public void start() {
        // roomInfo comes only from setWebinarInfo, so start does nothing until that call has
        // entered a room.
        if(roomInfo == null){
            // Reports the error only when a listener is set.
            if (listener != null)
                listener.onError(20202, 0, context.getString(R.string.error_room_info_init));
            return;
        }
        // This rebuilds a released player with the same setup as setWebinarInfo and then starts
        // it.
        if (mPlayer==null) {
            mPlayer = new VHVodPlayer(context);
            mPlayer.init(roomInfo.getRecord_id(), roomInfo.getPaas_access_token());
            if(surfaceView!=null){
                mPlayer.setDisplay(surfaceView);
            }else if(vodPlayerView!=null){
                mPlayer.setDisplay(vodPlayerView);
            }
            mPlayer.setListener(innerListener);
            mPlayer.setDPI(mCurrentDpi);
            mPlayer.setDrawMode(scaleType);
            mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
            mPlayer.start();
        } else {
            mPlayer.start();
        }
    }

    @Override
    public void onPause() {
        if (mPlayer!=null) {
            mPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        if (mPlayer!=null) {
            mPlayer.resume();
        }
    }

    @Override
    public void stop() {
        if (mPlayer!=null) {
            mPlayer.stop();
        }
    }

    @Override
    public void destroy() {
        if (mPlayer!=null) {
            mPlayer.release();
        }
        mPlayer = null;
        if(timer!=null)
            timer.cancel();
        mDelivery.removeMessages(0);
        VssRoomManager.leaveRoom();
        flag = false;
    }

    /**
     * Returns whatever the player reports for the requested speed, or 0 when there is no player.
     */
    @Override
    public float setSpeed(float speed) {
        if (mPlayer != null) {
            return mPlayer.setSpeed(speed);
        }
        return 0;
    }

    @Override
    public void startPlay(String path) {
        if(roomInfo == null){
            listener.onError(20202, 0, context.getString(R.string.error_room_info_init));
            return;
        }
        releasePlayer();
        if (mPlayer == null) {
            mPlayer = new VHVodPlayer(context);
            mPlayer.init(roomInfo.getRecord_id(), roomInfo.getPaas_access_token());
            mPlayer.setListener(innerListener);
            if(surfaceView!=null){
                mPlayer.setDisplay(surfaceView);
            }else{
                mPlayer.setDisplay(vodPlayerView);
            }

        }
        mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
        mPlayer.startPlay(path);//播放带水印视频
        if (mSavePlayerPoint != 0) {
            mPlayer.seekto(mSavePlayerPoint);
            if (document != null)
                document.seekTo(mSavePlayerPoint);
        }
    }

    @Override
    public void releasePlayer(){
        try {
            if (mPlayer != null) {
                mSavePlayerPoint = mPlayer.getPosition();
                mPlayer.release();
                mPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void seekTo(long msec) {
        if (mPlayer != null) {
            mPlayer.seekto(msec);
        }
        if (document != null) {
            document.seekTo(msec);
        }
    }

    @Override
    public Constants.State getPlayerState(){
        if(mPlayer!=null)
            return mPlayer.getState();
        else
            return  Constants.State.NONE;
    }

    @Override
    public String getOriginalUrl() {
        if(webinarInfo.getCast_screen() == 1 && mPlayer!=null)
            return mPlayer.getOriginalUrl();
        return null;
    }

    @Override
    public void sendComment(String content,final RequestCallback callback) {
        VssRoomManager.getInstance().sendMsg(content, "", new CallBack<ResponseRoomInfo>() {
            @Override
            public void onSuccess(ResponseRoomInfo data) {
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(errorCode,msg);
            }
        });
    }

    public void requestCommentHistory(String pos, int limit, int type, ChatServer.ChatRecordCallback callback) {

    }
}
