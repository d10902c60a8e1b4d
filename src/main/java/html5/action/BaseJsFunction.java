/*
 * Turns calls from page scripts into Android Messages and posts them to one MsgHandler, where what
 * selects the action and obj carries a ParamsMessage or other payload.
 */
package html5.action;

import android.os.Message;
import android.webkit.WebView;

import com.evlavo.lib.compont.MsgHandler;
import com.evlavo.lib.utils.AppLog;

public class BaseJsFunction {
    protected String TAG = "BaseJsFunction";
    protected MsgHandler mHandler = null;
    protected WebView mWebview;

    public BaseJsFunction(MsgHandler handler) {
        this.mHandler = handler;
    }

    public BaseJsFunction(MsgHandler handler, WebView webview) {
        this(handler);
        this.mWebview = webview;
    }

    /**
     * obj must be a String or null, since it is cast before wrapping; null posts an empty message
     * that carries only what.
     */
    protected void sendToTarget(int what, Object obj) {
        if (obj != null) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = new ParamsMessage((String) obj);
            this.mHandler.sendMessage(msg);
            return;
        }
        this.mHandler.sendEmptyMessage(what);
    }

    protected void sendToTarget(int what, ParamsMessage params) {
        if (params != null) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = params;
            this.mHandler.sendMessage(msg);
            return;
        }
        this.mHandler.sendEmptyMessage(what);
    }

    /**
     * An empty message is sent only when both values are null; if just one is null, a
     * ParamsMessage is still built.
     */
    protected void sendToTarget(int what, String params, String callBack) {
        if (params == null && callBack == null) {
            this.mHandler.sendEmptyMessage(what);
            return;
        }
        Message msg = new Message();
        msg.what = what;
        msg.obj = new ParamsMessage(params, callBack);
        this.mHandler.sendMessage(msg);
    }

    /**
     * params must be non-null, because it is logged through toString before sending; it goes out
     * as obj without being wrapped.
     */
    protected void sendSimpleMsg(int what, Object params) {
        AppLog.logTagged(this.TAG, params.toString());
        Message msg = new Message();
        msg.what = what;
        msg.obj = params;
        this.mHandler.sendMessage(msg);
    }
}
