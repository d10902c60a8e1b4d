package com.evlavo.fund.property.config;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import standin.backend.StandIn;

/**
 * The configuration tab shows a signed-in user's risk level as its three star rows (code "4" is
 * the medium-high level: 4, 3, 3 stars), opens on the page IT_ID names (1: the recommendation), and
 * its first page lists the stand-in's allocation for the user's risk level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTabConfigurationTest {

    @After
    public void signOut() {
        UserCache.updateRiskLevel(null, null);
        UserCache.getCurrentUser().setState(0);
    }

    @Test
    public void showsTheUsersRiskLevelAndOpensTheNamedPage() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            View page = open("4", "中高风险", 1).get().getCurrentFragment().getView();

            assertEquals("中高风险", ((TextView) page.findViewById(R.id.tv_risk_type)).getText().toString());
            assertEquals(4f, ((RatingBar) page.findViewById(R.id.rb_risk_1)).getRating(), 0f);
            assertEquals(3f, ((RatingBar) page.findViewById(R.id.rb_risk_2)).getRating(), 0f);
            assertEquals(3f, ((RatingBar) page.findViewById(R.id.rb_risk_3)).getRating(), 0f);
            assertEquals(View.GONE, page.findViewById(R.id.lay_evaluation_parent).getVisibility());
            assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_configuration)).getCurrentItem());
            assertTrue(((RadioButton) page.findViewById(R.id.rbt_recommend_config)).isChecked());
        }
    }

    @Test
    public void listsTheAllocationForTheUsersRiskLevel() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            ActivityController<AtyEmpty> controller = open("2", "中低风险", 0);
            View page = controller.get().getCurrentFragment().getView();
            ViewGroup list = page.findViewById(R.id.lay_allocation_list);
            // The stand-in answers before the pager has made its pages, and the presenter hands the
            // answer only to a page that exists (a phone's network is slower): back on the page,
            // onResume asks again.
            ShadowLooper.idleMainLooper();
            controller.pause().resume();
            assertTrue(waitFor(() -> list.getChildCount() == 3));

            // level 2 (medium-low) in data.json: cash 30, bonds 45, stocks 25; nothing held
            assertEquals("现金类资产", text(list.getChildAt(0), R.id.tv_allocation_name));
            assertEquals("建议 30%", text(list.getChildAt(0), R.id.tv_allocation_weight));
            assertEquals("当前 0.00%", text(list.getChildAt(0), R.id.tv_hold_weight));
            assertEquals("股票策略", text(list.getChildAt(2), R.id.tv_allocation_name));
            assertEquals("建议 25%", text(list.getChildAt(2), R.id.tv_allocation_weight));
        }
    }

    /**
     * A signed-in user without holdings or coupons (9000000005) draws the recommendation's coupon (领取): the card
     * then reads 去使用 and the coupon is among the user's coupons that a portfolio buy offers.
     */
    @Test
    public void drawsTheRecommendationsCoupon() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            com.evlavo.fund.TradePages.signIn("110101199404041238", "stu13579");
            // the risk level, as the app's user service loads it after a login
            com.evlavo.fund.user.AccountApi.queryRiskLevel("9000000005", 1, result -> UserCache.updateRiskLevel((RiskLevel) result.mData, null));
            assertTrue(waitFor(() -> UserCache.getRiskLevel() != null));
            View page = com.evlavo.fund.TradePages.open(FragTabConfiguration.class, BundleBuilder.build("配置建议", "IT_ID", 1)).getView();
            android.widget.Button draw = page.findViewById(R.id.part_three_coupon).findViewById(R.id.use_coupon);
            assertTrue(waitFor(() -> draw.isShown() && "领取".contentEquals(draw.getText())));
            draw.performClick();
            assertTrue(waitFor(() -> "去使用".contentEquals(draw.getText())));

            View coupons = com.evlavo.fund.TradePages.open(com.evlavo.fund.user.coupon.FragCuoponList.class,
                    BundleBuilder.createBundle("选择优惠券", "IT_VALUE_1", "2000", "IT_VALUE_2", "8")).getView();
            assertTrue(waitFor(() -> com.evlavo.fund.TradePages.text(coupons).contains("组合申购费1折券")));
        } finally {
            com.evlavo.fund.init.TestFundApplication.clearUserCache();
        }
    }

    private static ActivityController<AtyEmpty> open(String riskCode, String riskText, int tab) throws Exception {
        // UserCache keeps its risk level holder in a static registered in the Application's map, and
        // each test has a new Application: the holder is made again for this one
        Field holder = UserCache.class.getDeclaredField("riskLevelHolder");
        holder.setAccessible(true);
        holder.set(null, null);
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
        // RiskLevel is made only from a parcel; an empty one gives empty fields
        RiskLevel level = RiskLevel.CREATOR.createFromParcel(Parcel.obtain());
        level.setIsTestRisk("1");
        level.setCustRiskLevel(riskCode);
        level.setCustRiskLevelStr(riskText);
        UserCache.updateRiskLevel(level, null);

        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTabConfiguration.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("配置建议", "IT_ID", tab));
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
