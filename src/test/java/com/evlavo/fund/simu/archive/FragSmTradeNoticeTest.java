package com.evlavo.fund.simu.archive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The trade notice page fills every row with "--" until the notice arrives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmTradeNoticeTest {

    @Test
    public void beforeTheNoticeArrivesTheRowsShowPlaceholders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmTradeNotice.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        View funds = aty.findViewById(R.id.lay_sm_redemption_funds);
        assertEquals("赎回资金到账说明", ((TextView) funds.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("--", ((TextView) funds.findViewById(R.id.tv_notice_content)).getText().toString());
    }
}
