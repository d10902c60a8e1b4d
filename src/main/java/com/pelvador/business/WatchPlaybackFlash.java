/*
 * Plays on-demand video through an MPlayer instance and replays a recorded list of document, page
 * and whiteboard messages in step with that video. The player is created lazily: start and
 * setDefinition create it on first use, startPlay and releasePlayer swap it while carrying the
 * position across, and destroy releases it and clears the shared flag. When a document callback is
 * present, setWebinarInfo builds a Document thread. That thread loads the message list, groups it
 * by page and board, and then polls the player twice a second to post due messages to the main
 * thread. seekTo also rebuilds the document state for the new position, and comment requests go to
 * the repositories after parameter checks.
 */
package com.pelvador.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.PlaybackDocumentDataSource;
import com.pelvador.business.data.source.PlaybackDocumentRepository;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.data.source.local.PlaybackDocumentLocalDataSource;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.PlaybackDocumentRemoteDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.utils.LogManager;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchPlaybackFlash extends Playback {
    private static final String TAG = "WatchPlaybackFlash";
    /**
     * Null until start, setDefinition or startPlay creates it; the accessors below fall back to
     * false, 0, null or State.NONE while it is null.
     */
    private MPlayer mPlayer;
    /**
     * Created only when a document callback was supplied, so seekTo checks it for null before use.
     */
    Document document;

    /**
     * Only one display target is stored: a surface view wins over a vod player view when both are
     * set. The main-looper handler lets background threads, such as the watermark loader and the
     * document poller, post UI work.
     */
    WatchPlaybackFlash(WatchPlayback.Builder builder) {
        context = builder.context;
        if (builder.surfaceView != null) {
            this.surfaceView = builder.surfaceView;
        } else if (builder.vodPlayerView != null) {
            this.vodPlayerView = builder.vodPlayerView;
        }
        this.listener = builder.listener;
        this.docEventCallback = builder.docCallback;
        mDelivery = new Handler(Looper.getMainLooper());
    }

    @Override public void setWebinarInfo(WebinarInfo webinarInfo) {
        super.setWebinarInfo(webinarInfo);
        qualities = webinarInfo.qualities;
        // Built after the super call because the Document constructor reads webinarInfo and
        // returns without loading anything when it is null.
        if(docEventCallback!= null) document = new Document();
        // These watermark settings are stored here and applied later by setWaterMark, which start
        // calls.
        waterMarkUrl = webinarInfo.watermark.imgUrl;
        waterMarkGravity = webinarInfo.watermark.imgPosition;
        waterMarkAlpha = webinarInfo.watermark.imgAlpha;
    }

    @Override
    public void setScaleType(int type) {
        super.setScaleType(type);
        if (mPlayer != null) {
            mPlayer.setDrawMode(type);
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void setDefinition(String definition) {
        // With no player yet, start creates one that picks up mCurrentDpi; otherwise the running
        // player switches definition in place.
        mCurrentDpi = definition;
        if (mPlayer == null) {
            start();
        } else {
            mPlayer.setDefinition(mCurrentDpi);
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {
        // The player is built once and reused by later start calls, but each call still restarts
        // playback and the watermark load.
        if (mPlayer == null) {
            mPlayer = new MPlayer(context, 2);
            mPlayer.setLogParam(getDataCollectionStr());
            if (surfaceView != null) {
                mPlayer.setDisplay(surfaceView);
            } else {
                mPlayer.setDisplay(vodPlayerView);
            }
            mPlayer.setListener(listener);
            mPlayer.setDefinition(mCurrentDpi);
            mPlayer.setDrawMode(scaleType);
        }

        // The stream type follows the URL: a refresh URL containing ".mp4" is played as mp4, and
        // any other is played as HLS.
        String refreshURL = setRefreshURL();
        if (refreshURL.contains(".mp4")) {
            mPlayer.setStreamType("mp4_domainname");
        } else {
            mPlayer.setStreamType("hls_domainname");
        }
        mPlayer.startPlay(refreshURL, setDefaultURL());
        // Runs on every start; the UI step leaves a view that already has a watermark unchanged,
        // so repeated starts do not replace it.
        setWaterMark();
    }

    /**
     * 暂停点播
     */
    @Override
    public void onPause() {
        if (mPlayer != null) {
            mPlayer.pause();

        }
    }

    /**
     * 恢复点播
     */
    @Override
    public void onResume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    public void destroy() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        // Clearing the flag ends the Document polling loop once its current sleep finishes.
        flag = false;
    }

    @Override
    public void seekTo(long position) {
        if (mPlayer != null) {
            mPlayer.seekto(position);
        }
        // The document state is rebuilt for the new position, so page, note and board events match
        // the video after the jump.
        if(document!=null) document.seek(position);
    }

    /**
     * 设置播放速度
     *
     * @param speed 速度
     * @return 结果
     */
    @Override
    public float setSpeed(float speed) {
        if (mPlayer != null) {
            return mPlayer.setSpeed(speed);
        }
        // Returns 0 when there is no player to apply the speed to.
        return 0;
    }

    @Override public void initWH(int w, int h) {

    }

    /**
     * 全屏播放——切换底层画笔
     */
    @Override
    public void startPlay(String path) {
        // The old player is released first so its position is saved to mSavePlayerPoint; because
        // that nulls mPlayer, a fresh player is normally created below and bound to surfaceView.
        releasePlayer();
        if (mPlayer == null) {
            mPlayer = new MPlayer(context, 2);
            mPlayer.setLogParam(getDataCollectionStr());
            mPlayer.setListener(listener);
            mPlayer.setDisplay(surfaceView);
        }
        mPlayer.startPlay(path);
        //支持播放进度备份，如：默认视图时播放到了49秒，全屏播放同样的视频也是从49秒开始，反之全屏视图切默认是同样的效果
        if (mSavePlayerPoint != 0) {
            mPlayer.seekto(mSavePlayerPoint);
        }
    }

    /**
     * 切换画笔时销毁播放器对象
     */
    @Override
    public void releasePlayer() {
        // If release throws, the stack trace is printed and mPlayer keeps its reference, so
        // startPlay would reuse that instance.
        try {
            if (mPlayer != null) {
                // Saved before release so startPlay can seek the next player to the same point.
                mSavePlayerPoint = mPlayer.getPosition();
                mPlayer.release();
                mPlayer = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取播放当前位置
     *
     * @return long 当前播放位置
     */
    @Override
    public long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getPosition();
        }
        return 0;
    }

    /**
     * 获取视频播放总时长
     *
     * @return long 视频播放总时长
     */
    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 获取播放器状态
     *
     * @return State 播放器状态
     */
    @Override public Constants.State getPlayerState() {
        if (mPlayer != null) {
            return mPlayer.getState();
        }
        return Constants.State.NONE;
    }

    @Override public String getOriginalUrl() {
        // The original URL is returned only when cast_screen is 1 and a player exists; in every
        // other case the result is null.
        if (webinarInfo.getCast_screen() == 1) {
            if (mPlayer != null) {
                return mPlayer.getOriginalUrl();
            }
        }
        return null;
    }

    /**
     * 发送聊天消息
     *
     * @param text     要发送的文本
     * @param callback 发送聊天结果回调
     */
    @Override
    public void sendComment(String text, RequestCallback callback) {
        // Sends the text with the current webinar id and the SDK user's id, and the outcome goes
        // straight to the given callback.
        UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(),
                UserInfoLocalDataSource.getInstance())
                .sendComment(webinarInfo.webinar_id, text, PelvadorSDK.user.user_id, callback);
    }

    /**
     * 获取聊天记录
     *
     * @param keyword  聊天记录的搜索关键字
     * @param pageSize 每页记录的个数
     * @param pageNum  第几页聊天记录
     * @param callback 请求结果回调
     */
    public void requestCommentHistory(String keyword, int pageSize, int pageNum,
            final ChatServer.ChatRecordCallback callback) {
        // The request is sent only after checkCommentParameter accepts the arguments; on rejection
        // the callback has already been told why. Page size and page number are passed as strings.
        if (checkCommentParameter(pageSize, pageNum, callback)) {
            WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance())
                    .getCommentHistory(webinarInfo.join_id, keyword, String.valueOf(pageSize),
                            String.valueOf(pageNum), new ChatServer.ChatRecordCallback() {
                                // This wrapper forwards both outcomes unchanged to the caller's
                                // callback.
                                @Override
                                public void onDataLoaded(List<ChatServer.ChatInfo> data) {
                                    callback.onDataLoaded(data);
                                }

                                @Override public void onFailed(int errorCode, String msg) {
                                    callback.onFailed(errorCode, msg);
                                }
                            });
        }
    }

    private boolean checkCommentParameter(int pageSize, int pageNum, ChatServer.ChatRecordCallback callback) {
        // A null callback could not receive any error, so it is rejected with an exception instead
        // of being reported.
        if (callback == null) throw new IllegalArgumentException(ErrorCode.CALLBACK_ERROR_STR);
        // Code 20001 covers unavailable playback or a missing join id, while the later checks both
        // use 20003.
        if (!isAvaliable() || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onFailed(20001, context.getString(R.string.error_video_info_init));
            return false;
        }
        // A webinar status of 1 is refused with the "playing" message.
        if (webinarInfo.status == 1) {
            callback.onFailed(20003, context.getString(R.string.playing));
            return false;
        }
        // Page numbers may start at 0 here: pageNum 0 passes, while pageSize must be at least 1.
        if (pageSize <= 0 || pageNum < 0) {
            callback.onFailed(20003, ErrorCode.ERROR_PARAM_STR);
            return false;
        }
        return true;
    }

    /**
     * 播放统计
     */
    private String getDataCollectionStr() {
        // Builds the JSON log parameter handed to each new player, and returns an empty string
        // when webinarInfo is null or a put fails.
        if (webinarInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("aid", webinarInfo.webinar_id);
                jsonObject.put("s", webinarInfo.session_id);
                jsonObject.put("bu", PelvadorSDK.BU);
                jsonObject.put("uid", webinarInfo.join_id);
                jsonObject.put("guid", webinarInfo.data_report.guid);
                jsonObject.put("pf", 5);
                jsonObject.put("topic", webinarInfo.data_report.topic);
                jsonObject.put("vfid", webinarInfo.data_report.vfid);
                jsonObject.put("vid", webinarInfo.data_report.vid);
                jsonObject.put("vtype", webinarInfo.data_report.vtype);
                jsonObject.put("app_id", PelvadorSDK.APP_KEY);
                jsonObject.put("host", webinarInfo.data_report.host);
                // The device identifier is added only when a context is available.
                if (context != null) {
                    jsonObject.put("ndi", PhoneUtil.getIMEI(context));
                }

                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 设置水印
     */
    private void setWaterMark() {
        // 根据url获取图片并设置
        new Thread(new Runnable() {
            // Downloads the watermark image on a new thread for each call, with 5 second connect
            // and read timeouts, then posts the decoded drawable to the main thread.
            @Override public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(waterMarkUrl);
                    // The scheme of the address decides the connection type.
                    if ("https".equalsIgnoreCase(url.getProtocol())) {
                        conn = (HttpsURLConnection) url.openConnection();
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                    }
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    is = conn.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);
                    final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    mDelivery.post(new Runnable() {
                        @Override public void run() {
                            // Only a vod player view shows a watermark, and one that is already
                            // set is kept; with a surface view the downloaded image is dropped.
                            if (vodPlayerView == null || vodPlayerView.getWaterMark() != null) {
                                return;
                            }

                            // 设置水印
                            vodPlayerView.setWaterMark(drawable);
                            vodPlayerView.setWaterMarkAlpha(waterMarkAlpha);
                            // Positions 1 to 4 map to left, right, bottom right and bottom left;
                            // any other value leaves the view's gravity as it was.
                            switch (waterMarkGravity) {
                                case 1:
                                    vodPlayerView.setWaterMarkGravity(Gravity.LEFT);
                                    break;
                                case 2:
                                    vodPlayerView.setWaterMarkGravity(Gravity.RIGHT);
                                    break;
                                case 3:
                                    vodPlayerView.setWaterMarkGravity(
                                            Gravity.RIGHT | Gravity.BOTTOM);
                                    break;
                                case 4:
                                    vodPlayerView.setWaterMarkGravity(
                                            Gravity.LEFT | Gravity.BOTTOM);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream and the connection are closed on every path, including failures,
                    // which are only printed.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Background thread that replays timed document messages. The constructor requests the list,
     * and the thread is started only when at least one message arrives, after separateData has
     * grouped them. run and seek both lock this object, so a poll step and a seek never
     * interleave.
     */
    class Document extends Thread {
        /**
         * Messages are read by index: the poller dispatches them one after another, and seek stops
         * at the first one created later than the target second.
         */
        private List<MessageServer.MsgInfo> documentList;
        /**
         * Whiteboard events with codes 19 to 23, kept in load order so that a prefix of the list
         * is the board history up to a point.
         */
        private CopyOnWriteArrayList<MessageServer.MsgInfo> boardList = new CopyOnWriteArrayList<>();
        /**
         * Lists keyed by "doc/page", each starting with that page's first event 6 and followed by
         * its 24, 25 and 32 events, plus one "showDoc" list holding every 26 event.
         */
        private HashMap<String, ArrayList<MessageServer.MsgInfo>> docMap = new HashMap<>();
        /**
         * Index of the next message the poller will dispatch; seek moves it.
         */
        private int currentPosition = 0;
        private boolean seeking = false;

        public Document() {
            // With no webinar info nothing is loaded and the thread never starts.
            if (webinarInfo == null) return;
            PlaybackDocumentRepository.getInstance(PlaybackDocumentLocalDataSource.getInstance(),
                    PlaybackDocumentRemoteDataSource.getInstance())
                    .getDocumentList(webinarInfo, new PlaybackDocumentDataSource.LoadDocumentCallback() {
                        @Override public void onLoaded(WebinarInfo webinarInfo, List<MessageServer.MsgInfo> messageInfos) {
                            documentList = messageInfos;
                            // flag is set before start because run loops only while it is true.
                            if (documentList != null && documentList.size() > 0) {
                                flag = true;
                                separateData();
                                start();
                            } else {
                                flag = false;
                            }
                        }

                        // A failed load leaves flag unchanged and the thread unstarted.
                        @Override public void onDataNotAvailable(String msg) {

                        }
                    });
        }

        @Override public void run() {
            super.run();
            while (flag) {
                try {
                    // Messages advance only while the player is in START, so pausing the video
                    // also holds back document events.
                    if (mPlayer != null && mPlayer.getState() ==
                            com.pelvador.player.Constants.State.START) {
                        synchronized (this) {
                            // At most one message is dispatched per 500 ms tick, so if three
                            // messages are already due, the third goes out about a second after
                            // the first.
                            if (currentPosition < documentList.size() && !seeking) {
                                final MessageServer.MsgInfo msgInfo = documentList.get(currentPosition);
                                // Position is in milliseconds and created_at in seconds: at 49500
                                // ms currentTime is 49, so a message created at 48 is sent, while
                                // one created at 49 waits until 50000 ms.
                                long currentTime = mPlayer.getPosition() / 1000;
                                if (currentTime > msgInfo.created_at) {
                                    // The UI callback runs on the main thread through mDelivery.
                                    mDelivery.post(new Runnable() {
                                        @Override public void run() {
                                            dealNewPosition(msgInfo);
                                        }
                                    });
                                    currentPosition++;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 快进到指定时间点
         */
        public synchronized void seek(long position) {
            // Rebuilds what the UI should show at a position given in milliseconds, and moves the
            // poller to the first message after that point.
            LogManager.innerLog(TAG, "seek-->" + "position:" + position);
            if (documentList == null || documentList.size() <= 0 || boardList == null ||
                    docMap == null) {
                return;
            }
            if (!flag) {
                return;
            }
            // The poller skips its step while seeking is set; since both hold this object's lock,
            // it waits for seek to return in any case.
            seeking = true;
            String eventKey = "";
            int docIndex = 0;
            int index = 0;
            int newIndex = 0;
            // The scan tracks four things up to the target second: the last page key (event 6 or
            // 26), the index of the last page-related message (6, 26, 24, 25, 32), the count of
            // board events (newIndex), and that count at the last event 23 (index).
            for (int i = 0; i < documentList.size(); i++) {
                // currentPosition ends at the first message later than the target, which the
                // poller sends next; when no message is later, it stays at the last index.
                currentPosition = i;
                MessageServer.MsgInfo msgInfo = documentList.get(i);
                // For a target of 49000 ms with messages at 10 (6, doc A page 1), 20 (19), 30
                // (23), 40 (20) and 60 seconds, the loop stops at index 4 with eventKey "A/1",
                // docIndex 0, index 2 and newIndex 3.
                if (msgInfo.created_at > position / 1000) {
                    break;
                }
                switch (msgInfo.event) {
                    case 6:
                    case 26:
                        eventKey = msgInfo.doc + "/" + msgInfo.page;
                        docIndex = i;
                        break;
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        newIndex++;
                        break;
                    case 23:
                        newIndex++;
                        index = newIndex;
                        break;
                    case 24:
                    case 25:
                    case 32:
                        docIndex = i;
                        break;
                    default:
                        break;
                }
            }
            // Sends the 26 events created no later than the last page-related message found by the
            // scan; because showDoc is in load order, counting stops at the first later one.
            ArrayList<MessageServer.MsgInfo> showDocList = docMap.get("showDoc");
            if (showDocList != null && showDocList.size() > 0) {
                MessageServer.MsgInfo docMsg = documentList.get(docIndex);
                int count = 0;
                for (int i = 0; i < showDocList.size(); i++) {
                    if (showDocList.get(i).created_at <= docMsg.created_at) {
                        count++;
                    } else {
                        break;
                    }
                }
                docEventCallback.onEvent("showDoc", showDocList.subList(0, count));
            }

            if (boardList != null && boardList.size() > 0) {
                // 最后一次23事件之后仍有白板事件时才下发
                int boardCount = newIndex - index;
                // In the example boardCount is 1, so the first three board events are sent; if the
                // last board event before the target was a 23, nothing is sent.
                if (boardCount > 0) {
                    if (newIndex > boardList.size()) {
                        return;
                    }
                    docEventCallback.onEvent("board", boardList.subList(0, newIndex));
                }
            }
            // For the last page key, the whole note list is sent when that page message is the
            // final one in documentList; otherwise only notes created no later than it are sent.
            ArrayList<MessageServer.MsgInfo> list = docMap.get(eventKey);
            if (list != null && list.size() > 0) {
                if (docIndex >= documentList.size() - 1) {
                    docEventCallback.onEvent(eventKey, list);
                } else {
                    MessageServer.MsgInfo docMsg = documentList.get(docIndex);
                    if (list != null && list.size() > 0) {
                        int count = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).created_at <= docMsg.created_at) {
                                count++;
                            } else {
                                break;
                            }
                        }
                        docEventCallback.onEvent(eventKey, list.subList(0, count));
                    }
                }
            } else {
                // With no notes for the key, a fresh message whose only field set here is event 6
                // is sent under "empty".
                ArrayList<MessageServer.MsgInfo> newList = new ArrayList<>();
                MessageServer.MsgInfo re = new MessageServer.MsgInfo();
                re.event = 6;
                newList.add(re);
                docEventCallback.onEvent("empty", newList);
            }
            seeking = false;
        }

        /**
         * 快进，拖动等事件后定时器更新的消息发给界面
         */
        private void dealNewPosition(MessageServer.MsgInfo msgInfo) {
            // Runs on the main thread for each message the poller finds due. A page change (event
            // 6) sends that page's notes created no later than the message, using the grouping
            // built by separateData.
            if (msgInfo.event == 6) {
                String keyStr = msgInfo.doc + "/" + msgInfo.page;
                ArrayList<MessageServer.MsgInfo> notes = docMap.get(keyStr);
                if (notes != null && notes.size() > 0) {
                    // 取第一条晚于当前消息的位置，全部不晚于时取总条数
                    int position = 0;
                    int lastIndex = 0;
                    while (true) {
                        // When every note is no later than the message, position becomes the
                        // note count, so subList(0, position) includes every note; with 3
                        // notes all earlier, position becomes 3 and three notes are sent.
                        if (position >= notes.size()) {
                            position = notes.size();
                            break;
                        }
                        if (notes.get(position).created_at > msgInfo.created_at) {
                            break;
                        }
                        lastIndex = position;
                        position++;
                    }
                    // Position 0 means the first note is already later than the message, so
                    // only the bare message goes out.
                    if (position == 0) {
                        docEventCallback.onEvent(msgInfo);
                        return;
                    }
                    docEventCallback.onEvent(keyStr, notes.subList(0, position));
                }
            } else if (msgInfo.event == 19 &&
                    msgInfo.showType == 1) {
                // For board event 19 with showType 1, the board history up to and including the
                // entry with the same created_at is sent; a match at index 0, or no match at all,
                // sends only the message.
                int position = 0;
                for (int i = 0; i < boardList.size(); i++) {
                    if (boardList.get(i).created_at == msgInfo.created_at) {
                        position = i;
                        break;
                    }
                }
                if (position == 0) {
                    docEventCallback.onEvent(msgInfo);
                    return;
                }
                docEventCallback.onEvent("board", boardList.subList(0, position + 1));
            } else {
                // Every other event is passed through on its own.
                docEventCallback.onEvent(msgInfo);
            }
        }

        /**
         * 分离数据，将相同的数据存放在一起
         */
        private void separateData() {
            // key holds the page of the most recent event 6, and it is where 24, 25 and 32 events
            // without a pageID are filed.
            String key = "";
            for (int i = 0; i < documentList.size(); i++) {
                MessageServer.MsgInfo msgInfo = documentList.get(i);
                switch (msgInfo.event) {
                    case 6:
                        key = msgInfo.doc + "/" + msgInfo.page;
                        // Only the first event 6 for a page starts its list; later visits to the
                        // same page add nothing, so the head of each list is that first visit.
                        if (!docMap.keySet().contains(key)) {
                            ArrayList<MessageServer.MsgInfo> newnoteList =
                                    new ArrayList<>();
                            newnoteList.add(msgInfo);
                            docMap.put(key, newnoteList);
                        }
                        break;
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        boardList.add(msgInfo);
                        break;
                    case 26:
                        // Every 26 event collects under the single "showDoc" key, in load order.
                        if (!docMap.keySet().contains("showDoc")) {
                            ArrayList<MessageServer.MsgInfo> newList =
                                    new ArrayList<>();
                            newList.add(msgInfo);
                            docMap.put("showDoc", newList);
                        } else {
                            ArrayList<MessageServer.MsgInfo> list =
                                    docMap.get("showDoc");
                            if (list != null) {
                                list.add(msgInfo);
                            }
                        }
                        break;
                    case 24:
                    case 25:
                    case 32:
                        // 没有pageID时归入当前文档页
                        String id = key;
                        MessageServer.Step step = msgInfo.step;
                        if (step != null && !TextUtils.isEmpty(step.pageID)) {
                            id = step.pageID;
                        }
                        // An event with no id, or whose id has no list yet, is dropped; for
                        // example, a 24 event with no pageID that comes before any event 6.
                        if (!TextUtils.isEmpty(id)) {
                            ArrayList<MessageServer.MsgInfo> docDetail =
                                    docMap.get(id);
                            if (docDetail != null) {
                                docDetail.add(msgInfo);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
