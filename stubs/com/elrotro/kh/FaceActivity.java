/*
 * Stand-in for the account-opening SDK's head photo screen (com.elrotro.kh, not in the tree, not served), a camera
 * screen: this build takes no photo, so the screen closes at once without one (RESULT_CANCELED); getHeadName is
 * where the photo would be kept.
 */
package com.elrotro.kh;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;

public class FaceActivity extends Activity {

    private static String headName;

    public static String getHeadName() {
        return headName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headName = new File(getCacheDir(), "head.jpg").getPath();
        setResult(RESULT_CANCELED);
        finish();
    }
}
