/*
 * Singleton entry point that stores the app id, user id, user info and host settings, binds the
 * in-process connect service, and forwards live-room, messaging and user calls to that service
 * once it is ready. init overloads all go through initImpl, which works only in the main process:
 * it drops any earlier binding, derives packageCheck and the Base64 atom string, sets up the log
 * reporter and, unless disabled, binds the service. The binding finishes asynchronously in
 * BaseConnection, which stores the service and hands it the current init callback. Until then
 * mService is null, so every call gated by isEnable logs an error and returns false.
 * setPackageCheck and setStartService only take effect if called before init.
 */
package com.pelvador.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.framework.utils.InternalUtils;
import com.pelvador.framework.utils.Md5Encode;
import com.pelvador.framework.utils.SignatureUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;

import org.json.JSONException;
import org.json.JSONObject;

public final class PelvadorSDK {
    private static final String TAG = "PelvadorSDK";
    /**
     * 版本号
     */
    private String mVersion = "";
    public String mUserId = "";
    private String mUserInfo = "";
    protected String APP_ID = "";
    protected String mAtom = "";
    public String mIMEI = "";
    private Context mContext;
    public String mAPIHost = "https://api.vhallyun.com/sdk/";
    public String mDocHost = "";
    public String mLogHost = "";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PelvadorSDK mInstance;
    /**
     * Set in BaseConnection.onServiceConnected and cleared by initImpl and destory; while null,
     * isEnable is false.
     */
    private PelvadorConnectService mService = null;
    /**
     * Non-null while a binding started by startService is held, so initImpl and destory know
     * whether there is anything to unbind.
     */
    private BaseConnection mConnection = null;
    /**
     * When false, initImpl never binds, so mService stays null and every isEnable-gated call
     * fails.
     */
    private boolean startService = true;
    /**
     * Sent to the service as the "hint" extra at bind time, and forwarded later by setHide once
     * the SDK is enabled.
     */
    private boolean hide = false;
    /**
     * 文档上传支持的类型
     */
    public String documentExt = "[\"txt\",\"doc\",\"docx\",\"xls\",\"xlsx\",\"ppt\",\"pptx\",\"pdf\",\"gif\",\"jpeg\",\"jpg\",\"png\",\"bmp\"]";
    /**
     * 最大上传文件大小，单位字节，默认50M
     */
    public int documentMaxSize = 50 * 1024 * 1024;


    /**
     * SDK初始化接口回调类
     */
    private InitCallback initCallback;

    private PelvadorSDK() {
        // Set here so that getAtom and the log reporter init both embed it; the result is
        // "v2.3.3".
        mVersion = getVersionImpl();
    }

    /**
     * 获取SDK版本号
     */
    private String getVersionImpl() {
        return String.format("v%s", "2.3.3");
    }

    /**
     * SDK单例实例
     */
    public static PelvadorSDK getInstance() {
        if (mInstance == null) {
            mInstance = new PelvadorSDK();
        }
        return mInstance;
    }

    /**
     * 初始化时是否启动connect服务，默认启动
     */
    public void setStartService(boolean startService) {
        this.startService = startService;
    }

    /**
     * 设置初始化回调
     * 如调用产生错误，可以在initCallback中捕获onFailure中返回错误信息
     */
    public void setInitCallback(InitCallback callback) {
        this.initCallback = callback;
        // If the service is already bound, the callback goes to it directly; otherwise
        // onServiceConnected passes on the stored initCallback once binding completes.
        if(null != this.mService) {
            this.mService.setInitCallback(callback);
        }
    }

