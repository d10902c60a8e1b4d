/*
 * Process-wide singleton that holds the identity values (app id, third-party user id,
 * device-derived ids, tokens) that the API classes read when they build requests, and that binds
 * to YuninConnectService to reach its message functions. init3 must run first: it stores the
 * context, fills in a timestamp user id if none was set, derives packageCheck and atomToken, sets
 * up log reporting and, while autoBind is true, starts binding. The service reference arrives
 * asynchronously through YuninServiceConnection. Until isServiceReady sees a connected service,
 * the listener, user and room methods log an error and return false. destroy unbinds and drops the
 * reference.
 */
package com.wellebex.dr.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.wellebex.dr.sdk.connect.MessageListener;
import com.wellebex.dr.sdk.connect.YuninConnectService;
import com.wellebex.dr.sdk.util.DeviceUtil;
import com.wellebex.dr.sdk.util.Md5Util;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;

import org.d.g;
import org.d.i;

/**
 * <p>
 * <b>yunin服务客户端</b>
 * </p>
 * <p>
 *     为了统一入口，使用单例模式，对外暴露方法，为调用者提供简便
 * </p>
 * <p>
 * <b>使用前，在首先调用{@link com.wellebex.dr.sdk.OtoCallClient#init3(Context)}
 * 初始化一次。</b>
 * </p>
 */

public final class OtoCallClient {
    private static final String TAG="YuninOTOCall";
    private Context context;
    /**
     * Created on the first getInstance call and never cleared here, so every caller shares the
     * same fields.
     */
    private static OtoCallClient instance=null;
    /**
     * Read during init3 by buildSdkId and the log reporter, and by ApiClient on every request, so
     * set it before init3 or packageCheck will hash the empty default.
     */
    public String appId="";
    public String packageCheck="";
    private String sdkVersion ="v2.0.0";
    /**
     * Stays empty until init3 or a successful setThirdPartyUserId or setUserInfo call. ApiClient
     * reads it on each request and sends it as third_party_user_id.
     */
    public String thirdPartyUserId="";
    private String userInfo="";
    /**
     * Computed once in init3 and sent by ApiClient.buildRequest as the atom header, so it carries
     * the user id in effect at init3 time.
     */
    public String atomToken="";
    public String imei="";
    public String sdkToken="";
    public String userName="";

    public String allowedFileTypes="[\"txt\",\"doc\",\"docx\",\"xls\",\"xlsx\",\"ppt\",\"pptx\",\"pdf\",\"gif\",\"jpeg\",\"jpg\",\"png\",\"bmp\"]";
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    public int maxFileSize=50*1024*1024;
    /**
     * Six placeholders filled by buildAtomToken in order: sdkVersion, brand plus manufacturer, the
     * number 5, thirdPartyUserId, an empty string and imei.
     */
    private static final String ATOM_FORMAT="cv=%s&dt=%s&pf=%s&uid=%s&cn=%s&imei=%s";
    /**
     * Both device values are cached. If setDeviceInfo runs before init3, buildSdkId uses them
     * instead of calling DeviceUtil.
     */
    private String deviceId;
    private String deviceSerial;

    private YuninConnectService service=null;
    private YuninServiceConnection connection =null;
    private boolean autoBind=true;


    private OtoCallClient(){

    }
    public static OtoCallClient getInstance(){
        if (instance==null) {
            instance=new OtoCallClient();
        }
        return instance;
    }

    /**
     * 初始化SDK，此函数必须调用
     * @param context 上下文
     */
    public void init3(Context context){
        this.context=context;
        // Without a caller-supplied id, the current millisecond time becomes the user id. Later
        // steps in init3 depend on it being set here first.
        this.thirdPartyUserId=TextUtils.isEmpty(this.thirdPartyUserId)?String.valueOf(System.currentTimeMillis()):this.thirdPartyUserId;
        // The order matters: buildSdkId needs the context stored above, and buildAtomToken needs
        // both the context and the user id chosen on the previous line.
        this.packageCheck=buildSdkId();
        this.atomToken=buildAtomToken();
        // Runs after the user id is settled, because the log reporter is initialised with it.
        initLogManager();
        // Binding is asynchronous, so the service methods are not usable as soon as init3 returns.
        if (autoBind) bindService();
    }

