/*
 * Fills the provider index with the two services of the main module, each keyed by the full name
 * of the interface a caller asks for by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.fund.init.MainProvider;
import com.evlavo.fund.init.home.service.MyServiceNavigatorImpl;

import java.util.Map;

/**
 * Provider index of the module "fundmain": each key is the interface that a lookup by type names.
 */
public class ARouter$$Providers$$fundmain implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.router.provider.IMainProvider", RouteMeta.build(RouteType.PROVIDER, MainProvider.class, "/main/provider", "main", null, -1, Integer.MIN_VALUE));
    // This key lies outside the router.provider package, so the lookup needs exactly this name,
    // and moving or renaming the interface makes it miss.
    providers.put("com.evlavo.fund.base.router.MyServiceNavigator", RouteMeta.build(RouteType.PROVIDER, MyServiceNavigatorImpl.class, "/main/MyServiceNavigatorImpl", "main", null, -1, Integer.MIN_VALUE));
  }
}
