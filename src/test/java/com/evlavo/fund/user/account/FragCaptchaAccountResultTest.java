/*
 * Opens the registration result page in AtyEmpty with only IT_FROM_TRADE set to true and no
 * backend. It checks the state right after setup: the success title, the countdown text and the
 * hidden submit button.
 */
package com.evlavo.fund.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The registration result page: a user registered from a trade is counted down into account opening. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCaptchaAccountResultTest {

    @Test
    public void aRegistrationFromATradeCountsDownInsteadOfOfferingTheButton() {
        Bundle args = new Bundle();
        // This flag is the only argument, and it selects the trade path that counts down.
        args.putBoolean("IT_FROM_TRADE", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCaptchaAccountResult.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        assertEquals("注册成功", ((TextView) aty.findViewById(R.id.tv_result)).getText().toString());
        // The first tick comes at once with just under 3000 ms left, shown in whole seconds.
        String timer = ((TextView) aty.findViewById(R.id.tv_timer_sign)).getText().toString();
        // Only the suffix is checked, so whichever whole number of seconds precedes it does not
        // matter.
        assertTrue(timer, timer.endsWith("秒后进入免费开户"));
        // INVISIBLE rather than GONE: the button is hidden but keeps its space in the layout.
        assertEquals(View.INVISIBLE, aty.findViewById(R.id.tv_submit).getVisibility());
    }
}
