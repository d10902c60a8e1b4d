/*
 * Plays a live webinar through an MPlayer and creates the matching message and chat servers from a
 * WatchLive.Builder. setWebinarInfo must run before start or any connect call does anything. It
 * passes the info to both servers and copies the VR and watermark settings into inherited fields.
 * start checks the info and its status, gives the player a data-collection JSON plus the refresh
 * and default URLs, then fetches the watermark image on a background thread and posts it to the
 * video view. Chat, question, hand-raise and invitation calls go to the chat server or the webinar
 * repository, and destroy tears everything down.
 */
package com.pelvador.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.player.MPlayer;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

class WatchLiveFlash extends Live {
  private MessageServer messageServer;
  private ChatServer chatServer;
  private MPlayer mPlayer;

  public WatchLiveFlash(WatchLive.Builder builder)
  {
    context = builder.context;
    videoContainer = builder.videoContainer;
    listener = builder.listener;
    videoView = builder.videoView;
    buffSeconds=builder.buffSeconds;
    connectTimeout=builder.connectTimeout;
    messageCallback = builder.messageCallback;
    chatCallback = builder.chatCallback;
    mPlayer = new MPlayer(context, 1);
    mPlayer.setListener(listener);
    mPlayer.setmBufferSeconds(builder.buffSeconds);
    mPlayer.setmConnectTimeout(builder.connectTimeout);
    messageServer = new MessageServer();
    messageServer.setCallback(messageCallback);
    // The message server is given the player instance; the chat server is not.
    messageServer.setmPlayLive(mPlayer);
    chatServer = new ChatServer();
    chatServer.setCallback(chatCallback);
  }

  /**
   * Does nothing if the player is already playing. Otherwise it reports 20202 when no webinar info
   * is set, or 20209 when status is not 1; status 2, for example, produces a message naming state
   * 2. Playback does not start in either error case.
   */
  @Override public void start() {
    if (mPlayer != null && !mPlayer.isPlaying()) {

      if (!isAvaliable()) {
        listener.onError(20202, 0, "未初始化视频信息");
        return;
      }
      if (webinarInfo.status != 1) {
        listener.onError(20209, 0,
            "当前视频处在" + webinarInfo.status + "状态");
            return;
      }

      mPlayer.setLogParam(getDataCollectionStr());
      // The player size comes from the container's current dimensions, which are 0 if the
      // container has not been laid out yet.
      if (videoContainer != null) {
        initWH(videoContainer.getWidth(), videoContainer.getHeight());
      }

      mPlayer.setVideoPlayer(videoView);
      mPlayer.startPlay(setRefreshURL(),setDefaultURL());

      // Returns immediately after playback starts; the watermark image arrives later.
      setWaterMark();
    }
  }

  @Override public void stop() {
    if (mPlayer != null) mPlayer.stop();
  }

  /**
   * Releases the player first, then removes the video view from its container and disconnects both
   * servers. Unlike disconnectChatServer, this disconnects the servers even when no webinar info
   * is set.
   */
  @Override public void destroy() {
    if (mPlayer != null) mPlayer.release();
    destoryPlayview();
    messageServer.disconnect();
    chatServer.disconnect();
  }

  @Override public void startPlay(String url) {
    if (mPlayer != null) mPlayer.startPlay(url);
  }

  @Override public void releasePlayer() {
    if (mPlayer != null) mPlayer.release();
  }

  /**
   * Reads the dispatcher's current DPI field directly, or returns an empty string when there is no
   * player.
   */
  @Override public String getDefinition() {
    if (mPlayer != null) {
      return mPlayer.mDispatcher.mCurrentDPI;
    }
    return "";
  }

  @Override public void setDefinition(String newDefinition) {
    if (mPlayer != null) {
      mPlayer.setDefinition(newDefinition);
    }
  }

  @Override public boolean isPlaying() {
    if (mPlayer != null) {
      return mPlayer.isPlaying();
    }
    return false;
  }

