/*
 * Maps the provider name com.evlavo.fund.base.router.MyServiceNavigator to
 * PushDispatchTest.Screens, so a lookup of that service by name reaches the test class through the
 * /pushtest/Navigator route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.fund.base.push.PushDispatchTest;

import java.util.Map;

public class ARouter$$Providers$$pushtest implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.fund.base.router.MyServiceNavigator", RouteMeta.build(RouteType.PROVIDER, PushDispatchTest.Screens.class, "/pushtest/Navigator", "pushtest", null, -1, Integer.MIN_VALUE));
  }
}
