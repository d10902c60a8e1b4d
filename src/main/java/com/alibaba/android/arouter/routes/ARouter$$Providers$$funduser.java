/*
 * Fills the provider index with the four services of the user module, each keyed by the full
 * interface name a lookup by type uses, all routed in group user.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evlavo.fund.user.IdCardUploadNavigatorImpl;
import com.evlavo.fund.user.UserProvider;
import com.evlavo.fund.user.data.ApiImplSmAuthorize;
import com.evlavo.fund.user.transaction.bankbind.BankOcrResultNavigator;

import java.util.Map;

/**
 * Provider index of the module "funduser": each key is the interface that a lookup by type names.
 */
public class ARouter$$Providers$$funduser implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.evlavo.router.provider.IUserProvider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/user/provider", "user", null, -1, Integer.MIN_VALUE));
    // Only the first key lies in router.provider; the other three name interfaces of other
    // packages, each still matched by its exact full name.
    providers.put("com.evlavo.fund.base.router.IdCardUploadNavigator", RouteMeta.build(RouteType.PROVIDER, IdCardUploadNavigatorImpl.class, "/user/idcardupload", "user", null, -1, Integer.MIN_VALUE));
    providers.put("com.evlavo.userdata.business.ApiSmAuthorize", RouteMeta.build(RouteType.PROVIDER, ApiImplSmAuthorize.class, "/user/ApiImplSmAuthorize", "user", null, -1, Integer.MIN_VALUE));
    // Asking for BankOcrResultHandler returns the user module's BankOcrResultNavigator.
    providers.put("com.evlavo.bankocr.BankOcrResultHandler", RouteMeta.build(RouteType.PROVIDER, BankOcrResultNavigator.class, "/user/BankOcrResultNavigator", "user", null, -1, Integer.MIN_VALUE));
  }
}
