/*
 * Runs the ChinaPay activities on their own. Initialize gets a Base64 XML order in its "xml"
 * extra, shows a dialog, and once that is confirmed finishes with the merchant's answer in the
 * "payResult" result extra. ResultInfo writes a failed result into ChinapayUtils.payResult, and
 * InfoMain stores the payer's chosen id type in AppState.payInfo. Each answer is a respCode and
 * respDesc pair.
 */
package com.lanvilio.chinapay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.user.transaction.bankbind.FragCitySltTest;
import com.lanvilio.chinapay.core.AppState;
import com.lanvilio.chinapay.core.PayInfo;
import com.lanvilio.chinapay.util.ChinapayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * A merchant's order reaches the ChinaPay screen; an order without a signature is refused as an illegal call, and a
 * signed one can't be paid, as no pay service answers: the merchant gets the error back, nothing is charged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragCitySltTest.App.class)
public class InitializeTest {

    @Test
    public void anOrderIsRefusedAndTheMerchantTold() {
        // The phone-state permission is granted before either order is opened.
        shadowOf(FundApp.getApp()).grantPermissions("android.permission.READ_PHONE_STATE");
        // An empty signature argument leaves the order with no Signature element and gives code
        // 9905; an order with a signature gets 9901, as the pay service is unreachable.
        assertEquals("<respCode>9905</respCode><respDesc>签名为空</respDesc>", pay(""));
        assertEquals("<respCode>9901</respCode><respDesc>支付服务暂不可用，请稍后再试</respDesc>", pay("<Signature>S1</Signature>"));
    }

    @Test
    public void aFailedPayWithoutReasonTellsTheMerchantTheUnknownReason() {
        ChinapayUtils.setPackageName(FundApp.getApp().getPackageName());
        AppState.currentPayInfo = new PayInfo();
        // Only a result code is passed, with no reason, so the description falls back to the
        // unknown-reason text.
        Intent intent = new Intent(FundApp.getApp(), ResultInfo.class).putExtra("resultCode", "1001");
        Robolectric.buildActivity(ResultInfo.class, intent).setup();
        assertEquals("<respCode>1001</respCode><respDesc>原因未知</respDesc>", ChinapayUtils.payResult);
    }

    @Test
    public void anIdTypeThePayerPicksIsKeptAsItsCode() {
        ChinapayUtils.setPackageName(FundApp.getApp().getPackageName());
        AppState.payInfo = new PayInfo();
        InfoMain aty = Robolectric.buildActivity(InfoMain.class).setup().get();
        aty.nameInput.setText("张三");
        // Position 2, the third entry of the spinner, is what ends up stored as "03".
        aty.idTypeSpinner.setSelection(2);
        aty.idNoInput.setText("110101199001011234");
        aty.cardNumInput.setText("6222020000001234");
        // Lets work posted on the main looper within that second run before OK is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        aty.okButton.performClick();

        assertEquals("03", AppState.payInfo.getIdType());
    }

    /** Opens the pay screen with an order, confirms the dialog it shows and gives the result the merchant gets. */
    private static String pay(String signature) {
        String xml = "<order><MerId>808080</MerId><OrderId>A1</OrderId><OrderNo>A1</OrderNo>"
                + "<TransTime>20261219101010</TransTime><FeatureCode>F1</FeatureCode>" + signature + "</order>";
        Intent intent = new Intent(FundApp.getApp(), Initialize.class)
                .putExtra("xml", Base64.encodeToString(xml.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        Initialize aty = Robolectric.buildActivity(Initialize.class, intent).setup().get();
        // This idle lets the screen show its dialog; the idle after the click runs what the
        // confirm posted, after which the activity must be finishing.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(aty.isFinishing());
        return shadowOf(aty).getResultIntent().getStringExtra("payResult");
    }
}
