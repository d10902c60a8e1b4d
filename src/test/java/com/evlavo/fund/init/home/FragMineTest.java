package com.evlavo.fund.init.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;

/** The mine tab opened logged out offers the login bar and the stand-in's adviser card, not the user's title bar. */
@RunWith(RobolectricTestRunner.class)
public class FragMineTest {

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
    public void loggedOutThePageOffersLogin() throws Exception {
        TestFundApplication.clearUserCache();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragMine.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        View page = aty.getCurrentFragment().getView();
        TextView adviser = page.findViewById(R.id.tv_title_investment);
        for (int i = 0; i < 100 && adviser.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        assertTrue(page.findViewById(R.id.lay_user_un_login).isShown());
        assertFalse(page.findViewById(R.id.rl_title).isShown());
        assertFalse(page.findViewById(R.id.lay_user_login).isShown());
        assertEquals("Hi,登录后享更多服务哦!", ((TextView) page.findViewById(R.id.tv_real_name_loginout)).getText().toString());
        // the adviser card for a visitor: the lowest-risk plan of the stand-in's data
        assertTrue(page.findViewById(R.id.containerInvestmentManager).isShown());
        assertEquals("Steady income plan", adviser.getText().toString());
    }
}
