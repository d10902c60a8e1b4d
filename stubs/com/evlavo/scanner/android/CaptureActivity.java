/*
 * Stand-in for the maker's code scanner screen (com.evlavo.scanner.android.CaptureActivity), whose
 * camera, preview and decoder parts the tree lacks: there is no camera here, so the screen closes at
 * once without a code (RESULT_CANCELED, no "codedContent").
 */
package com.evlavo.scanner.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
