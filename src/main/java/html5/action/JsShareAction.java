/*
 * Passes two sharing-related requests from page JavaScript to the MessageTarget through
 * sendSimpleMsg, using the two codes declared in this class.
 */
package html5.action;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.evlavo.lib.compont.MessageTarget;
import com.evlavo.lib.utils.StringUtils;

public class JsShareAction extends BaseJsFunction {

    public static final int HANDLER_SHARE_PLATFORM_WHAT = 3024;
    public static final int HANDLER_SHARE_ANALSIST_WHAT = 3025;

    public JsShareAction(MessageTarget cmp) {
        super(cmp);
    }

    @JavascriptInterface
    public void callOnJs(String param) {
        // Null or empty input becomes "", so the target always gets a non-null string under the
        // platform code.
        if (StringUtils.isEmpty(param)) {
            param = "";
        }
        Log.d(TAG, param);
        sendSimpleMsg(HANDLER_SHARE_PLATFORM_WHAT, param);
    }

    @JavascriptInterface
    public void shareIdCall(String id) {
        Log.d(TAG, String.valueOf(id));
        // Null, empty and the literal text "undefined" send nothing, so only other id values reach
        // the target under the analysis code.
        if (!TextUtils.isEmpty(id) && !"undefined".equals(id)) {
            sendSimpleMsg(HANDLER_SHARE_ANALSIST_WHAT, id);
        }
    }
}
