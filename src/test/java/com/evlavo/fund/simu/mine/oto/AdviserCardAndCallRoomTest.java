/*
 * Two backend-driven tests around the user's adviser. The first opens the adviser card after
 * login, waits for the name and then checks the phone. The second builds the call-room fragment
 * through an ActivityController that it keeps so it can tear the room down at the end. It polls
 * the room's private token field by reflection until the answer arrives, then starts OTOActivity
 * with no intent and reads its invitation hint.
 */
package com.evlavo.fund.simu.mine.oto;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.mine.maxcard.FragSmHighCounselor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import standin.backend.StandIn;

/**
 * The user's adviser (data.json's simuAdvisers): the adviser card shows the adviser, and the double-recording call
 * room gets the call token of the recording that waits and registers it with the call SDK, whose call screen then
 * names the adviser who invites.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AdviserCardAndCallRoomTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theAdviserCardShowsTheAdviser() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragSmHighCounselor.class, BundleBuilder.build("专属理财师"));
        TextView name = aty.findViewById(R.id.tv_counselor_name);
        // The card is filled only after the adviser request answers, so the phone is checked only
        // once the name is in.
        waitFor(200, () -> "王磊".contentEquals(name.getText()));
        assertEquals("王磊", name.getText().toString());
        assertEquals("400-000-0001", ((TextView) aty.findViewById(R.id.tv_counselor_phone)).getText().toString());
    }

    @Test
    public void theCallRoomRegistersTheWaitingRecordingsToken() throws Exception {
        SimuPages.login();
        // The controller is kept, not only the activity, so the test can drive the pause, stop and
        // destroy steps at the end.
        android.content.Intent intent = new android.content.Intent(com.evlavo.fund.base.FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmOtoRoom.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("等待双录"));
        org.robolectric.android.controller.ActivityController<AtyEmpty> shell =
                org.robolectric.Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        FragSmOtoRoom room = SimuPages.find(shell.get(), FragSmOtoRoom.class);
        // token is private, so it is read by reflection; null means the room has not yet received
        // its answer.
        Field token = FragSmOtoRoom.class.getDeclaredField("token");
        token.setAccessible(true);
        waitFor(200, () -> {
            try {
                return token.get(room) != null;
            } catch (IllegalAccessException e) {
                // Wraps the checked exception, because the waitFor lambda cannot throw it.
                throw new IllegalStateException(e);
            }
        });
        // The exact token the backend gives out for this user's waiting recording.
        assertEquals("oto-9000000001-A001", token.get(room));
        // the adviser's call, as the call SDK shows it
        android.app.Activity call = org.robolectric.Robolectric.buildActivity(com.evlavo.crmoto.ui.OTOActivity.class).setup().get();
        assertEquals("星辰理财师【王磊】\n正在邀请您进行视频双录",
                ((TextView) call.findViewById(com.evlavo.crmoto.R.id.tv_invisiteor_hint)).getText().toString());
        // leaving the room stops its polling
        shell.pause().stop().destroy();
    }
}
