/*
 * Base for helpers that act on messages from page scripts: it keeps the fragment, WebView, action
 * handler and optional tab listener for subclasses, whose handJsFuncMsg turns one Message into an
 * int status.
 */
package html5.action;

import android.os.Message;
import android.webkit.WebView;

import com.evlavo.fund.base.frag.AbsHbFrag;

import html5.bridge.H5ActionHandler;
import html5.bridge.WebTabListener;

public abstract class AbsWebJsFuncHelper extends WebFuncHelper {
    protected AbsHbFrag mFragment;
    protected H5ActionHandler mHbHandlerUtils;
    protected WebTabListener mWebCall;
    protected WebView mWebview;

    public AbsWebJsFuncHelper(AbsHbFrag fragment, WebView view, H5ActionHandler handlerUtils) {
        this.mFragment = fragment;
        this.mWebview = view;
        this.mHbHandlerUtils = handlerUtils;
    }

    /**
     * The tab listener is only set here; with the three-argument constructor mWebCall stays null,
     * so subclasses must check it before use.
     */
    public AbsWebJsFuncHelper(AbsHbFrag fragment, WebView view, H5ActionHandler handlerUtils, WebTabListener webCall) {
        this(fragment, view, handlerUtils);
        this.mWebCall = webCall;
    }

    public abstract int handJsFuncMsg(Message message);
}
