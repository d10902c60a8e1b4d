package com.evlavo.fund.property.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.RiskLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The configuration tab shows a signed-in user's risk level as its three star rows (code "4" is
 * the medium-high level: 4, 3, 3 stars) and opens on the page IT_ID names (1: the recommendation).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTabConfigurationTest {

    @Test
    public void showsTheUsersRiskLevelAndOpensTheNamedPage() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            RouteTables.register();
            ARouter.init(RuntimeEnvironment.getApplication());
            UserCache.getCurrentUser().setHboneNo("9000000001");
            UserCache.getCurrentUser().setState(1);
            // RiskLevel is made only from a parcel; an empty one gives empty fields
            RiskLevel level = RiskLevel.CREATOR.createFromParcel(Parcel.obtain());
            level.setIsTestRisk("1");
            level.setCustRiskLevel("4");
            level.setCustRiskLevelStr("中高风险");
            UserCache.updateRiskLevel(level, null);

            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTabConfiguration.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("配置建议", "IT_ID", 1));
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            View page = aty.getCurrentFragment().getView();

            assertEquals("中高风险", ((TextView) page.findViewById(R.id.tv_risk_type)).getText().toString());
            assertEquals(4f, ((RatingBar) page.findViewById(R.id.rb_risk_1)).getRating(), 0f);
            assertEquals(3f, ((RatingBar) page.findViewById(R.id.rb_risk_2)).getRating(), 0f);
            assertEquals(3f, ((RatingBar) page.findViewById(R.id.rb_risk_3)).getRating(), 0f);
            assertEquals(View.GONE, page.findViewById(R.id.lay_evaluation_parent).getVisibility());
            assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_configuration)).getCurrentItem());
            assertTrue(((RadioButton) page.findViewById(R.id.rbt_recommend_config)).isChecked());
        } finally {
            UserCache.updateRiskLevel(null, null);
            UserCache.getCurrentUser().setState(0);
        }
    }
}
