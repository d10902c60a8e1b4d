package com.evlavo.fund.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.account.FragRealNameInfo;
import com.evlavo.fund.user.acctnew.tax.FragAccountSectCountry;
import com.evlavo.fund.user.acctnew.tax.FragAccountTaxStep1;
import com.evlavo.fund.user.entity.UserCertInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.StandIn;

/**
 * The real-name profile shows the address on file, which its editor changes, and opens the ID card's upload page; the
 * tax-residence form takes the country picked from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAndTaxFormsTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void theProfileShowsTheAddressOnFileWhichItsEditorChanges() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        TextView address = page.findViewById(R.id.tv_address);
        TradePages.waitFor(() -> address.getText().toString().contains("东城区"));
        assertTrue(address.getText().toString(), address.getText().toString().startsWith("北京 北京市 东城区"));

        TradePages.clearStarted();
        page.findViewById(R.id.lay_address).performClick();
        Intent[] started = new Intent[1];
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        Fragment editor = TradePages.open(started[0]);
        View form = editor.getView();
        assertEquals("北京 北京市 东城区", ((TextView) form.findViewById(R.id.tv_value_area_pick)).getText().toString());
        TextView detail = form.findViewById(R.id.tv_value_addr_input);
        assertEquals("1 Test Road", detail.getText().toString());
        detail.setText("2 New Road");
        form.findViewById(R.id.tv_submit).performClick();
        // the page ends, and the member info loaded again after the change holds the new address
        TradePages.waitFor(() -> editor.getActivity().isFinishing() && "2 New Road".equals(UserCache.getUserInf().address));
        assertEquals(Activity.RESULT_OK, shadowOf(editor.getActivity()).getResultCode());
        assertEquals("2 New Road", UserCache.getUserInf().address);
    }

    @Test
    public void theIdCardPhotoRowOpensTheUploadPageWithItsTwoSides() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        TradePages.clearStarted();
        page.findViewById(R.id.rl_id_card).performClick();
        View upload = TradePages.open(TradePages.nextStarted()).getView();
        String shown = TradePages.text(upload);
        assertTrue(shown, shown.startsWith("身份证正面 | 身份证反面 | 请拍摄身份证正反面 | 上传"));
    }

    @Test
    public void theTaxCountryPickedShowsOnTheForm() throws Exception {
        UserCertInfo cert = new UserCertInfo();
        cert.setUserIdentNo("110101199001011237");
        cert.setUserAddress("1 Test Road");
        Fragment form = TradePages.open(FragAccountTaxStep1.class, BundleBuilder.build("税收居民身份", "IT_ENTITY", cert));
        TextView taxCountry = form.getView().findViewById(R.id.tv_tax_country);

        Intent[] started = new Intent[1];
        TradePages.waitFor(() -> {
            TradePages.clearStarted();
            taxCountry.performClick();
            return (started[0] = TradePages.nextStarted()) != null;
        });
        Fragment picker = TradePages.open(started[0]);
        assertTrue(picker instanceof FragAccountSectCountry);
        View country = TradePages.withText(picker.getView(), "新加坡");
        while (!country.hasOnClickListeners()) {
            country = (View) country.getParent();
        }
        country.performClick();
        ShadowActivity closed = shadowOf(picker.getActivity());
        assertEquals(Activity.RESULT_OK, closed.getResultCode());
        shadowOf(form.getActivity()).receiveResult(started[0], closed.getResultCode(), closed.getResultIntent());
        assertEquals("新加坡", taxCountry.getText().toString());
    }
}
