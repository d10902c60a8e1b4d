/*
 * Maps a WrapException to a fragment's page state. Codes 4097, 4098 and 4099 show the exception
 * layout when a callback is given, or the retry layout otherwise. Any other non-null exception
 * only toasts its message when that message is non-empty. A null exception shows the empty view.
 */
package com.evlavo.fund.base.frag;

import com.evlavo.fund.base.widget.PageExceptionLayout;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

public class FragExceptionHandler {

    /**
     * Delegates with a null callback, so those three codes fall to the retry layout.
     */
    public static void handleException(AbsHbFrag frag, WrapException wrapException) {
        handleException(frag, wrapException, null);
    }

    public static void handleException(AbsHbFrag frag, WrapException wrapException, PageExceptionLayout.ExceptionCallback exceptionCallback) {
        if (wrapException != null && (wrapException.getCode() == 4097
                || wrapException.getCode() == 4098
                || wrapException.getCode() == 4099)) {
            if (exceptionCallback != null) {
                frag.showExceptionLayout(exceptionCallback);
            } else {
                frag.showRetryLayout();
            }
        } else if (wrapException != null) {
            if (!StringUtils.isEmpty(wrapException.getMessage())) {
                AppLog.showToast(wrapException.getMessage());
            }
        } else {
            frag.showEmptyView();
        }
    }
}
