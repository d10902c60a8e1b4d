package com.evlavo.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.evlavo.android.idcardocr.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.account.FragRealNameInfo;
import com.evlavo.idcard.scan.IdCardScanner;
import com.evlavo.idcard.scan.ScanData;
import com.evlavo.idcard.scan.ScanListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import standin.backend.StandIn;

/**
 * The ID card's upload page checks what the scan read from each side with the stand-in: the user's own name and
 * number on the front, a valid-until date not passed on the back; only then may the photos be uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FragUploadSelectTest {

    @Test
    public void bothSidesCheckedLetThePhotosBeUploaded() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            TradePages.signIn();
            View profile = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
            TradePages.clearStarted();
            profile.findViewById(com.evlavo.fund.user.R.id.rl_id_card).performClick();
            FragUploadSelect page = (FragUploadSelect) TradePages.open(TradePages.nextStarted());
            TextView submit = page.getView().findViewById(R.id.tv_submit);
            // the scan engine is not here: the page is handed what a scan of each side reads, as the engine's callback
            ScanListener scan = (ScanListener) page.presenter;
            ScanData read = new ScanData();
            read.setBitmapA(Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888));
            read.mergeMessage(fields(IdCardScanner.KEY_NAME, "Test User", IdCardScanner.KEY_ID_NUMBER, "110101199001011237",
                    IdCardScanner.KEY_ADDRESS, "1 Test Road"));
            scan.onScanResult(true, read);
            // the front's fields, confirmed as read
            ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
            TradePages.waitFor(() -> TradePages.shownIcon(page.frontScanButton) == R.drawable.success_slt);
            assertEquals(R.drawable.success_slt, TradePages.shownIcon(page.frontScanButton));

            read.setBitmapB(Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888));
            read.mergeMessage(fields(IdCardScanner.KEY_VALID_UNTIL, "2020-01-01"));
            scan.onScanResult(false, read);
            // a date passed: the back is shown to be taken again, and the upload stays off
            TradePages.waitFor(() -> page.backCameraLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, page.backCameraLayout.getVisibility());
            assertFalse(submit.isEnabled());

            read.mergeMessage(fields(IdCardScanner.KEY_VALID_UNTIL, "2099-12-31"));
            scan.onScanResult(false, read);
            TradePages.waitFor(submit::isEnabled);
            assertTrue(submit.isEnabled());
        } finally {
            TestFundApplication.clearUserCache();
        }
    }

    private static Map<String, String> fields(String... keysAndValues) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
