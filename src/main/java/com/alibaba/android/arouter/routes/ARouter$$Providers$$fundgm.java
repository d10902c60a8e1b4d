package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.fund.GmProvider;

import java.util.Map;

/**
 * Provider index of the module "fundgm": each key is the interface that a lookup by type names.
 */
public class ARouter$$Providers$$fundgm implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.router.provider.IGmProvider", RouteMeta.build(RouteType.PROVIDER, GmProvider.class, "/gm/provider", "gm", null, -1, Integer.MIN_VALUE));
  }
}
