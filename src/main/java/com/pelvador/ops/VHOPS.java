/*
 * Keeps a set of document and whiteboard containers, each a DocumentView stored under its
 * container id, in step with either a live channel or a recorded replay. In live mode the
 * constructor requests the last watch state, and MyWatchInfoCallback rebuilds every listed
 * container on the main thread. onMessage then applies channel messages, while an editable client
 * broadcasts its own create, active, destroy and switch operations through VHOPSApi, with
 * SendMsgCallback reporting send failures. In replay mode setCue_point loads a cue-point file that
 * parseFile sorts into dataMap by operation, and setTime or seekTo replays the entries that fall
 * inside a time window. viewMap, activeCid, editAble and switchStatus are shared by all these
 * paths, and every outcome reaches the caller only through the EventListener given to setListener.
 */
package com.pelvador.ops;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pelvador.document.DocumentView;
import com.pelvador.framework.VHAPI;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.framework.utils.FileUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文档、白板管理类
 */
public class VHOPS implements IVHService {
    /**
     * Failure codes handed to DocUploadCallback.onFailure by the static upload method: the
     * out-of-limit code when the file is larger than the SDK's maximum size, and ERROR_TYPE when
     * its extension is not accepted.
     */
    private final static int ERROR_OUT_LIMIT = 590001;
    private static final int ERROR_TYPE = 590000;
    /**
     * mMode holds MODE_STREAM after either live constructor and MODE_RECORD after the replay
     * constructor. The posting createBoard and createDocument replay saved page data only in
     * stream mode, and resetWatchInfo does nothing outside it.
     */
    private static final int MODE_STREAM = 1;
    private static final int MODE_RECORD = 2;
    /**
     * Sent as the first argument of VHOPSApi.uploadLog by uploadLogInfo on each page change.
     */
    public static final String DOC_K = "262001";
    private static final String TAG = "VHDocument";
    /**
     * Channel id used by every send and returned by getChannelId; in replay mode it holds
     * listChannelId whenever that is non-empty.
     */
    private String mChannelId = "";
    private String mRoomId = "";
    private String mAccessToken = "";
    private String mDocId = "";
    private int mMode = -1;
    //init时是否加载观看端历史状态文档，默认加载
    private boolean isLoadLastDoc = true;
    //事件及异常回调
    private EventListener listener;
    /**
     * Only forwarded by onConnectStateChanged; a null value drops connection state changes.
     */
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
    /**
     * Container id to view. Every create path puts into this map and destroy removes from it;
     * getContainerInfo hands out this same instance, so changes made by callers change this
     * object's state.
     */
    private HashMap<String, DocumentView> viewMap = new HashMap<>();
    private Context context;
    //开关状态
    private int switchStatus = 1;
    /**************************数据通道错误码*************************************************/
    //获取文档信息失败
    public final static int ERROR_DOC_INFO = 101;
    //发送消息失败
    public final static int ERROR_SEND = 201;
    //连接异常
    public final static int ERROR_CONNECT = -1;
    //其它异常
    public final static int ERROR_DOC_EXCEPTION = 301;
    /**************************对外部提供常量*************************************************/
    //数据key
    public static String KEY_OPERATE = "operate";
    /**
     * In onMessage a command with this event creates a document container when none exists yet for
     * the cid; in replay it is also the name of its own dataMap bucket.
     */
    public static String KEY_READY = "ready";
    //操作类型
    public static String TYPE_ACTIVE = "active";
    public static String TYPE_CREATE = "create";
    public static String TYPE_DESTROY = "destroy";
    /**
     * Used only as a dataMap bucket key that groups switchoff and switchon cue points;
     * DocInfo.innerKey records which of the two an entry is.
     */
    private static String TYPE_SWITCH = "switch";
    public static String TYPE_RESET = "reset";
    public static String TYPE_SWITCHOFF = "switchoff";
    public static String TYPE_SWITCHON = "switchon";
    /**
     * Bound to the main looper. View creation and listener callbacks from OkHttp responses, which
     * run on background threads, are posted here so they reach the UI thread.
     */
    private Handler handler;
    //当前活动文档
    private String activeCid = "";
    //是否可编辑
    private boolean editAble = false;
    //回放数据
    private LinkedHashMap<String, List<DocInfo>> dataMap = new LinkedHashMap<>();
    //回放字符串
    private String dataStr = "";
    //当前播放时间
    private long curPosition = 0;
    //当前开关状态
    private String switchType = TYPE_SWITCHOFF;
    /**
     * Delay in milliseconds that onMessage passes to postDelayed; the default 0 posts without
     * delay, and a new value affects only messages that arrive after it is set.
     */
    private int dealTime = 0; //延迟处理业务处理时间
    /*************************************************************************/
    //白板的初始状态
    private double createWith = 800;//白板默认宽
    /**
     * createWith, createHeight and createColor fill the size and colour fields built by
     * getOperateContent and serve as defaults in getInitOpts when no JSON is given. addView
     * overwrites the size on every call and the colour only for boards with a non-empty colour.
     */
    private double createHeight = 600;//白板默认高
    private String createColor = "#ffffff";//白板默认色值
    /**
     * Last document id passed to addView; the three-argument createBoard reads this field when it
     * builds its activation message, while createDocument declares its own local docId.
     */
    private String docId = "";
    /**
     * Set by setCue_point; once true, containers made by the three-argument creators are fed the
     * whole cue text and vod mode instead of fetching live document info.
     */
    private boolean isVod = false;

    /**
     * 直播文档
     *
     * @param context
     * @param channelId 频道id
     * @param roomId    讨论组id
     * @param token     验证码
     */
    public VHOPS(Context context, String channelId, String roomId, String token) {
        // Delegates with isLoadLastStatus set to true, so the last watch state is always
        // requested.
        this(context, channelId, roomId, token, true);
    }

    /**
     * 直播文档
     *
     * @param context
     * @param channelId        频道id
     * @param roomId           讨论组id
     * @param token            验证码
     * @param isLoadLastStatus 初始化时是否加载上次状态
     */
    public VHOPS(Context context, String channelId, String roomId, String token, boolean isLoadLastStatus) {
        // The handler and all fields are set before getWatchDoc starts at the end, because
        // MyWatchInfoCallback reads them. The listener is still null at this point, so switch and
        // error events from that request reach it only if setListener runs before the response
        // arrives.
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.mChannelId = channelId;
        this.mRoomId = roomId;
        this.mAccessToken = token;
        this.isLoadLastDoc = isLoadLastStatus;
        this.mMode = MODE_STREAM;
        // vtype is 1 for live and 2 for replay; uploadLogInfo later sends it as service_names.
        LogInfo.getInstance().vtype = 1;
        LogReporter.getInstance().onCollection("2005", null);
        if (this.isLoadLastDoc) {
            VHOPSApi.getWatchDoc(channelId, token, new MyWatchInfoCallback());
        }
    }

