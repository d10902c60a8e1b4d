package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.fund.simu.SmProvider;

import java.util.Map;

/**
 * Provider index of the module "fundsm": each key is the interface that a lookup by type names.
 */
public class ARouter$$Providers$$fundsm implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.router.provider.ISmProvider", RouteMeta.build(RouteType.PROVIDER, SmProvider.class, "/sm/provider", "sm", null, -1, Integer.MIN_VALUE));
  }
}