    /**
     * 设置业务信息
     * @param bizId
     * @param bizType
     * @param des1 参数描述
     * @param des2 参数描述
     */
    public void setBiz2(String bizId, String bizType,String des1,String des2){
        // initLogManager writes default biz values during init3, so a call made before init3 is
        // overwritten.
        LogInfo.getInstance().setBiz(bizId,bizType,des1,des2);
    }

    private void initLogManager(){
        LogReporter.getInstance().init(context,null,sdkVersion,1,appId,thirdPartyUserId);
        LogInfo.getInstance().setBiz("01","11","des01","des02");
        // Logging starts off. A setLogLevel call made before init3 is reset to NONE here.
        L.setLogLevel(L.LogLevel.NONE);

    }
    private void bindService(){
        Intent intent=new Intent(context, YuninConnectService.class);
        // The service receives the user id and userInfo as they stand at bind time; later changes
        // reach it through setThirdPartyUserId or setUserInfo.
        intent.putExtra("third_party_user_id",thirdPartyUserId);
        intent.putExtra("userInfo",userInfo);
        connection=new YuninServiceConnection();
        // BIND_AUTO_CREATE creates the service if it is not already running. The returned binder
        // is handled in YuninServiceConnection.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public boolean addListener(MessageListener listener){
        if (!isServiceReady()){
            Log.e(TAG,"SDK初始化失败，消息服务将不可用！");
            return false;
        }
        this.service.addListener(listener);
        return true;
    }
    public boolean removeListener(MessageListener listener){
        if (!isServiceReady()){
            Log.e(TAG,"SDK初始化失败，消息服务将不可用！");
            return false;
        }
        this.service.removeListener(listener);
        return true;
    }
    /**
     * 设置当前sdk用户身份唯一标识，应该在init3函数的随后调用，否则sdk会自动生成一个时间戳
     * @param thirdPartyUserId 用户身份唯一标识
     */
    public boolean setThirdPartyUserId(String thirdPartyUserId) {
        // The collection event is reported before validation, so rejected calls are reported too.
        LogReporter.getInstance().onCollection("2008",null);
        if(TextUtils.isEmpty(thirdPartyUserId)) return false;
        if (!isServiceReady()){
            Log.e(TAG,"SDK初始化失败，消息服务将不可用！");
            return false;
        }
        // The local id changes only after the empty check and the readiness check pass, so a
        // failed call leaves the old id in place.
        this.thirdPartyUserId = thirdPartyUserId;
        this.service.setThirdPartyUserId(this.thirdPartyUserId);
        return true;
    }

