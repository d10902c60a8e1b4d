/*
 * Opens the tab search page through the router, passing the source type as IT_TYPE, any transform
 * codes as TRANSFORM_CODES, and the given request code.
 */
package com.evlavo.fund.common;

import android.os.Bundle;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;

public class TabSearchLauncher {
    public static final String TAB_CODE_TWO = "2";
    public static final String TAB_CODE_THREE = "3";
    public static final String TAB_CODE_FOUR = "4";

    public static void openTabSearch(Object fragOrActivity, int srcType, int reqCode, String... transformCode) {
        Bundle bundle = BundleBuilder.create("", "IT_TYPE", srcType);
        // With no codes given, the TRANSFORM_CODES key is left out of the bundle entirely.
        if (transformCode != null && transformCode.length > 0) {
            bundle.putStringArray("TRANSFORM_CODES", transformCode);
        }

        RouterHelper.launchFrag(fragOrActivity, "/main/FragTabSearch", bundle, reqCode);
    }
}
