/*
 * Drives FragAccountCertInfoInput and FragUploadFail through TradePages.open. The two form tests
 * type a name, an ID number and an address. One reads the intent the submit starts and checks that
 * its IT_ENTITY holds a UserCertInfo built from the typed ID and the IT_ID argument; the other
 * checks how the ID field groups its digits. The upload-failure tests cover both buttons: the
 * next-step button finishes the page at once, and the upload button sends the two photo files and
 * finishes once done. Tests that need the backend open it in try-with-resources, so it closes even
 * when an assertion fails.
 */
package com.evlavo.fund.user.acctnew;

import static com.evlavo.fund.user.PasswordPagesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.UserCertInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import standin.backend.StandIn;

/** The real-name form of account opening (as activation step 2 opens it) and the ID photos' upload failure page. */
@RunWith(RobolectricTestRunner.class)
public class CertInfoPagesTest {

    @Test
    public void theRealNameFormGoesOnToTheCardOfANewId() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            // IT_ID carries the hboneNo and IT_FROM the mobile; no user is signed in, so the form
            // has only these to go on.
            View form = TradePages.open(FragAccountCertInfoInput.class,
                    BundleBuilder.createArgs("绑定银行卡", "IT_ID", "9000000002", "IT_FROM", "13800000002")).getView();
            // The labels come in view order, joined by " | " in TradePages.text.
            assertTrue(TradePages.text(form).contains("真实姓名 | 身份证号 | 联系地址 | 税收居民身份 | 仅为中国税收居民"));
            type(form, R.id.et_real_name, "张三");
            // The number is typed as 18 plain digits; the field adds spaces as it is typed, but
            // the entity checked below holds the digits only.
            type(form, R.id.et_identify, "110101199003071233");
            type(form, R.id.et_address, "北京市东城区1号");
            TradePages.clearStarted();
            form.findViewById(R.id.tv_submit).performClick();
            Intent[] next = new Intent[1];
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);

            // The submit starts FragAccountOpenStep3 and hands it the filled UserCertInfo as its
            // argument.
            assertEquals(FragAccountOpenStep3.class.getName(), next[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
            UserCertInfo info = next[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getParcelable("IT_ENTITY");
            assertEquals("110101199003071233", info.getUserIdentNo());
            // The hboneNo in the entity is the one passed in as IT_ID.
            assertEquals("9000000002", info.getUserHboneNo());
        }
    }

    @Test
    public void theIdNumberIsGroupedSixEightFourWithSingleSpaces() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            View form = TradePages.open(FragAccountCertInfoInput.class,
                    BundleBuilder.createArgs("绑定银行卡", "IT_ID", "9000000002", "IT_FROM", "13800000002")).getView();
            type(form, R.id.et_identify, "110101199003071233");
            // The 18 digits split into groups of 6, 8 and 4 with one space between: 110101, then
            // 19900307, then 1233.
            assertEquals("110101 19900307 1233", ((EditText) form.findViewById(R.id.et_identify)).getText().toString());
        }
    }

    @Test
    public void theUploadFailurePageOffersToUploadAgainOrGoOn() throws Exception {
        // Runs without a backend and with an empty UserCertInfo; only the page's text and its
        // next-step button are used.
        Fragment page = TradePages.open(FragUploadFail.class, BundleBuilder.build("上传失败", "IT_ENTITY", new UserCertInfo()));
        assertTrue(TradePages.text(page.getView()).contains("重新上传 | 暂不上传，下一步"));
        page.getView().findViewById(R.id.tv_next_step).performClick();
        // The page is checked right after the click, with no wait, because the next-step button
        // finishes the activity straight away.
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void theUploadFailurePageUploadsThePhotosAgainAndCloses() throws Exception {
        // The temp file is made outside the try so that finally can delete it whatever happens
        // inside.
        File photo = File.createTempFile("idcard", ".jpg");
        try (AutoCloseable backend = StandIn.startForApp()) {
            // A signed-in user gives UserCache.getUserInf the record whose upload flag is checked
            // at the end.
            TradePages.signIn();
            // Three bytes are enough here; both photo paths only have to point at a file that
            // exists.
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            Map<String, String> scan = new HashMap<>();
            scan.put("姓名", "Test User");
            scan.put("公民身份号码", "110101199001011237");
            UserCertInfo info = new UserCertInfo();
            // The scan results are given under the ID card's field names as keys.
            info.setScanMessage(scan);
            info.setOcrIdentityAPath(photo.getPath());
            // Both sides of the card point at the same file.
            info.setOcrIdentityBPath(photo.getPath());
            Fragment page = TradePages.open(FragUploadFail.class, BundleBuilder.build("上传失败", "IT_ENTITY", info));
            assertTrue(TradePages.text(page.getView()).contains("重新上传 | 暂不上传，下一步"));

            page.getView().findViewById(R.id.tv_submit).performClick();
            // The upload runs asynchronously, so the test waits for the page to finish.
            TradePages.waitFor(() -> page.getActivity().isFinishing());
            assertTrue(page.getActivity().isFinishing());
            // After the upload the user's identityUpload flag reads "1".
            assertEquals("1", UserCache.getUserInf().getIdentityUpload());
        } finally {
            // The user cache is cleared and the photo deleted even when an assertion fails.
            TestFundApplication.clearUserCache();
            Files.delete(photo.toPath());
        }
    }
}
