package com.evlavo.fund.main;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.GlobalServiceAbs;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.core.DecoupleHelper;
import com.evlavo.fund.core.DecoupleWebActionHelper;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.H5Options;
import com.evlavo.h5.h5config.Configs;
import com.evlavo.lib.interfaces.IAnalyticsHelper;
import com.evlavo.lib.interfaces.IShareHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$fundsm;
import com.evlavo.router.provider.ISmProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;

/**
 * The first tab asks for the home feed and lists the sections of the reply, in the presenter's order; a like of its
 * comment card is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTbFundTest {

    /** FundApp set up as the app's Application sets up what the tab uses: the request layer and the service manager. */
    public static class App extends FundApp {
        private final GlobalServiceManager service = new GlobalServiceManager(NoService.class);

        /** Each test starts signed out, as TestFundApplication does: the user cache is static, a signed-in user would stay. */
        @Override
        public void onCreate() {
            com.evlavo.fund.init.TestFundApplication.clearUserCache();
            com.evlavo.fund.init.TestFundApplication.clearListeners();
            super.onCreate();
        }

        @Override
        protected String getBuildConfigClassName() {
            return Configs.FUND_BUILD_CONFIG_CLASS_NAME;
        }

        @Override
        protected void afterApkConfigLoad() {
            H5FileHelper.getInstance().init(new H5Options.Builder(this).setDebug(true).setFilePath(getFilesDir().getPath()));
            initNetRequestBuilder();
        }

        @Override
        public void initNetRequestBuilder() {
            initOkhttp(UserDataCache.getInstance());
            // the request layer is a process-wide singleton that keeps the first test application's parameters:
            // the cipher takes the token that its envelopes carry, as in one process
            DesOpt.setToken(RetrofitHelper.getInstance().getPublicParams().get("token"));
        }

        @Override
        public GlobalServiceManager getGlobalServiceMger() {
            return service;
        }

        @Override
        public DecoupleHelper getDecoupleHelper() {
            return null;
        }

        @Override
        public DecoupleWebActionHelper getDecoupleWebActionHelper() {
            return null;
        }

        @Override
        public String[] getAccessKey() {
            return new String[0];
        }

        @Override
        public IShareHelper getShareHelper() {
            return null;
        }

        @Override
        public IShareHelper.ShareDataFactory getShareDataFactory() {
            return null;
        }

        @Override
        public IAnalyticsHelper getAnalyticsHelper() {
            return null;
        }
    }

    public static class NoService extends GlobalServiceAbs {
        @Override
        protected void handleTask(GlobalServiceManager.ServiceTask task, boolean isFromCache) {
        }
    }

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        quietAudioProvider();
    }

    /**
     * The private-fund part's audio provider (simu.SmProvider, which the tab's player module asks whether a
     * programme plays) is not in this build: the router hands out one that plays nothing.
     */
    @SuppressWarnings("unchecked")
    private static void quietAudioProvider() throws Exception {
        Object provider = Proxy.newProxyInstance(ISmProvider.class.getClassLoader(), new Class<?>[]{ISmProvider.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, provider.getClass(), "/smtest/provider", "smtest", null, -1,
                Integer.MIN_VALUE);
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        ((Map<String, RouteMeta>) field(warehouse, "providersIndex")).put(ISmProvider.class.getName(), meta);
        ((Map<String, RouteMeta>) field(warehouse, "routes")).put(meta.getPath(), meta);
        ((Map<Class<?>, Object>) field(warehouse, "providers")).put(provider.getClass(), provider);
    }

    private static Object field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    @After
    @SuppressWarnings("unchecked")
    public void stopBackend() throws Exception {
        backend.close();
        com.evlavo.fund.init.TestFundApplication.clearUserCache();
        // the router's tables outlive the test: the tests after it get the private-fund part's own provider
        new ARouter$$Providers$$fundsm().loadInto((Map<String, RouteMeta>) field(
                Class.forName("com.alibaba.android.arouter.core.Warehouse"), "providersIndex"));
    }

    private static FragTbFund openTab() {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTbFund.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        return (FragTbFund) aty.getCurrentFragment();
    }

    /** The comment card's first page, null before the feed has its comment card (32). */
    private static View commentPage(FragTbFund tab) {
        RecyclerView list = tab.getRecyclerView();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 32) {
                list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 360, 4000);
                androidx.viewpager.widget.ViewPager pager = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.viewpager_comment);
                return pager.getChildAt(0);
            }
        }
        return null;
    }

    private static boolean shows(FragTbFund tab, String text, int likeIcon) {
        View page = commentPage(tab);
        return page != null && com.evlavo.fund.TradePages.text(page).contains(text) && likeIcon == org.robolectric.Shadows
                .shadowOf(((android.widget.ImageView) page.findViewById(R.id.iv_dz)).getDrawable()).getCreatedFromResId();
    }

    /** A like of the home feed's comment card counts, and the feed opened again shows it with the user's mark. */
    @Test
    public void theCommentCardsLikeIsKept() throws Exception {
        com.evlavo.fund.init.TestFundApplication.clearUserCache();
        com.evlavo.fund.user.UserCache.getCurrentUser().setHboneNo("9000000001");
        com.evlavo.fund.user.UserCache.getCurrentUser().setState(1);
        FragTbFund tab = openTab();
        // 9000000001 (risk 3) is shown the bond fund 000202's comment 1003, liked 5 times (data.json)
        assertTrue(waitFor(() -> shows(tab, "Good for the bond part of a plan. | 5", R.drawable.icon_home_dz_n)));

        commentPage(tab).findViewById(R.id.iv_dz).performClick();
        assertTrue(waitFor(() -> shows(tab, "| 6", R.drawable.icon_home_dz_s)));
        FragTbFund again = openTab();
        assertTrue(waitFor(() -> shows(again, "Good for the bond part of a plan. | 6", R.drawable.icon_home_dz_s)));
    }

    /** Signed in on the tab, a user with no unread message sees the message icon without its red dot. */
    @Test
    public void noRedDotWithoutUnreadMessages() throws Exception {
        FragTbFund tab = openTab();
        int from = standin.backend.StandInServer.log().size();
        // 9000000004 has no message (data.json)
        com.evlavo.fund.TradePages.signIn("110101199203031236", "pqr24680");
        assertTrue(waitFor(() -> com.evlavo.fund.TradePages.logSince(from).contains("MEMBER_MSGTYPELIST")));
        waitFor(10, () -> false);
        View head = tab.getView().findViewById(R.id.ll_hide_zd_banner_root);
        assertEquals(R.drawable.icon_navibar_message4, com.evlavo.fund.TradePages.shownIcon(head.findViewById(R.id.iv_message)));
    }

    @Test
    public void theTabListsTheHomeFeedSections() throws Exception {
        FragTbFund tab = openTab();

        RecyclerView list = tab.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // keyed by section: the function icons (2), headlines (3) and fund tabs (29) of the reply, the footer (33) last
        assertTrue(types.toString(), types.contains(2) && types.contains(3));
        // the strategy block's title (21), tabs (22) and first card (23), the reading block (30)
        assertTrue(types.toString(), types.containsAll(java.util.Arrays.asList(21, 22, 23, 30)));
        assertEquals(33, (int) types.get(types.size() - 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
        ViewGroup headlines = list.findViewHolderForAdapterPosition(types.indexOf(3)).itemView.findViewById(R.id.lay_headlines);
        assertTrue(headlines.getChildCount() > 1);
        // one headline a line, each as wide as the section
        assertEquals(headlines.getWidth(), headlines.getChildAt(1).getWidth());
        // the fund tab's card: the tab's best fund under the tab's title, its text laid out
        View card = list.findViewHolderForAdapterPosition(types.indexOf(29)).itemView;
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        list.layout(0, 0, 360, 4000);
        android.widget.TextView fund = card.findViewById(R.id.tv_2);
        assertTrue(fund.getText().toString(), fund.getText().toString().startsWith("North Star") || fund.getText().toString().startsWith("Harbour"));
        assertTrue(fund.getHeight() > 0);
    }
}
