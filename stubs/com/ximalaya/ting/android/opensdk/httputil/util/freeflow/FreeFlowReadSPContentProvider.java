/*
 * Stand-in for the Ximalaya audio SDK's free-flow settings provider address (not in the tree, not served): the
 * URI other processes read the settings through; the app has one process, so it is never queried.
 */
package com.ximalaya.ting.android.opensdk.httputil.util.freeflow;

import android.net.Uri;

public class FreeFlowReadSPContentProvider {
    public static final Uri freeFlowUri = Uri.parse("content://com.ximalaya.ting.android.opensdk.freeflow/sp");
}