    /**
     * 回放文档
     *
     * @param context
     * @param channelId     频道id
     * @param listChannelId 不为空时代替channelId使用
     */
    public VHOPS(Context context, String channelId, String listChannelId) {
        // The replay constructor leaves mRoomId and mAccessToken as empty strings, so any request
        // made in this mode carries empty values for them.
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        // Example: channelId "a" with listChannelId "" gives "a"; with listChannelId "b" it gives
        // "b".
        this.mChannelId = TextUtils.isEmpty(listChannelId) ? channelId : listChannelId;
        this.mMode = MODE_RECORD;
        LogInfo.getInstance().vtype = 2;
        LogReporter.getInstance().onCollection("2005", null);
    }

    /**
     * 设置异常回调
     *
     * @param listener
     */
    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * 重置观看端文档状态
     */
    public void resetWatchInfo() {
        // Only an editable client in live mode may reset the stored watch state; any other call
        // returns silently.
        if (!editAble || mMode != MODE_STREAM) {
            return;
        }
        // A null callback is passed, so the outcome of the reset is never reported.
        VHOPSApi.resetWatchInfo(mChannelId, mAccessToken, null);
    }

    /**
     * 设置延迟处理
     *
     * @param deal
     */
    public void setDealTime(int deal) {
        this.dealTime = deal;
    }

