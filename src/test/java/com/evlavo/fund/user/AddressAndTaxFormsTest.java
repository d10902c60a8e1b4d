/*
 * Tests the real-name profile and the tax-residence form against the StandIn backend, usually
 * signed in through TradePages.signIn. Changes go through the editor pages and picker dialogs the
 * profile opens. Each change is confirmed by waiting for the reloaded member info in UserCache to
 * hold the new value, and sometimes by opening the profile again. Started intents are opened by
 * hand. The country picker's result is passed back to the tax form with receiveResult, using the
 * intent that started it.
 */
package com.evlavo.fund.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.common.CommonInfoManager;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.account.FragRealNameInfo;
import com.evlavo.fund.user.account.dialog.PresenterNameAuth;
import com.evlavo.fund.user.acctnew.tax.FragAccountSectCountry;
import com.evlavo.fund.user.acctnew.tax.FragAccountTaxStep1;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.compont.GlobalApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * The real-name profile shows the address on file, which its editor changes with the region picked, lists the
 * countries for its 国籍, keeps the annual income chosen and opens the ID card's upload page; the tax-residence form
 * takes the country picked from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAndTaxFormsTest {

    /**
     * Started before each test and closed after it, so each profile starts from the backend's
     * stored member data.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clearing the user cache keeps the signed-in member from carrying into the next test.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void theProfileShowsTheAddressOnFileWhichItsEditorChanges() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        TextView address = page.findViewById(R.id.tv_address);
        // The address is filled after the member info loads, so the test waits for the county
        // before comparing; the assertion message shows the actual text if the prefix differs.
        TradePages.waitFor(() -> address.getText().toString().contains("东城区"));
        assertTrue(address.getText().toString(), address.getText().toString().startsWith("北京 北京市 东城区"));

        // Clears earlier starts, so the next intent taken is the editor's.
        TradePages.clearStarted();
        page.findViewById(R.id.lay_address).performClick();
        Intent[] started = new Intent[1];
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        Fragment editor = TradePages.open(started[0]);
        View form = editor.getView();
        assertEquals("北京 北京市 东城区", ((TextView) form.findViewById(R.id.tv_value_area_pick)).getText().toString());
        TextView detail = form.findViewById(R.id.tv_value_addr_input);
        assertEquals("1 Test Road", detail.getText().toString());
        // Only the detail line changes; the region stays the one on file.
        detail.setText("2 New Road");
        form.findViewById(R.id.tv_submit).performClick();
        // the page ends, and the member info loaded again after the change holds the new address
        TradePages.waitFor(() -> editor.getActivity().isFinishing() && "2 New Road".equals(UserCache.getUserInf().address));
        // The editor finishes with RESULT_OK after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(editor.getActivity()).getResultCode());
        assertEquals("2 New Road", UserCache.getUserInf().address);
    }

    @Test
    public void theRegionPickedInTheEditorIsTheAddressKept() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        TradePages.clearStarted();
        page.findViewById(R.id.lay_address).performClick();
        Intent[] started = new Intent[1];
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        Fragment editor = TradePages.open(started[0]);
        View form = editor.getView();
        form.findViewById(R.id.tv_value_area_pick).performClick();
        // The region picker is a dialog with one recycler view that is refilled level by level.
        View areas = ShadowDialog.getLatestDialog().findViewById(R.id.recycleView);
        // the provinces, then the cities of the one picked, then their counties
        for (String area : new String[] {"广东", "深圳市", "南山区"}) {
            View[] row = new View[1];
            // A level's rows come only after the previous pick, so each name is polled until
            // withText finds it.
            TradePages.waitFor(() -> (row[0] = TradePages.withText(areas, area)) != null);
            assertNotNull(area, row[0]);
            tapRowOf(row[0]);
        }
        TextView picked = form.findViewById(R.id.tv_value_area_pick);
        // contentEquals compares with the CharSequence the TextView holds without converting it to
        // a String first.
        TradePages.waitFor(() -> "广东 深圳市 南山区".contentEquals(picked.getText()));
        assertEquals("广东 深圳市 南山区", picked.getText().toString());
        form.findViewById(R.id.tv_submit).performClick();
        // The region picked is saved as county code "440305".
        TradePages.waitFor(() -> "440305".equals(UserCache.getUserInf().countyCode));
        // formatAddress joins the region and the detail with no space between them: "广东 深圳市 南山区"
        // followed by "1 Test Road".
        assertEquals("广东 深圳市 南山区1 Test Road", PresenterNameAuth.formatAddress(UserCache.getUserInf()));
    }

    @Test
    public void theNationalityPickedFromTheListByPinyinIsKept() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        page.findViewById(R.id.lay_nationality).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycleView);
        // The dialog fills its list after it opens, so the test waits for an adapter and at least
        // one laid-out row.
        TradePages.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // the rows the dialog's height shows, of all six
        assertTrue(TradePages.text(list), TradePages.text(list).startsWith("J | 加拿大 | M | 美国 | R | 日本 | "));
        // The adapter holds six items, more than the rows that are laid out.
        assertEquals(6, list.getAdapter().getItemCount());
        // 美国 picked: the member info loaded again holds it, and the page opened again shows it
        tapRowOf(list.getChildAt(1));
        TradePages.waitFor(() -> "US".equals(UserCache.getUserInf().nationality));
        View again = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        assertEquals("美国", ((TextView) again.findViewById(R.id.tv_nationality)).getText().toString());
    }

    @Test
    public void theAnnualIncomeChosenShowsWhenTheProfileIsOpenedAgain() throws Exception {
        // the app's start loads the config lists, the income bands among them
        CommonInfoManager.loadCommonInfo();
        // The config lists load asynchronously; the test waits until the stored entry under GRNSS
        // is non-empty, so the income picker has its bands.
        TradePages.waitFor(() -> !GlobalApp.getApp().getsF().getString("GRNSS", "").isEmpty());
        TradePages.signIn();
        View page = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        // With no level on file, the row shows the not-filled text.
        assertEquals("未填写", ((TextView) page.findViewById(R.id.tv_annual_earnings)).getText().toString());
        page.findViewById(R.id.lay_annual_earnings).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheel_picker)).setCurrentItem(2);
        picker.findViewById(R.id.tv_sure).performClick();
        // the member info loaded again after the change holds the level kept
        TradePages.waitFor(() -> "3".equals(UserCache.getUserInf().incLevel));
        View again = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        assertEquals("50-100万元", ((TextView) again.findViewById(R.id.tv_annual_earnings)).getText().toString());
    }

    /** Taps the list row that holds the view (the row, not its text, takes taps). */
    private static void tapRowOf(View v) {
        // Climbs from the matched text view to the first ancestor with a click listener, because
        // the row takes the click and not its text.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void theIdCardPhotoRowOpensTheUploadPageWithItsTwoSides() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragRealNameInfo.class, BundleBuilder.build("实名信息")).getView();
        TradePages.clearStarted();
        // The photo row starts the upload page; it is taken from the started queue without
        // waiting.
        page.findViewById(R.id.rl_id_card).performClick();
        View upload = TradePages.open(TradePages.nextStarted()).getView();
        String shown = TradePages.text(upload);
        // The upload page's text begins with both ID card sides, the hint and the upload button,
        // in that order.
        assertTrue(shown, shown.startsWith("身份证正面 | 身份证反面 | 请拍摄身份证正反面 | 上传"));
    }

    @Test
    public void theTaxCountryPickedShowsOnTheForm() throws Exception {
        // The tax form gets a UserCertInfo with an ID number and address as IT_ENTITY.
        UserCertInfo cert = new UserCertInfo();
        cert.setUserIdentNo("110101199001011237");
        cert.setUserAddress("1 Test Road");
        Fragment form = TradePages.open(FragAccountTaxStep1.class, BundleBuilder.build("税收居民身份", "IT_ENTITY", cert));
        TextView taxCountry = form.getView().findViewById(R.id.tv_tax_country);

        Intent[] started = new Intent[1];
        // Each poll clears the recorded starts and taps again until a tap starts the picker, so
        // the intent kept is the one from that tap.
        TradePages.waitFor(() -> {
            TradePages.clearStarted();
            taxCountry.performClick();
            return (started[0] = TradePages.nextStarted()) != null;
        });
        Fragment picker = TradePages.open(started[0]);
        assertTrue(picker instanceof FragAccountSectCountry);
        View country = TradePages.withText(picker.getView(), "新加坡");
        // As in tapRowOf, the click goes to the first ancestor of the country's text view that has
        // a listener.
        while (!country.hasOnClickListeners()) {
            country = (View) country.getParent();
        }
        country.performClick();
        ShadowActivity closed = shadowOf(picker.getActivity());
        assertEquals(Activity.RESULT_OK, closed.getResultCode());
        // The picker's code and result intent are passed back to the form under the intent that
        // started it; the form then shows the chosen country.
        shadowOf(form.getActivity()).receiveResult(started[0], closed.getResultCode(), closed.getResultIntent());
        assertEquals("新加坡", taxCountry.getText().toString());
    }
}
