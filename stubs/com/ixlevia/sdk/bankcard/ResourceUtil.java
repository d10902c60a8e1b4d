/*
 * Stand-in for the bank-card OCR SDK's resource lookup (com.ixlevia.sdk.bankcard, not in the tree, not served): a
 * resource of the host app by type and name.
 */
package com.ixlevia.sdk.bankcard;

import android.content.Context;

class ResourceUtil {

    static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
