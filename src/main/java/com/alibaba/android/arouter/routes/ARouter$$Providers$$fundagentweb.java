/*
 * Lets callers fetch WebProvider by interface type: the key is the fully qualified interface name
 * that a lookup by class passes, and the value points at the same /web/provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import html5.WebProvider;

import java.util.Map;

public class ARouter$$Providers$$fundagentweb implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.router.provider.IWebProvider", RouteMeta.build(RouteType.PROVIDER, WebProvider.class, "/web/provider", "web", null, -1, Integer.MIN_VALUE));
  }
}