    /**
     * PelvadorSDK初始化接口
     * 请在主进程中初始化SDK。
     * APP_ID 为后台所属应用的应用id,且需要确保调用接口的应用包名与后台填写的一致。
     * 如调用产生错误，可以在initCallback中捕获onFailure中返回错误信息
     *
     * @param context 一般是Activity或者Application
     * @param appId   后台所属应用的应用id
     * @param userId  聊天用户id
     * @param callback   初始化回调
     */
    public void init(Context context, String appId, String userId, InitCallback callback) {
        initImpl(context, appId, userId,null,callback);
    }
    /**
     * PelvadorSDK初始化接口
     * 请在主进程中初始化SDK。
     * APP_ID 为后台所属应用的应用id,且需要确保调用接口的应用包名与后台填写的一致。
     * 本初始化同时指定api的host地址。
     *
     * @param context 一般是Activity或者Application
     * @param appId   后台所属应用的应用id
     * @param userId  聊天用户id
     * @param apiHost   api的host地址，一般不需要指定。
     */
    public void init(Context context, String appId, String userId,String apiHost) {
        initImpl(context, appId, userId,apiHost,null);
    }
    /**
     * PelvadorSDK初始化接口
     * 请在主进程中初始化SDK。
     * APP_ID 为后台所属应用的应用id,且需要确保调用接口的应用包名与后台填写的一致。
     *
     * @param context 一般是Activity或者Application
     * @param appId   后台所属应用的应用id
     * @param userId  聊天用户id
     */
    public void init(Context context, String appId, String userId) {
        initImpl(context, appId, userId,null,null);
    }



    private void initImpl(Context context, String appId, String userId, String apiHost, InitCallback callback) {
        if(InternalUtils.isMainProcess(context)){
            // A host h becomes the https scheme plus h plus "/sdk/"; an empty or null host keeps
            // the default.
            if (!TextUtils.isEmpty(apiHost)) mAPIHost = "https://" + apiHost + "/sdk/";
            // Overwritten even with null, so the init overloads without a callback clear one set
            // earlier.
            this.initCallback = callback;
            this.APP_ID = appId;
            // The old binding is released through the old mContext, which is why this runs before
            // mContext is replaced.
            if (mConnection != null) {
                mContext.unbindService(mConnection);
                mConnection = null;
                mService = null;
            }
            this.mContext = context;
            // A missing id falls back to the current millisecond timestamp as a string.
            this.mUserId = TextUtils.isEmpty(userId)?String.valueOf(System.currentTimeMillis()):userId;
            // Needs mContext and APP_ID already set; getAtom comes after mUserId because the atom
            // embeds the user id.
            this.packageCheck = getPackageCheck();
            this.mAtom = getAtom();
            LogReporter.getInstance().init(mContext,null,this.mVersion, 1,APP_ID,mUserId);
            LogInfo.getInstance().setBiz("01", "11", "des01","des02");
            // bindService returns at once; mService is filled in later, so calls made right after
            // init may still see isEnable false.
            if (startService) startService();
        }else {
            L.e(TAG, String.format("error process %s! please init sdk in your main process",InternalUtils.getCurrentProcessName(context)));
        }

    }
    /**
     * 业务方定义的业务描述
     *
     * @param biz_id   业务id
     * @param biz_line   业务线
     * @param biz_id_desc   业务id描述
     * @param biz_line_des   业务线描述
     */
    public void setBiz(String biz_id, String biz_line, String biz_id_desc, String biz_line_des) {
        LogInfo.getInstance().setBiz(biz_id,biz_line,biz_id_desc,biz_line_des);
    }

    private void startService() {
        // The service receives the values of mUserId, mUserInfo and hide as they are at the moment
        // of binding.
        Intent intent = new Intent(mContext, PelvadorConnectService.class);
        intent.putExtra("third_party_user_id", mUserId);
        intent.putExtra("userInfo", mUserInfo);
        intent.putExtra("hint", hide);
        mConnection = new BaseConnection();
        // BIND_AUTO_CREATE creates the service if it is not already running.
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 加入直播，接收直播服务回调数据
     *
     * @param vhService IVHService接口实现类
     * @return SDK可用时返回true，否则返回false
     */
    public boolean join(IVHService vhService) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        // Like setUserId, this returns when isEnable() is false, so mService is not null here.
        mService.join(vhService);
        return true;
    }

