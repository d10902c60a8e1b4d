package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.share.WWShareImpl;

import java.util.Map;

/**
 * Provider index of the module "fundsharedialog": each key is the interface that a lookup by type names.
 */
public class ARouter$$Providers$$fundsharedialog implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.share.IWWShare", RouteMeta.build(RouteType.PROVIDER, WWShareImpl.class, "/sharedialog/WWShare", "sharedialog", null, -1, Integer.MIN_VALUE));
  }
}
