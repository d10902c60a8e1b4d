/*
 * Contract for runtime permissions: a plain request, or a request that explains a denial with a
 * title and rationale text. The request method forwards to the latter.
 */
package com.evlavo.permission;

import android.content.Context;

public interface PermissionRequester {

    void requestPermissions(Context context, Runnable onGranted, String... permissions);

    void requestWithRationale(Context context, Runnable onGranted, String title, String rational, String... permissions);

    /** The web layer's name for {@link #requestWithRationale}. */
    default void request(Context context, Runnable onGranted, String title, String rational, String... permissions) {
        requestWithRationale(context, onGranted, title, rational, permissions);
    }
}
