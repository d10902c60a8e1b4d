/*
 * Checks that a picture picked in the answer editor AtySmQuestionReply is uploaded and inserted as
 * an ImageTextSpan whose tag is a URL serving the same bytes. The test writes a small PNG into the
 * app cache and opens the activity for question Q001. It then taps the picture button and answers
 * the recorded picker intent with the file's Uri. Finally it waits for the span and downloads from
 * its tag.
 */
package com.evlavo.fund.simu.archive.question;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.backend.StandIn;

/** The answer editor, signed in: a picture picked is uploaded and put in the answer, at an address that serves it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AtySmQuestionReplyTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        SimuPages.signIn();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aPickedPictureIsUploadedIntoTheAnswer() throws Exception {
        File picture = new File(FundApp.getApp().getCacheDir(), "picked.png");
        // A 40 by 30 gray bitmap saved as PNG at quality 100 gives a known file, and its exact
        // bytes are compared after the round trip.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(FundApp.getApp(), AtySmQuestionReply.class).putExtra("IT_VALUE_1", "Q001");
        AtySmQuestionReply aty = Robolectric.buildActivity(AtySmQuestionReply.class, open).setup().get();
        // Read permission for external storage is granted before the tap, so the tap is not held
        // up by a permission request.
        shadowOf(FundApp.getApp()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        aty.findViewById(R.id.iv_pic).performClick();
        // The test polls until Robolectric records an activity started for result. It then takes
        // that very intent, so receiveResult can match it to its request code.
        TradePages.waitFor(() -> shadowOf(aty).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        // The picker's answer is faked as RESULT_OK with data pointing at the written file.
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        EditText editor = aty.findViewById(R.id.et_editor_detail);
        // The span shows only after the upload answers, so the test polls the editor's spans
        // instead of reading them at once.
        TradePages.waitFor(() -> editor.getText().getSpans(0, editor.length(), ImageTextSpan.class).length > 0);
        ImageTextSpan[] shown = editor.getText().getSpans(0, editor.length(), ImageTextSpan.class);
        // Exactly one picture span is expected for one pick.
        assertEquals(1, shown.length);
        // The span's tag must be a URL that can be opened. The bytes it serves must equal the PNG
        // written above.
        try (InputStream served = new URL(shown[0].getTag()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
    }
}
