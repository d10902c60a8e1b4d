/*
 * Checks the feedback page. The page is hosted in AtyEmpty, and submit must start disabled. The
 * test types a message, writes a small file in the cache directory and attaches it as a picked
 * picture, which enables submit. It then taps submit and waits for the page to finish. The
 * backend's request log must show the feedback request answered with status 200, and the last
 * toast must be the thank-you text. ARouter is set up after the backend starts, before any page
 * opens.
 */
package com.evlavo.fund.setting;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.widget.pickview.ImageShowPickerView;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/** A feedback with a picture goes to the feedback service as one upload; once accepted the page thanks and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSetFeedbackTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // The route tables are registered before ARouter.init, so the router starts with them
        // registered.
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aFeedbackIsSentAndThePageCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSetFeedback.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        // Submit starts disabled while the content is empty and no picture is attached.
        assertFalse(aty.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) aty.findViewById(R.id.et_fb_content)).setText("净值页面加载慢");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ((ImageShowPickerView) aty.findViewById(R.id.it_picker_view)).addData(new PickImageItem("file://" + picture.getPath()));
        // Once text and a picture are both in place, submit is enabled.
        assertTrue(aty.findViewById(R.id.tv_submit).isEnabled());
        aty.findViewById(R.id.tv_submit).performClick();

        // The wait's result is not asserted here; the final assertTrue on isFinishing fails if the
        // page never closed.
        waitFor(aty::isFinishing);
        // The backend's log lists each request by key and status; the whole log is the failure
        // message, so a failing run shows what was actually sent.
        assertTrue(StandInServer.log().toString(), StandInServer.log().toString().contains("key=MAIN_ADDFEEDBACK68 -> 200"));
        assertEquals("提交成功！感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(aty.isFinishing());
    }
}
