package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.fund.base.aty.AtyLand;
import com.evlavo.router.core.RouterManagerTest;

import java.util.Map;

public class ARouter$$Group$$coretest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coretest/FragProbe", RouteMeta.build(RouteType.FRAGMENT, RouterManagerTest.FragProbe.class, "/coretest/fragprobe", "coretest", null, -1, Integer.MIN_VALUE));
    atlas.put("/coretest/AtyLand", RouteMeta.build(RouteType.ACTIVITY, AtyLand.class, "/coretest/atyland", "coretest", null, -1, Integer.MIN_VALUE));
    atlas.put("/coretest/provider", RouteMeta.build(RouteType.PROVIDER, RouterManagerTest.ProbeProvider.class, "/coretest/provider", "coretest", null, -1, Integer.MIN_VALUE));
  }
}
