/*
 * Checks that, once the route tables are registered and ARouter is initialised with the
 * Robolectric application, RouterManager resolves IUserProvider to this module's UserProvider.
 */
package com.evlavo.fund.user;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user module's route tables, registered at start-up, give the app its user provider. */
@RunWith(RobolectricTestRunner.class)
public class UserProviderRouteTest {

    @Test
    public void theUserProviderIsFoundByItsInterface() {
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());

        IUserProvider provider = RouterManager.getInstance().getProvider(IUserProvider.class);

        // instanceof is false for null, so this also fails when no provider is found.
        assertTrue(provider instanceof UserProvider);
    }
}
