/*
 * Registers ARouter route tables by name before init. It then checks that a provider is found by
 * its interface, and that launching a fragment route starts the AtyLand shell showing that
 * fragment with the arguments passed in.
 */
package com.evlavo.router.core;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.BaseProvider;
import com.evlavo.fund.base.aty.AtyLand;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.router.provider.IBaseProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Route tables registered by name at start-up reach fragments, shells and providers. */
@RunWith(RobolectricTestRunner.class)
public class RouterManagerTest {

    /**
     * Public and static with the implicit no-argument constructor, so the fragment can be created
     * by reflection from its route.
     */
    public static class FragProbe extends Fragment {
    }

    @Before
    public void initRouter() {
        // Tables are registered before ARouter.init so they are in place when init loads the
        // routes; the named root adds the coretest group.
        RouteTables.register();
        RouteTables.register("com.alibaba.android.arouter.routes.ARouter$$Root$$coretest");
        ARouter.openDebug();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void findsAProviderByItsInterface() {
        IBaseProvider provider = RouterManager.getInstance().getProvider(IBaseProvider.class);
        // The lookup by interface resolves to the BaseProvider implementation.
        assertTrue(provider instanceof BaseProvider);
    }

    @Test
    public void aRoutedFragmentOpensInsideItsShell() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Bundle arg = new Bundle();
        arg.putString("fundCode", "000001");
        RouterHelper.launchFrag(app, "/base/AtyLand", "/coretest/FragProbe", arg, 0, 0);

        Intent[] started = new Intent[1];
        // the router runs its interceptors on its own thread, then starts the shell on the main thread
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AtyLand.class.getName(), started[0].getComponent().getClassName());
        // setup runs create, start and resume, so the shell has added its fragment.
        AtyLand shell = Robolectric.buildActivity(AtyLand.class, started[0]).setup().get();
        Fragment shown = shell.getCurrentFragment();
        assertTrue(shown instanceof FragProbe);
        assertEquals("000001", shown.requireArguments().getString("fundCode"));
    }
}
