package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.upgrade.UpGradeProvider;

import java.util.Map;

/**
 * Provider index of the module "fundupgrade": each key is the interface that a lookup by type names.
 */
public class ARouter$$Providers$$fundupgrade implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.router.provider.IUpGradeProvider", RouteMeta.build(RouteType.PROVIDER, UpGradeProvider.class, "/upgrade/provider", "upgrade", null, -1, Integer.MIN_VALUE));
  }
}
