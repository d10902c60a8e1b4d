/*
 * Opens the recommended group detail for type code 3 and reads its figures once the backend
 * replies, first through a real AtyEmpty intent and then through TradePages. The first test checks
 * the net value, day and start-to-date returns, the run days and the three category rows, and that
 * the error layout stays hidden. The second test switches to another type and then taps the
 * monthly report header, expecting no page to start.
 */
package com.evlavo.fund.group.recommend;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * A recommended group's detail (the balanced type, code "3") shows the group's net value, day change and
 * return since its start, as its funds' NAVs weigh them, and its funds' categories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragRecommendGroupDetailTest {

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
    public void showsTheGroupValuedFromItsFunds() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRecommendGroupDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("", "IT_ID", "3"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        View root = aty.getCurrentFragment().getView();
        TextView netValue = root.findViewById(R.id.tv_net_value);
        waitFor(() -> netValue.getText().length() > 0);
        // The 0.84% below matches 1.0084 measured from a start value of 1.0000.
        assertEquals("1.0084", netValue.getText().toString());
        assertEquals("0.24%", ((TextView) root.findViewById(R.id.tv_day_increase)).getText().toString());
        assertEquals("0.84%", ((TextView) root.findViewById(R.id.tv_history_rate)).getText().toString());
        assertEquals("成立以来收益(已运行7天)", ((TextView) root.findViewById(R.id.tv_run_day)).getText().toString());
        // Three adapter rows, one per fund category of the group.
        assertEquals(3, ((android.widget.ListView) root.findViewById(R.id.lvType)).getAdapter().getCount());
        assertEquals(View.GONE, root.findViewById(R.id.lay_request_error).getVisibility());
    }

    /** 组合月报 tapped while another type (稳健型, from the type list) loads opens nothing until its group is there. */
    @Test
    public void theMonthlyReportWaitsForTheNewTypesGroup() throws Exception {
        FragRecommendGroupDetail detail = TradePages.open(FragRecommendGroupDetail.class, BundleBuilder.build("", "IT_ID", "3"));
        TextView netValue = detail.getView().findViewById(R.id.tv_net_value);
        waitFor(() -> netValue.getText().length() > 0);
        // A bare view carrying only the ll_wjx id is enough for onXmlBtClick to switch to the 稳健型
        // type, as if its entry had been tapped.
        View wjx = new View(detail.getActivity());
        wjx.setId(R.id.ll_wjx);
        detail.onXmlBtClick(wjx);
        // Drops the intents started so far, so the null check below sees only what the report tap
        // starts.
        TradePages.clearStarted();
        detail.getView().findViewById(R.id.lay_title_month_report).performClick();
        // Null because the newly chosen type's group has not loaded yet when the header is tapped.
        assertNull(TradePages.nextStarted());
    }
}
