/*
 * Maps two interface names to their implementations so ARouter can find them by type: the push
 * interface resolves to PushProviderImpl at /base/PushProvider and the base interface to
 * BaseProvider at /base/provider, both in group base.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.fund.base.BaseProvider;
import com.evlavo.fund.base.push.PushProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$fundbase implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.push.IPushProvider", RouteMeta.build(RouteType.PROVIDER, PushProviderImpl.class, "/base/PushProvider", "base", null, -1, Integer.MIN_VALUE));
    providers.put("com.evlavo.router.provider.IBaseProvider", RouteMeta.build(RouteType.PROVIDER, BaseProvider.class, "/base/provider", "base", null, -1, Integer.MIN_VALUE));
  }
}
