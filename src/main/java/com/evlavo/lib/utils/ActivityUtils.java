package com.evlavo.lib.utils;

import android.app.Activity;
import android.content.Context;

/**
 * The activity behind a context.
 */
public class ActivityUtils {

    /** The activity the context is or wraps; null when none. */
    public static Activity getActivity(Context context) {
        Context c = context == null ? null : ContextUtils.unwrapContext(context);
        return c instanceof Activity ? (Activity) c : null;
    }
}
