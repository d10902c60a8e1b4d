package com.evlavo.fund.hold.combination;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The combination holding page opens a group held by the user and shows its value at the funds' latest NAVs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCombinationHoldDetailTest {

    @Test
    public void showsTheGroupsHoldingValue() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            RouteTables.register();
            ARouter.init(RuntimeEnvironment.getApplication());
            UserCache.getCurrentUser().setHboneNo("9000000001");
            UserCache.getCurrentUser().setState(1);

            // as GmProvider.launchGroupHoldDetail sends it
            Bundle args = BundleBuilder.build("组合持仓", "IT_ID", "ZH001", "IT_VALUE_1", "", "IT_VALUE_3", "5");
            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCombinationHoldDetail.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            RecyclerView list = aty.getCurrentFragment().getView().findViewById(R.id.rv_combination_detail);
            waitFor(() -> list.getChildCount() > 0);

            // 500 x 1.8412 + 1000 x 1.0510
            TextView property = list.getChildAt(0).findViewById(R.id.tv_property);
            assertEquals(FormatUtils.formatValue("1971.60"), property.getText().toString());
        } finally {
            UserCache.getCurrentUser().setState(0);
        }
    }
}
