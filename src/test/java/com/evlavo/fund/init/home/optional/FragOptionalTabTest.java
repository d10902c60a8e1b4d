package com.evlavo.fund.init.home.optional;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.business.AdpBusinessPager;
import com.evlavo.fund.business.FragBusinessSchool;
import com.evlavo.fund.business.classes.FragBusinessClasses;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.init.RealTabHost;
import com.evlavo.fund.init.RealTabSpec;
import com.evlavo.fund.init.home.AtyTbMain;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import standin.backend.StandIn;

/**
 * The main screen's watchlist tab (4) opens on its fund list, with the router's main provider that it asks for;
 * the business-school tab (3) opens on its courses page, named by the gm route table.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {RealTabHost.class, RealTabSpec.class})
public class FragOptionalTabTest {
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        com.evlavo.fund.init.TestFundApplication.clearUserCache();
        SharedPrefsHelper.getPrefs().edit().clear().commit();
        // the database helper is a static that outlives this test's Application
        FavoriteDbManager.getInstance().addFavorite("000101", "North Star Growth Mixed", 0, "2");
    }

    @Test
    public void watchlistTabShowsTheKeptFundWithItsNav() throws Exception {
        FavoriteDbManager.getInstance().addFavorite("000101", "North Star Growth Mixed", 1, "2");
        AtyTbMain aty = Robolectric.buildActivity(AtyTbMain.class).setup().get();
        TabHost tabs = aty.findViewById(android.R.id.tabhost);

        // the fund kept on the phone, with the NAV the server sends
        FragOptional optional = (FragOptional) tap(aty, tabs, 3);
        waitFor(() -> shows(optional.getView(), "1.8412"));
        assertTrue(shows(optional.getView(), "1.8412"));
        // the checked 基金 reads over either layer of its background (which fades to the checked one), unlike 组合
        android.widget.RadioButton fund = optional.getView().findViewById(com.evlavo.fund.R.id.rbt_fund);
        android.graphics.drawable.TransitionDrawable fill = (android.graphics.drawable.TransitionDrawable) fund.getBackground().getCurrent();
        for (int layer = 0; layer < 2; layer++) {
            assertNotEquals(fund.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) fill.getDrawable(layer)).getColor().getDefaultColor());
        }
        assertNotEquals(((TextView) optional.getView().findViewById(com.evlavo.fund.R.id.rbt_group)).getCurrentTextColor(), fund.getCurrentTextColor());
    }

    /**
     * Signed in, the fund list shows the user's own watched funds with their NAVs and the funds recommended to the
     * user under them, and the portfolio list the user's saved portfolio over the recommended ones.
     */
    @Test
    public void signedInWatchlistShowsTheUsersFundsAndPortfolios() throws Exception {
        // the phone's store outlives tests: what an earlier sign-in kept goes first
        FavoriteDbManager.getInstance().clearLoginFavorites();
        com.evlavo.fund.TradePages.signIn();
        // the login's sync keeps the user's list on the phone, which the list reads
        com.evlavo.fund.TradePages.waitFor(() -> FavoriteDbManager.getInstance().isFavorite("000404")
                && FavoriteDbManager.getInstance().isFavorite("000101"));
        // a user's screen is in touch mode, where a list keeps no selection: out of it, the list's selection could
        // rest on its footer of recommendations and keep it in view when the rows came in above it
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        AtyTbMain aty = Robolectric.buildActivity(AtyTbMain.class).setup().get();
        TabHost tabs = aty.findViewById(android.R.id.tabhost);
        View optional = tap(aty, tabs, 3).getView();

        optional.findViewById(com.evlavo.fund.R.id.rbt_group).performClick();
        View groups = optional.findViewById(com.evlavo.fund.R.id.rcy_opt_group);
        // the saved and the recommended portfolios come by two requests, in either order
        com.evlavo.fund.TradePages.waitFor(() -> com.evlavo.fund.TradePages.text(groups).contains("稳健组合")
                && com.evlavo.fund.TradePages.text(groups).contains("平衡型组合"));
        String shown = com.evlavo.fund.TradePages.text(groups);
        assertTrue(shown, shown.contains("稳健组合") && shown.contains("平衡型组合 | 中风险 | 1000元起投"));

        optional.findViewById(com.evlavo.fund.R.id.rbt_fund).performClick();
        View funds = optional.findViewById(com.evlavo.fund.R.id.listView);
        com.evlavo.fund.TradePages.waitFor(() -> showsTheUsersFunds(funds));
        assertTrue(com.evlavo.fund.TradePages.text(funds), showsTheUsersFunds(funds));
        // 000404 scores well for fixed investment: under the list, the funds recommended to the user, those of the
        // user's risk level that the list does not hold, best return first
        android.widget.ListView recommended = optional.findViewById(com.evlavo.fund.R.id.lv_optional_recom);
        com.evlavo.fund.TradePages.waitFor(() -> recommended.getAdapter().getCount() == 2);
        assertTrue(recommended.getVisibility() == View.VISIBLE
                && optional.findViewById(com.evlavo.fund.R.id.lay_optional_recom).getVisibility() == View.VISIBLE);
        String first = com.evlavo.fund.TradePages.text(recommended.getAdapter().getView(0, null, recommended));
        assertTrue(first, first.startsWith("Harbour Bond A | Zhao Min管理"));
        assertEquals("000303", ((com.evlavo.fund.common.entity.RecommendItem) recommended.getAdapter().getItem(1)).getJjdm());
    }

    /**
     * Shown first to a user who watches no private fund, the tab opens on the fund list with its filter's list, and a
     * sign-in after it (whose user info the tab is told of) ends signed in.
     */
    @Test
    public void aSignInAfterTheTabWasShownEndsSignedIn() throws Exception {
        AtyTbMain aty = Robolectric.buildActivity(AtyTbMain.class).setup().get();
        TabHost tabs = aty.findViewById(android.R.id.tabhost);
        View optional = tap(aty, tabs, 3).getView();
        android.widget.ListView filter = optional.findViewById(com.evlavo.fund.R.id.lv_optional_filter);
        assertTrue(filter.getAdapter() != null && filter.getAdapter().getCount() > 0);

        com.evlavo.fund.TradePages.signIn();
        assertTrue(com.evlavo.fund.user.UserCache.getCurrentUser().isLogined());
    }

    /** A sort picked in the fund list's filter just before a switch to the portfolios: the page lives on to show them. */
    @Test
    public void aSortPickedJustBeforeASwitchToPortfoliosLeavesThePortfoliosShown() throws Exception {
        AtyTbMain aty = Robolectric.buildActivity(AtyTbMain.class).setup().get();
        View optional = tap(aty, aty.findViewById(android.R.id.tabhost), 3).getView();
        optional.findViewById(com.evlavo.fund.R.id.iv_optional_menu).performClick();
        android.widget.ListView filter = optional.findViewById(com.evlavo.fund.R.id.lv_optional_filter);
        filter.performItemClick(null, 1, 1);
        optional.findViewById(com.evlavo.fund.R.id.rbt_group).performClick();
        // the sort waits 300 ms for the drawer
        waitFor(10, () -> false);
        assertTrue(((android.widget.RadioButton) optional.findViewById(com.evlavo.fund.R.id.rbt_group)).isChecked());
    }

    @Test
    public void businessSchoolTabShowsTheStandInsCourses() throws Exception {
        AtyTbMain aty = Robolectric.buildActivity(AtyTbMain.class).setup().get();
        TabHost tabs = aty.findViewById(android.R.id.tabhost);

        FragBusinessSchool school = (FragBusinessSchool) tap(aty, tabs, 2);
        Fragment first = ((AdpBusinessPager) school.getViewPager().getAdapter()).getFragmentAt(0);
        assertTrue(first instanceof FragBusinessClasses && first.getView().isShown());
        // the first live lesson of the stand-in's college data
        waitFor(() -> shows(first.getView(), "Bond basics"));
        assertTrue(shows(first.getView(), "Bond basics"));
    }

    private static Fragment tap(AtyTbMain aty, TabHost tabs, int index) throws InterruptedException {
        tabs.getTabWidget().getChildAt(index).performClick();
        waitFor(60, () -> false);
        assertEquals(index, tabs.getCurrentTab());
        Fragment shown = aty.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        assertTrue(shown.isResumed() && shown.getView().isShown());
        return shown;
    }

    private static boolean showsTheUsersFunds(View funds) {
        String shown = com.evlavo.fund.TradePages.text(funds);
        return shown.contains("North Star Growth Mixed | 000101 | 1.8412") && shown.contains("Harbour Index 300 | 000404 | 2.3390");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