  @Override public void setPCSwitchDefinition() {
    if (mPlayer != null) {
      mPlayer.pushMsgInfo();
    }
  }

  /**
   * webinarInfo and its watermark are read without null checks, so both must be present. VR is on
   * only when is_publish_vr equals 1.
   */
  @Override public void setWebinarInfo(WebinarInfo webinarInfo) {
    super.setWebinarInfo(webinarInfo);
    messageServer.setWebinarInfo(webinarInfo);
    chatServer.setWebinarInfo(webinarInfo);
    VR = webinarInfo.is_publish_vr==1;
    waterMarkUrl = webinarInfo.watermark.imgUrl;
    waterMarkGravity = webinarInfo.watermark.imgPosition;
    waterMarkAlpha = webinarInfo.watermark.imgAlpha;
  }

  /**
   * 采集使用的json
   */
  private String getDataCollectionStr() {
    // Returns an empty string if the info or data_report is missing, or if a JSON put fails.
    // Otherwise it returns a JSON object with the session, topic, ids, a fixed pf of 5, the app
    // key, the host and, when a context exists, the device IMEI.
    if (webinarInfo != null) {
      if (webinarInfo.data_report != null) {
        try {
          JSONObject jsonObject2 = new JSONObject();

          jsonObject2.put("s", webinarInfo.session_id);
          jsonObject2.put("topic", webinarInfo.data_report.topic);
          jsonObject2.put("bu", PelvadorSDK.BU);
          jsonObject2.put("vfid", webinarInfo.data_report.vfid);
          jsonObject2.put("vid", webinarInfo.data_report.vid);
          jsonObject2.put("vtype", webinarInfo.data_report.vtype);
          jsonObject2.put("aid", webinarInfo.webinar_id);
          jsonObject2.put("uid", webinarInfo.join_id);
          jsonObject2.put("guid", webinarInfo.data_report.guid);
          jsonObject2.put("pf", 5);
          jsonObject2.put("app_id", PelvadorSDK.APP_KEY);
          jsonObject2.put("host", webinarInfo.data_report.host);
          if (context != null) {
            jsonObject2.put("ndi", PhoneUtil.getIMEI(context));
          }
          return  jsonObject2.toString();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return "";
  }

  private void destoryPlayview() {
    if (videoView != null && videoContainer != null) {
      videoContainer.removeView((View) videoView);
    }
  }

  /**
   * All four connect and disconnect methods are skipped silently until webinar info is set.
   */
  @Override public void connectChatServer() {
    if (null == chatServer) return;
    if (!isAvaliable()) return;
    chatServer.connect();
  }

  @Override public void disconnectChatServer() {
    if (null == chatServer) return;
    if (!isAvaliable()) return;
    chatServer.disconnect();
  }

  @Override public void connectMsgServer() {
    if (null == messageServer) return;
    if (!isAvaliable()) return;
    messageServer.connect();
  }

  @Override public void disconnectMsgServer() {
    if (null == messageServer) return;
    if (!isAvaliable()) return;
    messageServer.disconnect();
  }

  @Override public void sendChat(String content, RequestCallback requestCallback) {
    chatServer.sendChat(content, requestCallback);
  }

  @Override public void sendCustom(JSONObject msg, RequestCallback requestCallback) {
    chatServer.sendCustom(msg, requestCallback);
  }

  @Override public void sendQuestion(String content, RequestCallback requestCallback) {
    // When not logged in, the call is ignored and the callback is never invoked, unlike
    // onRaiseHand.
    if (!PelvadorSDK.isLogin()) return;
    chatServer.sendQuestion(PelvadorSDK.user.user_id, content, requestCallback);
  }

  @Override public void onRaiseHand(String content, int type,
      RequestCallback requestCallback) {
    // Reports 20004 when logged out and 20003 when join_id is missing. Otherwise it sends this
    // viewer's join_id, the content and the type to the repository.
    if (!PelvadorSDK.isLogin()) {
      requestCallback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
      return;
    }
    if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
      requestCallback.onError(20003,
          ErrorCode.ERROR_PARAM_STR);
      return;
    }
    WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance())
        .onHand(webinarInfo.join_id,content, type,requestCallback);
  }

  @Override
  public void replyInvitation(String join_id, int online_status, RequestCallback requestCallback) {
    // Uses the same checks and error codes as onRaiseHand, then passes the viewer's own join_id
    // together with the given join_id and status to the repository.
    if (!PelvadorSDK.isLogin()) {
      requestCallback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
      return;
    }
    if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
      requestCallback.onError(20003,
          ErrorCode.ERROR_PARAM_STR);
      return;
    }
    WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance())
        .replyInvitation(webinarInfo.join_id,join_id, online_status,requestCallback);
  }

  @Override public void acquireChatRecord(boolean pageNext,
      ChatServer.ChatRecordCallback chatRecordCallback) {
    chatServer.acquireChatRecord(pageNext,chatRecordCallback);
  }

  @Override public String getOriginalUrl() {
    String str = null;

    // Returns null unless cast_screen is 1 and a player exists. webinarInfo must already be set,
    // since it is read without a check.
    if (webinarInfo.getCast_screen() == 1 && mPlayer != null) {
      str = mPlayer.getOriginalUrl();
      return str;
    } else {

      return str;
    }
  }
  private void setWaterMark() {
    // The download runs on a new thread, and only the view update is posted back through
    // mDelivery.
    new Thread(new Runnable() {
      @Override public void run() {
        try {
          // A null or malformed waterMarkUrl throws MalformedURLException, which is caught below.
          // No watermark is shown in that case, and playback is unaffected.
          URL imageUrl = new URL(waterMarkUrl);
          HttpURLConnection conn;
          // This checks the URL scheme for "https".
          if ("https".equalsIgnoreCase(imageUrl.getProtocol())) {
            conn = (HttpsURLConnection) imageUrl.openConnection();
          } else {
            conn = (HttpURLConnection) imageUrl.openConnection();
          }
          // Both the connect and read timeouts are 5000 ms. A timeout surfaces as an IOException
          // and is caught below.
          conn.setConnectTimeout(5000);
          conn.setReadTimeout(5000);
          Bitmap bitmap;
          InputStream in = null;
          try {
            in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
          } finally {
            // The nested finally closes the stream and still disconnects the connection even if
            // reading, decoding or closing throws.
            try {
              if (in != null) in.close();
            } finally {
              conn.disconnect();
            }
          }
          final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            mDelivery.post(new Runnable() {
              @Override public void run() {
                // Sets the watermark only when the view has none, so repeated start calls do not
                // replace it. Gravity 1 means left, 2 right, 3 bottom-right and 4 bottom-left; any
                // other value leaves the view's existing gravity unchanged.
                if (videoView != null&&  ((VHVideoPlayerView) videoView).getWaterMark() == null) {
                  ((VHVideoPlayerView) videoView).setWaterMark(drawable);
                  switch (waterMarkGravity) {
                    case 1:
                      ((VHVideoPlayerView) videoView).setWaterMarkGravity(Gravity.LEFT);
                      break;
                    case 2:
                      ((VHVideoPlayerView) videoView).setWaterMarkGravity(Gravity.RIGHT);
                      break;
                    case 3:
                      ((VHVideoPlayerView) videoView).setWaterMarkGravity(Gravity.BOTTOM|Gravity.RIGHT);
                      break;
                    case 4:
                      ((VHVideoPlayerView) videoView).setWaterMarkGravity(Gravity.LEFT|Gravity.BOTTOM);
                      break;
                    default:
                      break;
                  }

                }
              }
            });
        } catch (MalformedURLException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }).start();
  }
}
