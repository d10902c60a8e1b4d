/*
 * Registers in the pushtest group a provider route at /pushtest/Navigator backed by
 * PushDispatchTest.Screens, so a route lookup finds the test's class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.fund.base.push.PushDispatchTest;

import java.util.Map;

public class ARouter$$Group$$pushtest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pushtest/Navigator", RouteMeta.build(RouteType.PROVIDER, PushDispatchTest.Screens.class, "/pushtest/navigator", "pushtest", null, -1, Integer.MIN_VALUE));
  }
}
