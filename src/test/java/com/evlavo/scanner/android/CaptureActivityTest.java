/*
 * Encodes a known text as a QR code picture and hands its file to CaptureActivity as an album
 * result. It then checks that the activity finishes with RESULT_OK and the decoded text under
 * codedContent.
 */
package com.evlavo.scanner.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.scanner.encode.QrCodeEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** The scanner reads the code of a picture chosen from the album and hands its text back to the page that opened it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class CaptureActivityTest {

    @Test
    public void aPictureOfACodeIsReadAndHandedBack() throws Exception {
        // The camera permission is already held when the activity is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG at quality 100 is lossless, so the decoder reads exactly the encoded picture.
            QrCodeEncoder.encode("hb://jumpPage?cmd=T=(IVRank)", 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CaptureActivity aty = Robolectric.buildActivity(CaptureActivity.class, new Intent()).setup().get();
        // Delivers the picture's file URI under request code 10 with RESULT_OK, the way a picked
        // album picture comes back.
        aty.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertTrue(aty.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        // The decoded text must equal the encoded one exactly.
        assertEquals("hb://jumpPage?cmd=T=(IVRank)", shadowOf(aty).getResultIntent().getStringExtra("codedContent"));
    }
}
