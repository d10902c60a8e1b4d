package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.router.core.RouterManagerTest;

import java.util.Map;

public class ARouter$$Providers$$coretest implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put(RouterManagerTest.IProbe.class.getName(), RouteMeta.build(RouteType.PROVIDER, RouterManagerTest.ProbeProvider.class, "/coretest/provider", "coretest", null, -1, Integer.MIN_VALUE));
  }
}
