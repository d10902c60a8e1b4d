package com.evlavo.fund.simu.fixed;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.common.normal.NormalHeaderInfo;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmBuyStatus;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The fixed-income detail's bottom button follows the buy-status answer: buy when open, reserve otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFixedIncomeDetailTest {

    private static ReqResult<ReqNetOpt> buyStatus(boolean open) {
        ReqResult<ReqNetOpt> r = new ReqResult<>(new ReqNetOpt(0, "", 2));
        r.mData = new Gson().fromJson("{\"status\":" + open + "}", SmBuyStatus.class);
        return r;
    }

    private static AtyEmpty open() {
        Bundle args = new Bundle();
        args.putString("IT_ID", "S00001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFixedIncomeDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    @Test
    public void buyStatusSwitchesTheButton() {
        AtyEmpty aty = open();
        FragFixedIncomeDetail frag = (FragFixedIncomeDetail) aty.getCurrentFragment();
        TextView button = aty.findViewById(R.id.tv_buy_or_reserve);

        frag.onReqNetFinished(buyStatus(true));
        assertEquals("立即购买", button.getText().toString());
        frag.onReqNetFinished(buyStatus(false));
        assertEquals("预约理财师", button.getText().toString());
    }

    /** Signed in, the stand-in's buy status for a product on sale: the button buys it. */
    @Test
    public void theButtonFollowsTheStandInsBuyStatus() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragFixedIncomeDetail.class, SimuPages.args("IT_ID", "F0001"));
            TextView button = aty.findViewById(R.id.tv_buy_or_reserve);
            waitFor(200, () -> "立即购买".contentEquals(button.getText()));
            assertEquals("立即购买", button.getText().toString());
        }
    }

    /** A refused detail with header code 1100 shows the service-phone page. */
    @Test
    public void code1100ShowsTheServicePhonePage() {
        AtyEmpty aty = open();
        FragFixedIncomeDetail frag = (FragFixedIncomeDetail) aty.getCurrentFragment();
        NormalHeaderInfo header = new NormalHeaderInfo();
        header.setCode("1100");
        ReqResult<ReqNetOpt> r = new ReqResult<>(new ReqNetOpt(0, "", 1));
        r.mErr = new WrapException("refused", header, 0);

        frag.onReqNetFinished(r);
        assertEquals(View.VISIBLE, aty.findViewById(R.id.lay_empty).getVisibility());
    }
}
