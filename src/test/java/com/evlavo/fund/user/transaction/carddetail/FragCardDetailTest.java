package com.evlavo.fund.user.transaction.carddetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CardLimit;
import com.evlavo.fund.user.entity.CustCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The card detail page shows the card it is given: masked number, auth badge, branch city and limits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCardDetailTest {

    @Test
    public void showsTheCardItIsGiven() {
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());

        CardLimit money = new CardLimit();
        money.prodType = "1";
        money.maxAmt = "50000";
        money.dailyTotleLimit = "200000";
        money.dailyTotleLimitSum = "5000";
        CustCard card = new CustCard();
        card.setBankName("工商银行");
        card.setBankAcctFull("6222000000001234");
        card.setAcctIdentifyStat("2");
        card.setProvName("北京");
        card.setCityName("北京市");
        card.setProdQuotaList(Collections.singletonList(money));

        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCardDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("银行卡详情", "IT_ENTITY", card));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        View page = aty.getCurrentFragment().getView();

        assertEquals("6222 **** **** 1234", text(page, R.id.tv_bankcard_no));
        assertEquals("鉴权中", text(page, R.id.iv_bankcard_status));
        // a municipality shows the city alone
        assertEquals("北京市", text(page, R.id.tv_branch));
        ListView tips = page.findViewById(R.id.list_tips);
        assertEquals(2, tips.getAdapter().getCount());
        assertEquals("货币类：单笔限额5万,日限额20万", tips.getAdapter().getItem(0));
        assertEquals("存活期：日限额5000元", tips.getAdapter().getItem(1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
