package com.evlavo.fund.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.group.sell.FragGroupSellResult;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The group sell result page as GroupSellPresenter opens it: a sale to the cash account (type "1")
 * shows the sold part and the day the money reaches the cash account, without the bank step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class GroupSellResultTest {

    @Test
    public void saleToCashShowsPercentAndArrivalWithoutBankStep() {
        Bundle args = new Bundle();
        args.putString("IT_FROM", "0.25");
        args.putString("IT_TYPE", "1");
        args.putString("IT_VALUE_1", "2027-01-05");
        args.putString("IT_VALUE_2", "2027-01-04");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragGroupSellResult.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        View page = aty.getCurrentFragment().getView();
        assertEquals("卖出25%", ((TextView) page.findViewById(R.id.tv_group_sell_title1)).getText().toString());
        assertEquals("预期到活期", ((TextView) page.findViewById(R.id.tv_group_sell_title2)).getText().toString());
        assertEquals("2027-01-05", ((TextView) page.findViewById(R.id.tv_group_sell_desc2)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.lay_group_sell_third).getVisibility());
        // the order id "IT_VALUE_3" names no group type, so no survey is offered
        assertEquals(View.GONE, page.findViewById(R.id.iv_survey).getVisibility());
    }
}
