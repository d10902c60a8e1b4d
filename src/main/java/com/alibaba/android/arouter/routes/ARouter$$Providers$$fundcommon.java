package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.fund.common.CommonProvider;

import java.util.Map;

/**
 * Provider index of the module "fundcommon": each key is the interface that a lookup by type names.
 */
public class ARouter$$Providers$$fundcommon implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.router.provider.ICommonProvider", RouteMeta.build(RouteType.PROVIDER, CommonProvider.class, "/common/provider", "common", null, -1, Integer.MIN_VALUE));
  }
}
