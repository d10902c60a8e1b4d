package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.router.core.RouterManagerTest;

import java.util.Map;

/** A routed fragment for the tests, as no group table with fragments is in the build yet. */
public class ARouter$$Group$$coretest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coretest/FragProbe", RouteMeta.build(RouteType.FRAGMENT, RouterManagerTest.FragProbe.class, "/coretest/fragprobe", "coretest", null, -1, Integer.MIN_VALUE));
  }
}