    /**
     * 设置当前sdk用户信息，其中的third_party_user_id作为用户身份唯一标识
     * @param userInfo JSON格式的用户信息
     */
    public boolean setUserInfo(String userInfo) {
        // userInfo is stored before any check, so getUserInfo and ApiClient's message context see
        // the new text even when this method returns false.
        this.userInfo=userInfo;
        try {
            i jsonObject=new i(this.userInfo);
            String thirdPartyUserId=jsonObject.r("third_party_user_id");
            if (TextUtils.isEmpty(thirdPartyUserId)) {
                return false;
            }
            if (!isServiceReady()){
                Log.e(TAG,"SDK初始化失败，消息服务将不可用！");
                return false;
            }
            this.thirdPartyUserId = thirdPartyUserId;
            this.service.setUserInfo(userInfo);
        } catch (g e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public String getUserInfo(){
        return userInfo;
    }
    /**
     * Adopts s as userInfo only when the value read under "third_party_user_id" equals the current
     * id. Otherwise it returns false and leaves userInfo unchanged.
     */
    public boolean checkUserInfo(String s) {
        try {
            i jsonObject=new i(s);
            String thirdPartyUserId=jsonObject.r("third_party_user_id");
            // The field starts as "" and is only ever assigned non-empty values, so equals is
            // called on a non-null receiver.
            if (this.thirdPartyUserId.equals(thirdPartyUserId)){
                this.userInfo=s;
                return true;
            }
        } catch (g e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getThirdPartyUserId() {
        return thirdPartyUserId;
    }
    /**
     * 加入指定房间
     * @param roomId 房间号
     */
    public boolean joinRoom(String roomId){
        if (!isServiceReady()){
            Log.e(TAG,"SDK初始化失败，消息服务将不可用！");
            return false;
        }
        this.service.joinRoom(roomId);
        return true;
    }

    /**
     * 生成sdk唯一id
     */
    private String buildSdkId(){
        // Each device value is fetched only if it is still null, which is what lets setDeviceInfo
        // override them.
        if (this.deviceId==null) {
            this.deviceId=DeviceUtil.getDeviceId(context);
        }
        if (this.deviceSerial==null) {
            this.deviceSerial=DeviceUtil.getDeviceSerial(context);//设备唯一序列号
        }
        // For example, appId "A", serial "S" and device id "D" are joined as "A|S|D" before
        // hashing.
        String s=appId+"|"+this.deviceSerial+"|"+this.deviceId;
        try {
            // Keeps the first 16 characters of the Md5Util.md5 result. If hashing throws, the
            // unhashed joined string is returned.
            s = Md5Util.md5(s).subSequence(0,16).toString();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return s;
    }
    public void setDeviceInfo(String deviceId, String deviceSerial){
        this.deviceId=deviceId;
        this.deviceSerial=deviceSerial;
    }
    private String getDeviceId2(Context context){
        try {
            // Any exception, such as the SecurityException thrown when phone-state permission is
            // missing, yields "".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return  tm.getDeviceId();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return "";
    }

    private String buildAtomToken(){
        // Brand and manufacturer are joined with two spaces.
        String manufacturer=Build.BRAND+"  "+Build.MANUFACTURER;
        this.imei=getDeviceId2(this.context);
        // Gives text of the form "cv=v2.0.0&dt=<brand>  <manufacturer>&pf=5&uid=<user
        // id>&cn=&imei=<imei>".
        String atom=String.format(ATOM_FORMAT,this.sdkVersion,manufacturer,5,thirdPartyUserId,"",imei);
        Log.i(TAG,"atom:"+atom);
        // NO_WRAP keeps the Base64 output on one line, so it can be used as an HTTP header value.
        return Base64.encodeToString(atom.getBytes(),Base64.NO_WRAP);
    }
    //外部调用注销
    public void destroy() {
        // unbindService throws IllegalArgumentException for a connection that is not bound. The
        // null check lets destroy run before init3 or twice.
        if (connection!=null) {
            context.unbindService(this.connection);
            this.connection =null;
            this.service=null;
        }
        Log.i(TAG,"SDK destory！");
    }

    /**
     * The cast assumes the binder is YuninConnectService's ServiceBinder. The service reference is
     * set only here, on the main thread once binding completes.
     */
    class YuninServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            YuninConnectService.ServiceBinder binder= (YuninConnectService.ServiceBinder) service;
            OtoCallClient.this.service=binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    public class SdkOptions{
        public int code;
        public String url;
        public int status;
        public int total;
        public int done;
    }

    public String getSdkVersion(){
        return this.sdkVersion;
    }
    //外界手动设置日志等级
    public void setLogLevel(L.LogLevel level){
        L.setLogLevel(level);
    }

    public String getAppId(){
        return appId;
    }

    public boolean isServiceReady(){
        // Both conditions are needed: a service can be bound while it reports that it is not
        // connected.
        return this.service !=null && this.service.isConnected();
    }
}
