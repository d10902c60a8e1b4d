/*
 * Shares a picture file through the system chooser. It checks that the wrapped send intent carries
 * the picture as a content URI from the FileProvider rather than a file path.
 */
package com.evlavo.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

/** The system share sheet hands a picture over through the app's file provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UmengShareHelperTest {

    @Test
    public void aPictureSharedThroughTheChooserIsHandedOverAsContent() throws Exception {
        // The provider caches its folders per authority; an earlier test's data folder is gone.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "share.png");
        // An empty file is enough, since only its location matters for the URI.
        picture.createNewFile();

        UmengShareHelper.getInstance().shareWithChooser(app, "分享", "基金", picture);

        // The started activity is the chooser; the send intent sits inside it as EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A content scheme shows the file went through FileProvider.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
