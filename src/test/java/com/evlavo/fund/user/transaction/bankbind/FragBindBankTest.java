package com.evlavo.fund.user.transaction.bankbind;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.transaction.AtyBindInput;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * Adding a card: the card number's first six digits pick its bank among the supported ones, whose icon shows, or
 * refuse it. 下一步 shows itself disabled (its pale grey) until the card's bank is supported and its city chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragCitySltTest.App.class)
public class FragBindBankTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // the page's loading picture is a Fresco view, which the test application does not set up
        SoLoader.setInTestMode();
        Fresco.initialize(FundApp.getApp());
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theCardNumberPicksASupportedBankOnly() throws Exception {
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        BindInfo info = new BindInfo();
        info.setFuncType(1);
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", info);
        Intent intent = new Intent(FundApp.getApp(), AtyBindInput.class);
        intent.putExtra("KEY_FRAG_ARG", args);
        AtyBindInput aty = Robolectric.buildActivity(AtyBindInput.class, intent).setup().get();
        assertTrue(aty.getCurrentFragment() instanceof FragBindBank);
        // the supported banks have arrived when the loading dialog closes
        assertTrue(waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        }));
        EditText cardNo = aty.findViewById(R.id.et_card_id);
        TextView bank = aty.findViewById(R.id.select_bank_type);
        TextView tips = aty.findViewById(R.id.tv_tips);
        TextView submit = aty.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());
        assertEquals(0xFFCCCCCC, shownColour(submit));

        cardNo.setText("6222000000005678");
        assertTrue(waitFor(() -> "Bank One".contentEquals(bank.getText())));
        assertEquals("", tips.getText().toString());
        // no city yet
        assertFalse(submit.isEnabled());
        assertEquals(0xFFCCCCCC, shownColour(submit));
        // the bank's icon: the plain picture of one colour that the stand-in serves for the bank
        ImageView icon = aty.findViewById(R.id.iv_bank_icon);
        assertTrue(waitFor(() -> icon.getDrawable() instanceof BitmapDrawable));
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertEquals(shown.getPixel(0, 0), shown.getPixel(shown.getWidth() - 1, shown.getHeight() - 1));

        // the city, from the bank's branch regions: 广东, then its second city; then 下一步 is the form's red
        aty.findViewById(R.id.lay_city_select).performClick();
        assertTrue(waitFor(() -> aty.getCurrentFragment() instanceof FragCitySlt && aty.getCurrentFragment().getView() != null));
        View picker = aty.getCurrentFragment().getView();
        ListView provinces = picker.findViewById(R.id.list_provinces);
        ListView cities = picker.findViewById(R.id.list_citys);
        assertTrue(waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 3));
        provinces.performItemClick(null, 2, 2);
        cities.performItemClick(null, 1, 1);
        assertTrue(waitFor(() -> aty.getCurrentFragment() instanceof FragBindBank && submit.isEnabled()));
        assertEquals("深圳市", ((TextView) aty.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals(0xFFF14A51, shownColour(submit));

        cardNo.setText("6230000000001111");
        assertTrue(waitFor(() -> "暂不支持绑定Bank Three卡，请使用其他银行卡".contentEquals(tips.getText())));
        assertEquals("Bank Three", bank.getText().toString());
        assertFalse(submit.isEnabled());
        assertEquals(0xFFCCCCCC, shownColour(submit));
    }

    /** The colour the view's background shows in its present state. */
    private static int shownColour(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