    /**
     * 离开直播，释放资源
     *
     * @param vhService IVHService接口实现类
     * @return SDK可用时返回true，否则返回false
     */
    public boolean leave(IVHService vhService) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.leave(vhService);
        return true;
    }

    /**
     * 设置用户id
     * 如果初始化时没有指定userId，默认userId=当前时间戳。
     *
     * @param userId 用户id
     * @return 设置结果是否成功
     */
    public boolean setUserId(String userId) {
        return setUserId(userId, null);
    }

    /**
     * 设置用户id
     * 如果初始化时没有指定userId，默认userId=当前时间戳。
     *
     * @param userId   用户id
     * @param callback 回调
     * @return 设置结果是否成功
     */
    public boolean setUserId(String userId, InitCallback callback) {
        // An empty id is rejected before the log reporter and callback are updated.
        if (TextUtils.isEmpty(userId)) return false;
        // The log reporter is told about the new id even when the SDK is not yet enabled.
        LogReporter.getInstance().setUserid(userId);
        LogReporter.getInstance().onCollection("2008",(JSONObject) null);

        // The stored callback is replaced, possibly with null, before the enable check.
        setInitCallback(callback);
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        // mUserId changes only when the service is ready to receive it.
        mUserId = userId;
        mService.setUserId(mUserId);
        return true;
    }

    /**
     * 设置是否隐藏
     * @param hide 是否隐藏
     */
    public void setHide(boolean hide){
        // Stored even when not enabled, so a later startService passes it as the "hint" extra.
        this.hide = hide;
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return;
        }
        mService.setHide(hide);
    }

    /**
     * 设置用户信息
     *
     * @param userInfo 用户信息
     * @return 设置结果是否成功
     */
    public boolean setUserInfo(String userInfo) {
        return setUserInfo(userInfo, null);
    }

    /**
     * 设置用户信息
     *
     * @param userInfo 用户信息
     * @return 设置结果是否成功
     */
    public boolean setUserInfo(String userInfo, InitCallback callback) {
        // Stored before parsing, so invalid JSON or a not-ready SDK still leaves this string as
        // the user info.
        this.mUserInfo = userInfo;
        String userId = "";
        setInitCallback(callback);
        JSONObject obj = null;
        try {
            obj = new JSONObject(mUserInfo);
            userId = obj.optString("third_party_user_id");
            // This tests the id parsed from userInfo, so an empty third_party_user_id in the JSON
            // stops the update.
            if (TextUtils.isEmpty(userId)) return false;
            if (!isEnable()) {
                L.e(TAG, "SDK初始化失败，消息服务将不可用！");
                return false;
            }
            // Same id: only the info is updated. Different id: the SDK adopts the new id, reports
            // it to the log reporter and sends the full info to the service.
            if (mUserId.equals(userId)) {
                mService.updateUserInfo(mUserInfo);
            } else {
                mUserId = userId;
                LogReporter.getInstance().setUserid(mUserId);
                LogReporter.getInstance().onCollection("2008",(JSONObject) null);

                mService.setUserInfo(mUserInfo);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取 userInfo
     */
    public String getmUserInfo() {
        return mUserInfo;
    }

    /**
     * 更新用户信息
     *
     * @param userInfo 用户信息
     * @return 更新结果是否成功
     */

    public boolean updateUserInfo(String userInfo) {
        return updateUserInfo(userInfo, null);
    }

    /**
     * Unlike setUserInfo, this never changes the user id. optString returns "" for a missing key,
     * so info without a matching third_party_user_id returns false, and mUserInfo is stored only
     * on success.
     */
    public boolean updateUserInfo(String userInfo, InitCallback callback) {
        String userId = "";
        setInitCallback(callback);
        try {
            JSONObject obj = new JSONObject(userInfo);
            userId = obj.optString("third_party_user_id");
            if (!isEnable()) {
                L.e(TAG, "SDK初始化失败，消息服务将不可用！");
                return false;
            }
            if (mUserId.equals(userId)) {
                mUserInfo = userInfo;
                mService.updateUserInfo(userInfo);
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前用户Id
     */
    public String getmUserId() {
        return mUserId;
    }

    /**
     * 通过connect服务下发消息
     *
     * @param event 消息事件
     * @return 当返回true，则表示没有未处理的错误
     */
    public boolean sendMsg(String event) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        // Only hands the event to the service; true means it was handed over, not that it was
        // delivered.
        mService.disPatchMsg(event);
        return true;
    }

    class BaseConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works for the local binder of PelvadorConnectService running in this
            // process.
            PelvadorConnectService.ConnectBinder binder = (PelvadorConnectService.ConnectBinder) service;
            mService = binder.getService();
            // Passes whatever callback is stored at connect time, which covers callbacks set
            // before binding finished.
            mService.setInitCallback(initCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    }

    /**
     * Recomputed on every initImpl from APP_ID, the signature and the package name.
     */
    protected String packageCheck = "";
    private String packageName;
    private String signature;

    /**
     * 获取加密串
     */

    private String getPackageCheck() {
        // The package name and signature are looked up only if still null, so values from
        // setPackageCheck or an earlier init are reused.
        if (packageName == null) packageName = SignatureUtil.getPackageName(mContext);
        if (signature == null)
            signature = SignatureUtil.getSignatureSHA1(mContext, packageName);
        // For example, app id "a", signature "s" and package "p" give "a|s|p".
        String str = APP_ID + "|" + signature + "|" + packageName;
        try {
            String md5 = Md5Encode.getMD5(str);
            // Keeps the first 16 characters of the MD5 result; if hashing throws, the unhashed
            // joined string is returned instead.
            return md5.subSequence(0, 16).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 设置包名和签名
     */
    public void setPackageCheck(String packageName, String signatureSHA1) {
        // Must be called before init to affect packageCheck, because getPackageCheck fills only
        // null fields.
        this.packageName = packageName;
        this.signature = signatureSHA1;
    }

    /**
     * Six placeholders, filled in order by getAtom.
     */
    private static final String atomFormat = "cv=%s&dt=%s&pf=%s&uid=%s&cn=%s&imei=%s";

    /**
     * 获取imei，设备唯一标识
     *
     * @return imei
     */
    private String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager;
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a missing phone-state permission, is caught; imei then stays
            // "" unless getDeviceId itself returned null.
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    private String getAtom() {
        // Brand and manufacturer are joined by two spaces.
        String dt = android.os.Build.BRAND + "  " + android.os.Build.MANUFACTURER;
        mIMEI = getIMEI(mContext);
        // The third slot is fixed at 5 and the fifth is left empty; mIMEI is also kept as a public
        // field.
        String atom = String.format(atomFormat, mVersion, dt, 5, mUserId, "", mIMEI);
        L.i(TAG, "atom:" + atom);
        // Encodes the platform-default bytes; NO_WRAP keeps the result on one line with no line
        // breaks.
        return android.util.Base64.encodeToString(atom.getBytes(), android.util.Base64.NO_WRAP);
    }

    /**
     * 断开连接,退出时调用
     */
    public void destory() {
        // Unbinding is skipped if init never started the service or it was already unbound.
        if (mConnection != null) {
            mContext.unbindService(mConnection);
            mConnection = null;
        }
        // Cleared even when there was no binding, so isEnable is false until a new init binds
        // again.
        mService = null;
        L.i(TAG, "SDK destory！");
    }

    /**
     * 获取当前SDK的版本号
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * 设置SDK的日志级别
     */
    public void setLogLevel(L.LogLevel logLevel) {
        L.setLogLevel(logLevel);
    }

    /**
     * 获取appid
     */
    public String getAPP_ID() {
        return APP_ID;
    }

    /**
     * SDK是否初始化完成
     */
    public boolean isEnable() {
        // True only when the binding has completed and the service itself reports that it is
        // initialized.
        return mService != null && mService.isInited();
    }

    /**
     * A non-static inner class, so each instance needs an enclosing PelvadorSDK.
     */
    public class PushConfig {
        public String stand;
        public int width;
        public int height;
        public int fps;
        public int bitrate;
    }

    /**
     * 初始化回调接口,用于初始化及消息发布的异常回调
     */
    public interface InitCallback {
        /**
         * This SDK only stores these callbacks and passes them to the service; none of the code
         * here calls onSuccess or onFailure directly.
         */
        void onSuccess();

        void onFailure(String msg);
    }


}
