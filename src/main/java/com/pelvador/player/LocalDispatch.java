/*
 * Drives a DispatchSwitch for the player and acts as its delegate, holding the dispatch URL, the
 * default URLs, the current DPI and the stream type. When the switch calls OnDispatchWithUrl, the
 * URL is fetched over HTTPS. The reply, or on error the default URLs, goes back through
 * SetDispatchData. Switch callbacks reach the DispatchListener as onEvent or onStop. Start,
 * release and data delivery lock on the switch instance, and release nulls the field so the
 * null-checked methods become no-ops.
 */
package com.pelvador.player;

import android.text.TextUtils;

import com.pelvador.dispatchswitch.DispatchSwitch;

public class LocalDispatch implements DispatchSwitch.DispatchSwitchDelegate{
    private static final String TAG = "LocalDispatch";
    private DispatchSwitch mDispatchSwitch = null;
    public String mDispatchURL = "";
    public String mDefaultURLS = "";
    /**
     * These defaults are passed to Start until onStart(dpi) or OnStartWithUrl changes the DPI.
     */
    public String mCurrentDPI = "same";
    public String mCurrentStreamType = "rtmp_url";
    /**
     * Read by the switch through GetBufferTimeSec. Nothing here changes it.
     */
    private int mBufferSeconds = 10;

    private DispatchListener dispatchListener;


    public LocalDispatch() {
        mDispatchSwitch = new DispatchSwitch();
        mDispatchSwitch.SetDelegate(this);
    }

    public void setDispatchListener(DispatchListener dispatchListener){
        this.dispatchListener = dispatchListener;
    }

    public void onStart(String dispatchURL,String defaultURLS){
        // This compares contents, so only a different URL resets the state and replaces the URLs.
        if (!TextUtils.equals(mDispatchURL, dispatchURL)){
            reSet();
            this.mDispatchURL = dispatchURL;
            this.mDefaultURLS = defaultURLS;
        }
        onStart();

    }

    public void onStart(String dpi){
        mCurrentDPI = dpi;
        onStart();
    }

    public void onStart(){
        if(mDispatchSwitch != null) {
            synchronized(mDispatchSwitch) {
                // Other DPI values call Start without any Init here.
                if (mCurrentDPI.equals("916crop")) {
                    mDispatchSwitch.Init(DispatchSwitch.PelvaDorDispatchSwitchModel.kPelvaDorNoSwitchOriginalResolutionModel.getValue());//当前为916模式,需强制设置为不切流,且无视原画状态
                }
                mDispatchSwitch.Start(mCurrentDPI, mCurrentStreamType);
            }
        }
    }

    public void stop(){
        if(mDispatchSwitch != null) {
            mDispatchSwitch.Stop();
        }
    }

    /**
     * Clearing mDispatchURL makes resumeAble return false until a new URL is given.
     */
    public void reSet(){
        mDefaultURLS = "";
        mDispatchURL = "";
        if(mDispatchSwitch != null) {
            mDispatchSwitch.Reset();
        }
    }

    public void release(){
        if(mDispatchSwitch != null) {
            synchronized(mDispatchSwitch) {
                // Checked again inside the lock so that two release calls do not delete the switch
                // twice.
                if(mDispatchSwitch != null) {
                    // 先停止并重置，再删除
                    mDispatchSwitch.Stop();
                    reSet();
                    mDispatchSwitch.DeleteDispatchSwitch();
                    mDispatchSwitch = null;
                }
            }
        }
    }

    public void setPlayEvent(int event,String msg){
        if(mDispatchSwitch != null) {
            mDispatchSwitch.SetPlayEvent(event,msg);
        }
    }

    @Override
    public void OnStartWithUrl(String url, String dpi) {
        // The DPI chosen by the switch replaces mCurrentDPI, so a later onStart() restarts with
        // it. It is sent as event -260 with the DPI, then the URL.
        this.mCurrentDPI = dpi;
        sendEvent(-260,dpi,url);
    }

    public String getOriginalUrl(){
        return mDispatchSwitch.GetOriginalUrl();
    }

    @Override
    public void OnDispatchWithUrl(String url) {
        // The default URLs are captured now, so a reSet during the request does not change the
        // fallback.
        getDispatchURL(url,mDefaultURLS);

    }

    @Override
    public void OnStopPlay() {
        if(dispatchListener != null){
            dispatchListener.onStop();
        }
    }

    @Override
    public void OnSupportResolutions(String resolutions) {
        // The resolutions string goes in the DPI slot with an empty message.
        sendEvent(-261,resolutions,"");
    }

    @Override
    public void OnPlayEvent(int event, String msg) {
        if(dispatchListener != null){
            // Switch events are forwarded unchanged, with an empty third argument.
            dispatchListener.onEvent(event,msg,"");
        }
    }

    @Override
    public int GetBufferTimeSec() {
        return mBufferSeconds;
    }

    /**
     *
     * @param event 事件
     * @param DPI 当前码率
     * @param msg 工作地址
     */
    private void sendEvent(int event,String DPI,String msg){
        if (dispatchListener != null)
            dispatchListener.onEvent(event,DPI,msg);
    }

    public void pushMsgInfo(){
        mDispatchSwitch.PushMsgInfo();
    }

    @Override
    public String GetDispatchUrl() {
        return mDispatchURL;
    }

    /**
     * onError and onSuccess both answer the switch, the first with the default URLs and the second
     * with the fetched text.
     */
    private void getDispatchURL(String url,final String defaultUrls){
        new AsyncHttpsURLConnection(url, new AsyncHttpsURLConnection.VhHttpsURLCallBack() {
            @Override
            public void onError(int code, String msg) {
                setDispatchData(defaultUrls);
            }

            @Override
            public void onSuccess(String data) {
                setDispatchData(data);
            }
        }).get();
    }

    private void setDispatchData(String data){
        // A local copy is locked because release may null the field. Checking the field again
        // inside the lock keeps data from reaching a switch that release has deleted under the
        // same lock.
        DispatchSwitch dispatchSwitch = mDispatchSwitch;
        if(dispatchSwitch != null) {
            synchronized(dispatchSwitch) {
                if(mDispatchSwitch != null) {
                    dispatchSwitch.SetDispatchData(data);
                }
            }
        }
    }

    @Override
    public String GetDefaultPlayUrls() {
        // Returns an empty string. The default URLs are used instead as the fallback in
        // getDispatchURL.
        return "";
    }

    public boolean resumeAble(){
        // True once a dispatch URL is stored and has not been reset.
        return !TextUtils.isEmpty(mDispatchURL);
    }
}
