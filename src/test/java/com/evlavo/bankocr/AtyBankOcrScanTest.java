package com.evlavo.bankocr;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.user.transaction.bankbind.FragCitySltTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.StandIn;

/**
 * The bank-card scan stays behind the OCR engine's licence: the licence service's activation is refused by the
 * activation server, and a card in the frame is not read for want of a licence file; the screen says both.
 */
@RunWith(RobolectricTestRunner.class)
// a landscape screen, as the scan screen asks for, so that its scan region lies inside the camera frame
@Config(application = FragCitySltTest.App.class, qualifiers = "w800dp-h480dp-land")
public class AtyBankOcrScanTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void stopBackend() throws Exception {
        System.clearProperty("robolectric.bindRealServices");
        backend.close();
    }

    @Test
    public void theScanEndsInTheLicenceRefusal() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyBankOcrScan.class).putExtra("devCode", "YOUR_OCR_DEV_CODE");
        AtyBankOcrScan aty = Robolectric.buildActivity(AtyBankOcrScan.class, intent).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("ReturnAuthority:-10007", ShadowToast.getTextOfLatestToast());

        // a card filling the scan frame: bright inside the region the engine was given, dark around it
        aty.surfaceCreated(null);
        Camera camera = (Camera) field(aty, "camera");
        int[] roi = (int[]) field(field(aty, "bankCardApi"), "roi");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = roi[1]; y <= roi[3]; y++) {
            for (int x = roi[0]; x <= roi[2]; x++) {
                frame[y * size.width + x] = (byte) 220;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("识别提示：-10401", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingJustAfterTheFocusDoesNotCrash() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyBankOcrScan.class).putExtra("devCode", "YOUR_OCR_DEV_CODE");
        ActivityController<AtyBankOcrScan> controller = Robolectric.buildActivity(AtyBankOcrScan.class, intent).setup();
        Camera camera = Camera.open();
        Field f = AtyBankOcrScan.class.getDeclaredField("camera");
        f.setAccessible(true);
        f.set(controller.get(), camera);
        controller.get().surfaceChanged(null, 0, 800, 480);
        // the user leaves before the focus ends; the preview is then set up on its own thread
        controller.pause().stop();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            shadowOf(camera).invokeAutoFocusCallback(true, camera);
            waitFor(10, () -> !crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
