/*
 * Turns the result of a native screen opened from an H5 page into a JSON reply for that page's
 * JavaScript callback. handleResultCallback picks result fields by msg2.what (signing, risk
 * assessment, scanning) and adds any fund code carried in an Intent through prepareDataMap. When
 * msg2.obj is a ParamsMessage, it passes the map and a status code to callJsFunc. callJsFunc puts
 * the code and a description under "error", puts the map under "data", and calls the callback
 * through WebViewUtils. A scanned QR code that H5 does not handle itself, and a cancelled result,
 * both end without any callback.
 */
package html5.action;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.router.provider.IUserProvider;

import html5.WebViewUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HandleCallbackHelper {
    /**
     * Status codes are sent to H5 as the string errorCode. handleResultCallback only produces
     * CODE_SUCCESS, CODE_FAIL and CODE_CANCEL.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_PARAMS_NULL = 1;
    public static final int CODE_FAIL = 3;
    public static final int CODE_CANCEL = 4;

    /**
     * Intent extra key read by prepareDataMap. A non-empty value is returned to H5 as
     * inputFundCode.
     */
    public static final String TRANSFORM_JJDM="TRANSFORM_JJDM";

    /**
     * 处理h5 调用原生页面的回调。
     */
    public static void handleResultCallback(Context mContext, boolean succ, Message msg2, WebView mWebView, Object mData) {
        HashMap<String, Object> retMap = new HashMap<String, Object>();
        switch (msg2.what) {
            case 1014: // 签约结果
                if (succ) {
                    retMap.put("isSigned", "YES");
                } else {
                    retMap.put("isSigned", "NO");
                }
                break;
            case 1021: // 风险测评结果
                if (succ) {
                    String val = "";
                    // If no IUserProvider is found, depose and val both stay empty, so riskLevel
                    // is sent as an empty string rather than "0".
                    IUserProvider provider=ARouter.getInstance().navigation(IUserProvider.class);
                    String depose="";
                     if(provider!=null){
                         depose=provider.getRiskLevel();
                         val=provider.getRiskDesc();
                     }
                    // Only a null risk level forces "0". An empty risk level still sends the
                    // description.
                    if(depose == null){
                        val="0";
                    }
                    retMap.put("riskLevel", val);
                } else {
                    retMap.put("riskLevel", "0");
                }
                break;
            case 1034: { // 扫码结果
                // The moduleId in the request's params JSON chooses bank-card or QR handling. A
                // failed scan, or a result that is not an Intent, adds no field.
                JSONObject rootObj = JsonUtils.parseJsonObject(((ParamsMessage) msg2.obj).getParams());
                if (rootObj != null) {
                    String moduleId = JsonUtils.getString(rootObj, "moduleId");
                    if (StringUtils.equals("TI_BANKCARD_SCAN", moduleId) && succ && mData instanceof Intent) {
                        retMap.put("bankCardNum", ((Intent) mData).getStringExtra("scan_result"));
                    } else if (StringUtils.equals("TI_SCAN_QR_CODE", moduleId) && succ && mData instanceof Intent) {
                        String paramStr = JsonUtils.getString(rootObj, "params");
                        // If the params field is null JSON, no qrcode is added, but the callback
                        // still runs.
                        if (!GsonUtils.isNullJson(paramStr)) {
                            JSONObject param2 = JsonUtils.parseJsonObject(paramStr);
                            String h5Handle = JsonUtils.getString(param2, "h5Handle");
                            String codeContent = ((Intent) mData).getStringExtra("codedContent");
                            if (StringUtils.equals("1", h5Handle)) {//1，H5 自行处理
                                retMap.put("qrcode", codeContent);
                            } else {//原生直接执行 cmd 指令，不再回调 H5
                                try {
                                    // Only content starting with "cmd" is URL-decoded as UTF-8 and
                                    // shown through PushHelper. Other content is dropped. Either
                                    // way the method returns before replying to H5.
                                    if (codeContent.startsWith("cmd")) {
                                        PushHelper.showDirect(mContext, URLDecoder.decode(codeContent, "utf-8"), null, true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
        // Runs for every msg2.what, so a fund code can be attached to any kind of result.
        prepareDataMap(retMap, mData);

        if (msg2.obj != null && msg2.obj instanceof ParamsMessage) {
            String callback = ((ParamsMessage) msg2.obj).getCallback();
            // With succ false and arg1 1231 the code is CODE_CANCEL (4), and the method returns
            // silently. With succ false and any other arg1 the code is CODE_FAIL (3), and H5 is
            // told.
            int code = succ ? CODE_SUCCESS : (msg2.arg1 == 1231 ? CODE_CANCEL : CODE_FAIL);
            if (!succ && code == CODE_CANCEL) {
                return;
            }
            callJsFunc(code, null, callback, mWebView, retMap);
        }

    }


    public static void callJsFunc(int code, String msg, String callback, WebView mWebView, Map<String, Object> retMap) {
        try {
            Map<String, Object> mapTmp = new HashMap<String, Object>();
            Map<String, Object> error = new HashMap<String, Object>();
            error.put("errorCode", String.valueOf(code));
            // A given msg replaces the default description for every code except CODE_SUCCESS.
            // Unknown codes get " --".
            if (code == CODE_SUCCESS) {
                error.put("errorDesc", "操作成功");
            } else if (code == CODE_FAIL) {
                error.put("errorDesc", msg == null ? "操作失败" : msg);
            } else if (code == CODE_CANCEL) {
                error.put("errorDesc", msg == null ? "用户取消" : msg);
            } else if (code == CODE_PARAMS_NULL) {
                error.put("errorDesc", msg == null ? " 参数解析失败" : msg);
            } else {
                error.put("errorDesc", msg == null ? " --" : msg);
            }
            mapTmp.put("error", error);
            // A null or empty map sends data as null, for example after a failed bank-card scan
            // with no fund code.
            mapTmp.put("data", retMap == null || retMap.size() == 0 ? null : retMap);
            // The whole envelope is serialized once and passed as the callback's single argument.
            WebViewUtils.callJs(mWebView, callback, new String[]{GsonUtils.toJson(mapTmp)});
        } catch (Exception e) {
            // Serialization or JavaScript-call failures are printed and swallowed, so callers
            // never see an exception.
            e.printStackTrace();
        }
    }


    /**
     * Adds inputFundCode only when mData is an Intent with a non-empty TRANSFORM_JJDM extra.
     * Otherwise retMap is left unchanged.
     */
    private static void prepareDataMap(HashMap<String, Object> retMap, Object mData) {
        if (mData instanceof Intent) {
            String transformJjdm = ((Intent) mData).getStringExtra(TRANSFORM_JJDM);
            if (!StringUtils.isEmpty(transformJjdm)) {
                retMap.put("inputFundCode", transformJjdm);
            }

        }


    }
}