    /**
     * 创建白板
     *
     * @param cid  容器id
     * @param data 数据
     */
    private void createBoard(final String cid, final JSONObject data) {
        // Used by the watch-info path, which runs on an OkHttp thread, so building the view,
        // storing it and firing TYPE_CREATE all happen inside a runnable posted to the main
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DocumentView board = new DocumentView(context);
                // getInitOpts takes the size and background colour from the saved watch item.
                board.init(cid, getInitOpts(data));
                viewMap.put(cid, board);
                if (listener != null) {
                    listener.onEvent(KEY_OPERATE, TYPE_CREATE, cid);
                }
                // Among DocumentView event codes, 1 is handled as the view being ready for setup
                // and 6 as a local drawing operation to broadcast; every other code is ignored
                // here.
                board.addListener(new DocumentView.EventListener() {
                    @Override
                    public void onEvent(int code, String content) {
                        switch (code) {
                            case 1: {
                                board.createBoard(PelvadorSDK.getInstance().getmUserId());
                                // TYPE_ACTIVE is fired only for the container that
                                // MyWatchInfoCallback recorded as active before creating it.
                                if (listener != null && activeCid == cid) {
                                    listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
                                }
                                if (mMode == MODE_STREAM) {
                                    //回看数据
                                    JSONArray array = data.optJSONArray("pageData");
                                    for (int i = 0; i < array.length(); i++) {
                                        board.doodle(array.optJSONObject(i).toString());
                                    }
                                }
                                // Editability is applied only after the saved strokes have been
                                // drawn.
                                board.setEditable(editAble);
                            }
                            break;
                            case 6: {
                                // A read-only view never broadcasts its operations, so a viewer's
                                // local actions stay local.
                                if (!board.isEditable()) {
                                    return;
                                }
                                //发送消息
                                try {
                                    JSONObject json = new JSONObject(content);
                                    // Board operations carry an empty docId; pf and switch tag the
                                    // sender platform and the current switch state.
                                    json.put("docId", "");
                                    json.put("pf", "android");
                                    json.put("switch", (switchStatus == 1));
                                    Log.i(TAG, "操作数据回调：" + json.toString());
                                    VHOPSApi.sendDocumentMsg(json.toString(), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 加载文档
     *
     * @param cid  容器id
     * @param data cid参数
     */
    private void createDocument(final String cid, final JSONObject data) {
        // docId is read from the watch item before posting, so the runnable and the view listener
        // both use the id captured at creation.
        final String docId = data.optString("docId");
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DocumentView ppt = new DocumentView(context);
                ppt.init(cid, getInitOpts(data));
                viewMap.put(cid, ppt);
                if (listener != null) {
                    listener.onEvent(KEY_OPERATE, TYPE_CREATE, cid);
                }
                ppt.addListener(new DocumentView.EventListener() {
                    @Override
                    public void onEvent(int code, String content) {
                        if (code == 1) {
                            //初始化
                            ppt.createDocument(PelvadorSDK.getInstance().getmUserId(), docId);
                            if (listener != null && activeCid == cid) {
                                listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
                            }
                            if (mMode == MODE_STREAM) {
                                //回看
                                String errStr = "";
                                // Picks a renderable type when doc_type is 0 (not converted). A
                                // jpeg status of 200 sets type 2, then an H5 status of 200 sets
                                // type 1, so H5 wins when both are done. Example: status 100 with
                                // status_jpeg 0 leaves type 0 and builds text for "jpeg pending"
                                // plus "H5 converting", which is reported as ERROR_DOC_EXCEPTION.
                                int docType = data.optInt("doc_type");//0:未转换 1:h5 2:jpeg
                                if (docType == 0) {
                                    int statusH5 = data.optInt("status");//0: 待转换，100:转换中，200:转换成功，500:转换失败
                                    int statusJpeg = data.optInt("status_jpeg");//0: 待转换，100:转换中，200:转换成功，500:转换失败
                                    switch (statusJpeg) {
                                        case 0:
                                            errStr += "jpeg文档待转换";
                                            break;
                                        case 100:
                                            errStr += "jpeg文档转换中";
                                            break;
                                        case 200:
                                            errStr += "jpeg文档转换成功";
                                            docType = 2;
                                            break;
                                        case 500:
                                            errStr += "jpeg文档转换失败";
                                            break;
                                    }
                                    switch (statusH5) {
                                        case 0:
                                            errStr += " H5文档待转换";
                                            break;
                                        case 100:
                                            errStr += " H5文档转换中";
                                            break;
                                        case 200:
                                            errStr += " H5文档转换成功";
                                            docType = 1;
                                            break;
                                        case 500:
                                            errStr += " H5文档转换失败";
                                            break;
                                    }
                                }
                                // Any positive type loads the document by its hash, passing the
                                // whole watch item as JSON.
                                if (docType > 0) {
                                    String hash = data.optString("hash");
                                    ppt.setDoc(hash, data.toString());
                                } else if (listener != null) {
                                    final String finalErrStr = errStr;
                                    // The conversion-status text reaches the listener through
                                    // another post to the main thread, with code 0.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onError(ERROR_DOC_EXCEPTION, 0, finalErrStr);
                                        }
                                    });
                                }
                            }
                            ppt.setEditable(editAble);
                        } else if (code == 6) {
                            if (!ppt.isEditable()) {
                                return;
                            }
                            try {
                                JSONObject json = new JSONObject(content);
                                // Document operations carry the docId captured when this container
                                // was created.
                                json.put("docId", docId);
                                json.put("pf", "android");
                                json.put("switch", (switchStatus == 1));
                                Log.i(TAG, "操作数据回调：" + json.toString());
                                VHOPSApi.sendDocumentMsg(json.toString(), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (code == 4) {
                            // A code-4 event whose type is pageChange triggers uploadLogInfo,
                            // which reads slideIndex from the same JSON; malformed content is only
                            // printed.
                            try {
                                JSONObject json = new JSONObject(content);
                                if (json.optString("type").equals("pageChange")) {
                                    uploadLogInfo(docId, json);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 创建白板
     *
     * @param cid  容器id
     * @param data 数据
     */
    private void createBoard(final String cid, final JSONObject data, final boolean isActive) {
        // Unlike the posting overload, this one builds the view on the calling thread and puts it
        // into viewMap at once, so a doodle that follows in the same onMessage pass already finds
        // the container.
        final DocumentView board = new DocumentView(context);
        board.init(cid, getInitOpts(data));
        viewMap.put(cid, board);
        if (listener != null) {
            listener.onEvent(KEY_OPERATE, TYPE_CREATE, cid);
        }
        board.addListener(new DocumentView.EventListener() {
            @Override
            public void onEvent(int code, String data) {
                if (code == 1) {
                    board.createBoard(PelvadorSDK.getInstance().getmUserId());
                    // An active container becomes activeCid only when its view reports ready.
                    // Before that, getActiveView still returns the previous container.
                    if (isActive) {
                        activeCid = cid;
                        listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
                        // An editable client announces the activation so every other client
                        // switches to the same container.
                        if (editAble) {
                            //需要发送激活文档消息
                            String msg = getOperateContent("board", docId, cid, KEY_OPERATE, TYPE_ACTIVE);
                            VHOPSApi.sendDocumentMsg(msg, mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                        }
                    }
                    // In replay the board gets the whole cue-point text and vod mode; seekto later
                    // moves it through vodTime.
                    if (isVod) {
                        //回看
                        board.setIsVod(true);
                        board.vodData(dataStr);
                    }
                    board.setEditable(editAble);
                } else if (code == 6) {
                    if (!board.isEditable()) {
                        return;
                    }
                    //发送消息
                    try {
                        JSONObject json = new JSONObject(data);
                        json.put("docId", "");
                        json.put("pf", "android");
                        json.put("switch", (switchStatus == 1));
                        Log.i(TAG, "操作数据回调：" + json.toString());
                        VHOPSApi.sendDocumentMsg(json.toString(), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 创建文档
     *
     * @param cid  容器id
     * @param data 数据
     */
    private void createDocument(final String cid, final JSONObject data, final boolean isActive) {
        // The local docId comes from the message data and overrides the docId field inside this
        // method and its listener.
        final DocumentView ppt = new DocumentView(context);
        final String docId = data.optString("docId");
        ppt.init(cid, getInitOpts(data));
        viewMap.put(cid, ppt);
        if (listener != null) {
            listener.onEvent(KEY_OPERATE, TYPE_CREATE, cid);
        }
        ppt.addListener(new DocumentView.EventListener() {
            @Override
            public void onEvent(int code, String data) {
                if (code == 1) {
                    //初始化
                    ppt.createDocument(PelvadorSDK.getInstance().getmUserId(), docId);
                    if (isActive) {
                        activeCid = cid;
                        listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
                        // Editable clients broadcast the activation with type "document" and the
                        // container's docId.
                        if (editAble) {
                            //需要发送激活文档消息
                            String msg = getOperateContent("document", docId, cid, KEY_OPERATE, TYPE_ACTIVE);
                            VHOPSApi.sendDocumentMsg(msg, mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                        }
                    }
                    if (isVod) {
                        //回看
                        ppt.setIsVod(true);
                        ppt.vodData(dataStr);
                    } else {
                        //直播时获取ppt状态
                        if (!TextUtils.isEmpty(docId)) {
                            getDocInfo(cid, docId);
                        }
                    }
                    ppt.setEditable(editAble);
                } else if (code == 6) {
                    if (!ppt.isEditable()) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(data);
                        // Uses the view's current document id, so operations stay tagged correctly
                        // after the view loads a different document.
                        json.put("docId", ppt.getDocId());
                        json.put("pf", "android");
                        json.put("switch", (switchStatus == 1));
                        Log.i(TAG, "操作数据回调：" + json.toString());
                        VHOPSApi.sendDocumentMsg(json.toString(), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (code == 4) {
                    // Page-change events are logged in the same way as in the posting overload.
                    try {
                        JSONObject json = new JSONObject(data);
                        if (json.optString("type").equals("pageChange")) {
                            uploadLogInfo(docId, json);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 新加文档、白板
     *
     * @param type  白板传"board" 文档传"document"
     * @param color 容器色值 白板传色值 文档传docId
     * @param with  宽度
     * @param high  高度
     */
    public void addView(String type, String color, double with, double high) {
        // Builds one create message, creates the local container from that same message, then
        // broadcasts the message if editable. Example: addView("board", "#000000", 1024, 768)
        // yields a cid like "board-1a2b3c4d", sets createColor to "#000000" and the default size
        // to 1024×768. For "document" the color argument is the document id.
        try {
            String cid = createCid(type);
            this.createWith = with;
            this.createHeight = high;
            // The message is built before createColor changes; for a board the command's
            // backgroundColor comes straight from the color argument, and for a document it comes
            // from the current createColor.
            String content = getOperateContent(type, color, cid, KEY_OPERATE, TYPE_CREATE);
            //加载容器
            final JSONObject json = new JSONObject(content);
            // Any type other than "board" or "document" creates no local container, yet the
            // message is still sent when editable.
            switch (type) {
                case "board":
                    if (!TextUtils.isEmpty(color)) {
                        this.createColor = color;
                    }
                    createBoard(cid, json, true);
                    break;
                case "document":
                    docId = color;
                    createDocument(cid, json, true);
                    break;
            }
            // Viewers only create the container locally; only an editable client tells the
            // channel.
            if (editAble) {
                //发送创建消息
                VHOPSApi.sendDocumentMsg(content, mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文档、白板
     *
     * @param cid
     */
    public void deleteView(String cid) {
        // Destroying locally is silent for an unknown cid, and the destroy message is still sent
        // when editable.
        destroy(cid);
        if (editAble) {
            VHOPSApi.sendDocumentMsg(getOperateContent("", "", cid, KEY_OPERATE, TYPE_DESTROY), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
        }
    }

    /**
     * 激活文档、白板
     *
     * @param cid
     */
    public boolean activeView(String cid) {
        // Returns true only after activeCid moves to a container present in viewMap; the view
        // receives the current editability, the listener gets TYPE_ACTIVE, and editable clients
        // broadcast the activation.
        if (viewMap.containsKey(cid) && activeCid != cid) {
            activeCid = cid;
            DocumentView view = viewMap.get(cid);
            String type = view.getType();
            view.setEditable(editAble);
            if (listener != null) {
                listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
            }
            if (editAble) {
                VHOPSApi.sendDocumentMsg(getOperateContent(type, "", cid, KEY_OPERATE, TYPE_ACTIVE), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
            }
            return true;
        }
        return false;
    }


    /**
     * 开关状态 关闭
     */
    public void switchOff() {
        // switchStatus changes before the message is built, so the message's "switch" field
        // already carries the new state; non-editable callers change nothing.
        if (editAble) {
            switchStatus = 0;
            VHOPSApi.sendDocumentMsg(getOperateContent("", "", "", KEY_OPERATE, TYPE_SWITCHOFF), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
        }
    }

    /**
     * 开关状态 打开
     */
    public void switchOn() {
        // Mirror of switchOff: the message carries switch true because switchStatus is updated
        // first.
        if (editAble) {
            switchStatus = 1;
            VHOPSApi.sendDocumentMsg(getOperateContent("", "", "", KEY_OPERATE, TYPE_SWITCHON), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
        }
    }

    /**
     * 获取操作字符串
     *
     * @param type  类型白板文档
     * @param cid   容器id
     * @param oType 操作类型
     * @return
     */
    private String getOperateContent(String type, String docId, String cid, String key, String oType) {
        // Builds a single-command operation message. Page and step are fixed at 0, doc_type at 2
        // and flipOver at 0, so receivers handle it in the partial-flip branch of onMessage. On a
        // JSONException the partly filled object is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("hash", "");
            //当前时间做唯一标识
            json.put("uniqueID", System.currentTimeMillis());
            json.put("currentPage", 0);//显示第几页
            json.put("page", 0);
            json.put("step", 0);//步数
            json.put("cw", createWith);
            json.put("ch", createHeight);
            json.put("width", createWith);
            json.put("height", createHeight);
            json.put("cid", cid);
            json.put("ext", "");
            json.put("version", "3.0.0");
            json.put("doc_type", 2);// 1:h5 2:jpeg
            json.put("flipOver", 0);// 1:整体翻页 0:部分翻页
            // Only document messages carry a real docId; every other type sends an empty one.
            if (type.equals("document")) {
                json.put("docId", docId);
            } else {
                json.put("docId", "");
            }
            json.put("switch", (switchStatus == 1));
            json.put("pf", "android");
            JSONArray array = new JSONArray();
            JSONObject command = new JSONObject();
            command.put("type", oType);
            command.put("stamp", System.currentTimeMillis());
            command.put("event", key);
            command.put("op", oType);
            // is_board is 2 for "board" and 1 for any other non-empty type. Empty-type messages
            // (destroy and switch) leave it out, and receivers then read 0 through optInt.
            if (!TextUtils.isEmpty(type)) {
                command.put("is_board", (type.equals("board")) ? 2 : 1);
            }
            JSONObject json2 = new JSONObject();
            json2.put("id", cid);
            json2.put("width", createWith);
            json2.put("height", createHeight);
            json2.put("type", type);
            // For boards the second argument is used as the background colour, which is why
            // addView passes its color there; other types use createColor.
            if (type.equals("board")) {
                json2.put("backgroundColor", docId);
            } else {
                json2.put("backgroundColor", createColor);
            }
            command.put("data", json2);
            array.put(command);
            json.put("command", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 设置容器是否可编辑
     *
     * @param editable
     */
    public void setEditable(boolean editable) {
        // The new state is pushed to every existing view; views created later receive editAble
        // when they report ready.
        this.editAble = editable;
        for (Map.Entry<String, DocumentView> entry : viewMap.entrySet()) {
            entry.getValue().setEditable(editable);
        }
    }

    /**
     * 是否可编辑
     *
     * @return
     */
    public boolean isEditAble() {
        return this.editAble;
    }

    /**
     * 销毁文档、白板
     *
     * @param cid
     */
    private void destroy(String cid) {
        // Unknown ids are ignored; the view is destroyed before it leaves the map.
        if (!viewMap.containsKey(cid)) {
            return;
        }
        viewMap.get(cid).destroy();
        viewMap.remove(cid);
    }

    /**
     * 根据容器id获取容器
     *
     * @param cid
     * @return 对应的容器 不存在返回null
     */
    public DocumentView getViewByCid(String cid) {
        // Returns null for an id not in viewMap, including the empty string.
        return viewMap.containsKey(cid) ? viewMap.get(cid) : null;
    }

    /**
     * 获取当前活动文档
     *
     * @return 活动文档
     */
    public DocumentView getActiveView() {
        // Returns null until some container becomes active, or once the active one has been
        // destroyed.
        return viewMap.containsKey(activeCid) ? viewMap.get(activeCid) : null;
    }

    /**
     * 获取当前活动的容器id
     *
     * @return 当前活动的容器id
     */
    public String getActiveCid() {
        return this.activeCid;
    }

    /**
     * 获取全部容器
     *
     * @return
     */
    public HashMap<String, DocumentView> getContainerInfo() {
        // Returns the live map itself, not a copy.
        return viewMap;
    }

    /**
     * 清空全部容器
     */
    public void resetContainerInfo() {
        // Empties the map without calling destroy on the views it held.
        viewMap.clear();
    }

    /**
     * 设置doc, 切换文档用
     */
    @Deprecated
    public void setDoc(String hash) {
        // The argument is used as a document hash and loaded into the currently active container
        // through MyDocCallback.
        getDocInfo(activeCid, hash);
    }

    /**
     * 获取当前活动的容器id
     */
    @Deprecated
    public String getDocId() {
        // Returns the active container id, not a document id.
        return activeCid;
    }

    /**
     * 获取文档详情
     */
    private void getDocInfo(final String cId, String hash) {
        // The response is applied by MyDocCallback to the view stored under cId when it arrives.
        VHOPSApi.getDocInfo(hash, mAccessToken, new MyDocCallback(cId));
    }

    /**
     * 设置连接状态回调
     *
     * @param listener
     */
    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener) {
        this.mOnConnectChangedListener = listener;
    }


    /**
     * 数据管理 加入数据通道
     */
    public boolean join() {
        // Passes this instance to the SDK's join and returns its result.
        return PelvadorSDK.getInstance().join(this);
    }

    /**
     * 数据管理 退出数据通道
     */
    public boolean leave() {
        return PelvadorSDK.getInstance().leave(this);
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    /**
     * 收到数据回调，在主线程中回调
     *
     * @param data 数据
     */
    @Override
    public void onMessage(final String data) {
        // Parsing and handling run on the main thread after dealTime milliseconds. Any exception,
        // for example a missing command array, is printed and the rest of that message is dropped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(data);
                    //处理信息
                    String service_type = json.optString("service_type");
                    // Messages of any other service_type are ignored.
                    if (TextUtils.isEmpty(service_type) || !service_type.equals("service_document")) {
                        //错误的数据
                        return;
                    }
                    //业务数据
                    JSONObject msg = new JSONObject(json.optString("data"));
                    int flipOver = msg.optInt("flipOver");//1:整体翻页 0:部分翻页
                    String sender_id = json.optString("sender_id");
                    String cid = msg.optString("cid");
                    // In a whole-page message (flipOver 1) an editable view skips the doodle but
                    // still stores every page through setAllPageData; commands are not processed,
                    // and nothing happens if the container is unknown.
                    if (flipOver == 1) {
                        //混合数据
                        if (viewMap.containsKey(cid)) {
                            DocumentView dynamicView = viewMap.get(cid);
                            if (!editAble) {
                                dynamicView.doodle(msg.toString());
                            }
                            dynamicView.setAllPageData(msg.optJSONArray("pageData").toString());
                        }
                    } else {
                        //部分翻页
                        if (editAble && sender_id.equals(PelvadorSDK.getInstance().mUserId)) {//自己是主持端 不处理自己操作信息
                            return;
                        }
                        //正常处理
                        JSONArray commands = msg.optJSONArray("command");
                        for (int i = 0; i < commands.length(); i++) {
                            JSONObject command = commands.optJSONObject(i);
                            String key = command.optString("event");
                            String type = command.optString("type");//操作类型
                            int is_board = command.optInt("is_board");//是否白板
                            if (key.equals(KEY_OPERATE)) {// 文档、白板类型
                                if (type.equals(TYPE_DESTROY)) {
                                    //销毁
                                    if (viewMap.containsKey(cid)) {
                                        destroy(cid);
                                        if (listener != null) {
                                            listener.onEvent(key, type, cid);
                                        }
                                    }
                                } else if (type.equals(TYPE_ACTIVE)) {
                                    if (viewMap.containsKey(cid)) {
                                        activeCid = cid;
                                        if (listener != null) {
                                            listener.onEvent(key, type, cid);
                                        }
                                    } else {
                                        if (is_board == 2) {
                                            createBoard(cid, msg, true);
                                        } else {
                                            createDocument(cid, msg, true);
                                        }
                                    }
                                } else if (type.equals(TYPE_CREATE)) {
                                    // A create command for an existing cid is ignored, so repeated
                                    // create messages make no duplicate view.
                                    if (!viewMap.containsKey(cid)) {
                                        if (is_board == 1) {
                                            createDocument(cid, msg, false);
                                        } else {
                                            createBoard(cid, msg, false);
                                        }
                                    }
                                } else {
                                    // Every other operate type, such as switchon or switchoff, is
                                    // only forwarded to the listener.
                                    if (listener != null) {
                                        listener.onEvent(key, type, cid);
                                    }
                                }
                            } else if (key.equals(KEY_READY)) {
                                // A ready command only ever creates a document container, and only
                                // when is_board is 1.
                                if (!viewMap.containsKey(cid) && is_board == 1) {
                                    //没有容器时加载文档容器
                                    createDocument(cid, msg, true);
                                }
                            }
                        }
                        // After the commands run, the whole message is handed to the container's
                        // doodle, including a container created in this same pass.
                        if (viewMap.containsKey(cid)) {
                            DocumentView board = viewMap.get(cid);
                            board.doodle(msg.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, dealTime);
    }

    /**
     * 连接状态监听
     *
     * @param state     连接状态
     * @param errorCode 错误码
     */
    @Override
    public void onConnectStateChanged(ConnectServer.State state, int errorCode) {
        if (mOnConnectChangedListener != null) {
            mOnConnectChangedListener.onStateChanged(state, errorCode);
        }
    }

    /**
     * One parsed cue point: key is its dataMap bucket, innerKey is the switch state for switch
     * entries, create is its time in milliseconds, isBoard is 1 for documents and 2 for boards.
     */
    class DocInfo {
        String key;
        String innerKey;
        double create;//创建时间
        String cid;//关联cid
        String docId;//关联docId
        JSONObject data;//关联数据
        int isBoard;// 1:文档 2:白板
        String backgroundColor;//背景色值
    }

    /**
     * Handles the watch-state response on an OkHttp thread. A body code other than 200 goes to
     * onError with that code as the type; otherwise it restores the switch state and recreates
     * each listed container through the posting creators.
     */
    class MyWatchInfoCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e(TAG, "加载文档失败！");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ERROR_CONNECT, 0, "Network request failed ！");
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            final String resStr = response.body().string();
            try {
                JSONObject json = new JSONObject(resStr);
                final int code = json.optInt("code");
                final String msg = json.optString("msg");
                if (code != 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(code, 0, msg);
                            }
                        }
                    });
                    return;
                }
                JSONObject data = json.optJSONObject("data");
                JSONArray array = data.optJSONArray("list");
                // Written on the network thread before the switch event is posted, so the posted
                // runnable reads the new value.
                switchStatus = data.optInt("switch_status");
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (switchStatus == 1) {
                                listener.onEvent(KEY_OPERATE, TYPE_SWITCHON, "");
                            } else {
                                listener.onEvent(KEY_OPERATE, TYPE_SWITCHOFF, "");
                            }
                        }
                    });
                }
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        String cId = item.optString("cid");
                        int isBoard = item.optInt("is_board");
                        int active = item.optInt("active");
                        // activeCid is set before the container is created so that its ready
                        // handler fires TYPE_ACTIVE; when several items are marked active, the
                        // last one wins.
                        if (active == 1) {
                            activeCid = cId;
                        }
                        if (isBoard == 2) {
                            createBoard(cId, item);
                        } else {
                            createDocument(cId, item);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads document details into the container whose id it was built with.
     */
    class MyDocCallback implements Callback {
        private String cId;

        public MyDocCallback(String cid) {
            this.cId = cid;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure reports ERROR_DOC_INFO with code -1 and JSON content holding msg
            // and cid, so the caller can tell which container failed.
            final JSONObject obj = new JSONObject();
            try {
                obj.put("msg", "Network request failed ！");
                obj.put("cid", cId);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ERROR_DOC_INFO, -1, obj.toString());
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            final String resStr = response.body().string();
            Log.i(TAG, "docInfo:" + resStr);
            try {
                JSONObject resJson = new JSONObject(resStr);
                // getInt and getJSONObject throw when the field is missing; the catch below only
                // prints, so the listener hears nothing in that case.
                int code = resJson.getInt("code");
                final String msg = resJson.optString("msg");
                if (code == 200) {
                    JSONObject data = resJson.getJSONObject("data");
                    final String hash = data.getString("hash");
                    // show_page and show_step are set to "0" before the data is handed to the
                    // view.
                    data.put("show_page", "0");
                    data.put("show_step", "0");
                    String errStr = "";
                    // Same conversion rule as createDocument: H5 success (1) wins over jpeg
                    // success (2). Here an unconverted document is only logged, not reported to
                    // the listener.
                    int docType = data.optInt("doc_type");//0:未转换 1:h5 2:jpeg
                    if (docType == 0) {
                        int statusH5 = data.optInt("status");//0: 待转换，100:转换中，200:转换成功，500:转换失败
                        int statusJpeg = data.optInt("status_jpeg");//0: 待转换，100:转换中，200:转换成功，500:转换失败
                        switch (statusJpeg) {
                            case 0:
                                errStr += "jpeg文档待转换";
                                break;
                            case 100:
                                errStr += "jpeg文档转换中";
                                break;
                            case 200:
                                errStr += "jpeg文档转换成功";
                                docType = 2;
                                break;
                            case 500:
                                errStr += "jpeg文档转换失败";
                                break;
                        }
                        switch (statusH5) {
                            case 0:
                                errStr += " H5文档待转换";
                                break;
                            case 100:
                                errStr += " H5文档转换中";
                                break;
                            case 200:
                                errStr += " H5文档转换成功";
                                docType = 1;
                                break;
                            case 500:
                                errStr += " H5文档转换失败";
                                break;
                        }
                    }
                    if (docType > 0) {
                        if (viewMap.containsKey(cId)) {
                            final DocumentView mView = viewMap.get(cId);
                            // The view's own post runs setEditable and setDoc on the UI thread,
                            // because this callback runs on a network thread.
                            mView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mView.setEditable(editAble);
                                    mView.setDoc(hash, data.toString());
                                }
                            });
                        }
                    } else {
                        Log.e(TAG, errStr);
                    }
                } else if (listener != null) {
                    // A non-200 body code is reported as ERROR_DOC_INFO with the server code and
                    // JSON content holding msg and cid.
                    final JSONObject obj = new JSONObject();
                    try {
                        obj.put("msg", msg);
                        obj.put("cid", cId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(ERROR_DOC_INFO, code, obj.toString());
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reports send failures only: a transport failure gives ERROR_SEND with -1, and a body code
     * other than 200 gives ERROR_SEND with that code; success is silent.
     */
    class SendMsgCallback implements Callback {

        @Override
        public void onFailure(Call call, IOException e) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(ERROR_SEND, -1, "Network request failed ！");
                    }
                });
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            final String resStr = response.body().string();
            Log.i(TAG, "docInfo:" + resStr);
            try {
                JSONObject resJson = new JSONObject(resStr);
                int code = resJson.optInt("code");
                final String msg = resJson.optString("msg");
                if (code != 200 && listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(ERROR_SEND, code, msg);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传Log信息
     */
    private void uploadLogInfo(String docId, JSONObject json) {
        // Builds a JSON record of the page view, Base64-encodes it without line wraps and uploads
        // it with the current millisecond time and the log session id; any failure is only
        // printed.
        if (json == null) {
            return;
        }
        try {
            JSONObject encryToken = new JSONObject();
            encryToken.put("uid", LogInfo.getInstance().getUid());
            encryToken.put("doc_id", docId);
            encryToken.put("app_id", PelvadorSDK.getInstance().getAPP_ID());
            encryToken.put("vfid", LogInfo.getInstance().getAccount_id());
            encryToken.put("service_names", LogInfo.getInstance().vtype);
            encryToken.put("view_type", 2);
            encryToken.put("pf", 5);
            encryToken.put("bu", 1);
            // slideIndex from the view's page-change event; 0 when absent.
            encryToken.put("page_number", json.optInt("slideIndex"));
            encryToken.put("share_times", 1);
            byte[] bytes = encryToken.toString().getBytes();
            String token = Base64.encodeToString(bytes, Base64.NO_WRAP).toString();
            VHOPSApi.uploadLog(DOC_K, String.valueOf(System.currentTimeMillis()), LogInfo.getInstance().getSession_id(), 1, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化文档参数
     *
     * @param json
     * @return
     */
    protected String getInitOpts(JSONObject json) {
        // Builds {"control":{}, "advance":{"multiTouch":1}, "basic":{urlBase, backgroundColor,
        // width, height}} for DocumentView.init.
        JSONObject init = new JSONObject();
        JSONObject config = new JSONObject();
        JSONObject advance = new JSONObject();
        JSONObject basic = new JSONObject();
        String backGroundColor;
        double w, h;
        if (json != null) {
            // Colour lookup order: top-level backgroundColor, then the first command's
            // data.backgroundColor, then white. Messages from getOperateContent have no top-level
            // colour, so the command's colour is used.
            backGroundColor = json.optString("backgroundColor");
            if (TextUtils.isEmpty(backGroundColor)) {
                JSONArray array = json.optJSONArray("command");
                if (array != null) {
                    JSONObject command = array.optJSONObject(0);
                    JSONObject data = command.optJSONObject("data");
                    backGroundColor = data.optString("backgroundColor");
                }
            }
            // optDouble returns NaN when cw or ch is missing, and that NaN is what gets placed in
            // basic.
            w = json.optDouble("cw");
            h = json.optDouble("ch");
        } else {
            // Only a null json falls back to the stored defaults.
            backGroundColor = this.createColor;
            w = this.createWith;
            h = this.createHeight;
        }
        try {
            init.put("control", config);
            advance.put("multiTouch", 1);//支持多点触摸
            init.put("advance", advance);
            //基本文档参数
            basic.put("urlBase", PelvadorSDK.getInstance().mDocHost + "/");
            if (TextUtils.isEmpty(backGroundColor)) {
                basic.put("backgroundColor", "#ffffff");
            } else {
                basic.put("backgroundColor", backGroundColor);
            }
            basic.put("width", w);
            basic.put("height", h);
            init.put("basic", basic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "initOpts:" + init.toString());
        return init.toString();
    }

    /**
     * 上传文档
     *
     * @param path     本地路径
     * @param name     文档名称
     * @param callback 回调
     */
    public static void upload(String path, String name, String token, final DocUploadCallback callback) {
        // Checks the extension and size synchronously, calling the callback on the caller's thread
        // before any request is made; results of the request itself are posted to the main thread.
        VHAPI.ProgressRequestBody.ProgressListener listener = null;
        final Handler mHandler = new Handler(Looper.getMainLooper());
        File file = new File(path);
        // The file's extension must be contained in the SDK's documentExt string.
        if (!PelvadorSDK.getInstance().documentExt.contains(getExtensionName(file.getName()))) {
            if (callback != null) {
                callback.onFailure(ERROR_TYPE, "document type error");
            }
            return;
        }
        // file.length() is in bytes; the message converts the limit to megabytes by integer
        // division, e.g. 20971520 bytes reads "20M".
        if (file.length() > PelvadorSDK.getInstance().documentMaxSize) {
            if (callback != null) {
                callback.onFailure(ERROR_OUT_LIMIT, "The maximum file size is  " + PelvadorSDK.getInstance().documentMaxSize / 1024 / 1024 + "M");
            }
            return;
        }
        if (callback != null) {
            listener = new VHAPI.ProgressRequestBody.ProgressListener() {
                @Override
                public void onProgress(long bytesWritten, long contentLength, boolean done) {
                    callback.onProgress(bytesWritten, contentLength, done);
                }
            };
        }
        // A non-empty name gets the file's extension appended, e.g. "report" with "a.pdf" becomes
        // "report.pdf"; an empty or null name is passed unchanged.
        if (!TextUtils.isEmpty(name)) {
            name = name + "." + getExtensionName(file.getName());
        }
        VHOPSApi.upload(path, name, token, listener, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(-1, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // HTTP 200 with body code 200 yields data.document_id. A body code other
                        // than 200 reports that code, an unparseable body reports -2, and any
                        // other HTTP status reports the status code and message.
                        if (response.code() == 200) {
                            //success
                            try {
                                JSONObject json = new JSONObject(res);
                                int code = json.optInt("code");
                                String msg = json.optString("msg");
                                if (code == 200) {
                                    JSONObject data = json.optJSONObject("data");
                                    final String docId = data.optString("document_id");
                                    if (callback != null) {
                                        callback.onSuccess(docId);
                                    }
                                } else if (callback != null) {
                                    callback.onFailure(code, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onFailure(-2, "Error json");
                                }
                            }
                        } else if (callback != null) {
                            callback.onFailure(response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the SDK's accepted extensions and maximum size as {"ext": ..., "maxSize": ...}.
     */
    public static String getUploadConfig() {
        String ext = PelvadorSDK.getInstance().documentExt;
        int size = PelvadorSDK.getInstance().documentMaxSize;
        JSONObject json = new JSONObject();
        try {
            json.put("ext", ext);
            json.put("maxSize", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Text after the last dot, or "" when there is none or the dot is last. Examples: "a.pdf"
     * gives "pdf", "archive.tar.gz" gives "gz", "a." gives "", "README" gives "".
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf(".");
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    /**
     * 文档上传回调
     */
    public interface DocUploadCallback {
        /**
         * 成功回调
         *
         * @param docId 文档id
         */
        void onSuccess(String docId);

        /**
         * 失败
         *
         * @param code 错误码  ERROR_OUT_LIMIT ERROR_TYPE
         */
        void onFailure(int code, String msg);

        /**
         * 进度
         *
         * @param bytesWritten
         * @param contentLength
         * @param done
         */
        void onProgress(long bytesWritten, long contentLength, boolean done);
    }

    /**
     * 创建容器id
     *
     * @param n
     */
    private String createCid(String n) {
        // Type prefix plus the first 8 hex characters of a random UUID, e.g. "document-9f1c2e7a".
        return n + "-" + UUID.randomUUID().toString().substring(0, 8);//创建cid
    }

    /**
     * onError's type is one of the ERROR_ constants, except for a failed watch-info request, which
     * passes the server's body code as the type. onEvent receives a key, an operation type and a
     * container id.
     */
    public interface EventListener {
        public void onError(int type, int code, String content);

        public void onEvent(String key, String type, String data);
    }

    public void sendSpecial() {
        // Any send failure is reported through SendMsgCallback.
        VHOPSApi.sendSpecial(mRoomId, mChannelId, mAccessToken, new SendMsgCallback());
    }

    /**
     * 回放文档课件
     *
     * @param path 文件地址
     */
    public void setCue_point(String path) {
        // Starts loading the cue-point file; parseFile fills dataMap when FileUtil delivers the
        // file. Containers created from then on run in vod mode.
        getFile(path);
        isVod = true;
    }

    /**
     * 读取文件
     *
     * @param url
     */
    private void getFile(String url) {
        // An empty url or a missing context leaves dataMap and isVod's effect on loaded data
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context == null) {
            return;
        }
        // Buckets are recreated in a fixed order (switch, create, active, destroy, ready) so that
        // seekto creates containers before it activates or destroys them within one window.
        dataMap.clear();
        dataMap.put(TYPE_SWITCH, new ArrayList<DocInfo>());
        dataMap.put(TYPE_CREATE, new ArrayList<DocInfo>());
        dataMap.put(TYPE_ACTIVE, new ArrayList<DocInfo>());
        dataMap.put(TYPE_DESTROY, new ArrayList<DocInfo>());
        dataMap.put(KEY_READY, new ArrayList<DocInfo>());
        FileUtil.getCuePointFile(url, context, new FileUtil.FileCallback() {
            @Override
            public void onFile(File file) {
                parseFile(file);
            }
        });
    }

    /**
     * 解析文件
     *
     * @param file
     */
    synchronized private void parseFile(File file) {
        // Synchronized so two file deliveries cannot fill dataStr and dataMap at the same time.
        if (file == null || file.length() <= 0) {
            return;
        }
        dataStr = FileUtil.readFile2String(file);
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        //解决文件bom的问题
        if (dataStr.startsWith("\ufeff")) {
            dataStr = dataStr.substring(1);
        }
        L.e(TAG, dataStr);
        try {
            JSONObject json = new JSONObject(dataStr);
            JSONArray array = json.optJSONArray("cuepoint");
            if (array != null && json.length() > 0) {
                //分别存不同的key
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    // created_at in seconds becomes milliseconds, e.g. 12.5 gives 12500.0.
                    double createTime = item.optDouble("created_at") * 1000;//时间
                    String content = item.optString("content2");
                    String key = "";
                    String innerKey = "";
                    // Classification is by substring search in a fixed order, and the first match
                    // wins, so content that contains both "create" and "active" goes to the create
                    // bucket. Content matching none of them is skipped.
                    if (content.indexOf(TYPE_CREATE) >= 0) {
                        key = TYPE_CREATE;
                    } else if (content.indexOf(TYPE_ACTIVE) >= 0) {
                        key = TYPE_ACTIVE;
                    } else if (content.indexOf(TYPE_DESTROY) >= 0) {
                        key = TYPE_DESTROY;
                    } else if (content.indexOf(TYPE_SWITCHOFF) >= 0) {
                        key = TYPE_SWITCH;
                        innerKey = TYPE_SWITCHOFF;
                    } else if (content.indexOf(TYPE_SWITCHON) >= 0) {
                        key = TYPE_SWITCH;
                        innerKey = TYPE_SWITCHON;
                    } else if (content.indexOf(KEY_READY) >= 0) {
                        key = KEY_READY;
                    }
                    if ("".equals(key)) {
                        continue;
                    }
                    DocInfo info = new DocInfo();
                    JSONObject json2 = new JSONObject(content);
                    info.key = key;
                    info.innerKey = innerKey;
                    info.create = createTime;
                    info.cid = json2.optString("cid");
                    info.docId = json2.optString("docId");
                    info.data = json2;
                    // isBoard and the background colour come from the first command only.
                    if (json2.has("command")) {
                        JSONArray array2 = json2.optJSONArray("command");
                        JSONObject command = array2.optJSONObject(0);
                        info.isBoard = command.optInt("is_board");
                        if (command.has("data")) {
                            JSONObject data2 = command.optJSONObject("data");
                            info.backgroundColor = data2.optString("backgroundColor");
                        }
                    }
                    // Entries are appended in file order; seekto stops scanning a bucket at the
                    // first entry later than the target, so each bucket is expected to be in
                    // ascending time.
                    dataMap.get(key).add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位
     *
     * @param position
     */
    public void setTime(long position) {
        //直播逻辑为往后增加文档
        seekto(position);
        curPosition = position;
    }

    /**
     * 定位
     *
     * @param position
     */
    public void seekTo(long position) {
        //点播清空上下文
        curPosition = 0;
        seekto(position);
    }

    private void seekto(long position) {
        // Collects the entries of each bucket with curPosition <= create < position. Example:
        // curPosition 5000, position 8000 and entries at 4000, 6000, 7999 and 9000 pick 6000 and
        // 7999, then stop scanning at 9000.
        for (Map.Entry<String, List<DocInfo>> entry : dataMap.entrySet()) {
            List<DocInfo> list = entry.getValue();
            List<DocInfo> relist = new ArrayList<>();
            String key = entry.getKey();
            for (int i = 0; i < list.size(); i++) {
                DocInfo info = list.get(i);
                if (info.create >= curPosition && info.create < position) {
                    relist.add(info);
                } else if (info.create > position) {
                    break;
                }
            }

            // When no switch entry lies before the target, the first one comes later and the
            // switch is currently on, the state is returned to off. Example: seeking back to 1000
            // when the first switch cue is at 30000.
            if (relist.size() == 0 && key.equals(TYPE_SWITCH) && list.size() > 0 && list.get(0).create > position) {
                //当前开关已经是打开状态 并且之前没有开关状态 则执行关闭状态
                if (switchType.equals(TYPE_SWITCHON)) {
                    switchType = TYPE_SWITCHOFF;
                    listener.onEvent(KEY_OPERATE, switchType, null);
                }
            }
            if (listener == null || relist.size() <= 0) {
                continue;
            }

            // Containers created during replay start inactive and are skipped when they already
            // exist.
            if (key.equals(TYPE_CREATE)) {
                //创建
                for (DocInfo info : relist) {
                    if (!viewMap.containsKey(info.cid)) {
                        if (info.isBoard == 1) {
                            createDocument(info.cid, info.data, false);
                        } else {
                            createBoard(info.cid, info.data, false);
                        }
                    }
                }
            } else if (key.equals(TYPE_DESTROY)) {
                //销毁
                for (DocInfo info : relist) {
                    // Only containers that exist are destroyed, and the listener is told for each
                    // one.
                    if (viewMap.containsKey(info.cid)) {
                        destroy(info.cid);
                        listener.onEvent(KEY_OPERATE, key, info.cid);
                    }
                }
            } else if (key.equals(TYPE_ACTIVE)) {
                // Only the last activation in the window matters; a container that is missing is
                // created as active, which also fires TYPE_ACTIVE once it is ready.
                DocInfo info = relist.get(relist.size() - 1);
                if (activeCid != info.cid) {
                    activeCid = info.cid;
                    if (viewMap.containsKey(info.cid)) {
                        listener.onEvent(KEY_OPERATE, key, info.cid);
                    } else {
                        if (info.isBoard == 1) {
                            createDocument(info.cid, info.data, true);
                        } else {
                            createBoard(info.cid, info.data, true);
                        }
                    }
                }
            } else if (key.equals(TYPE_SWITCH)) {
                // Only the last switch entry counts, and it is announced only when it changes
                // switchType.
                DocInfo info = relist.get(relist.size() - 1);
                if (!switchType.equals(info.innerKey)) {
                    switchType = info.innerKey;
                    listener.onEvent(KEY_OPERATE, info.innerKey, info.cid);
                }
            }
        }
        //最后重置位置
        this.curPosition = position;
        //给文档
        for (Map.Entry<String, DocumentView> entry : viewMap.entrySet()) {
            DocumentView view = entry.getValue();
            // Views take the time in seconds, e.g. 8000 ms becomes 8.0.
            view.vodTime(position / 1000.0);
        }
    }
}
