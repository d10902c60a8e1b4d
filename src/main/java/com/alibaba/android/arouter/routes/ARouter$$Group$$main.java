/*
 * Registers the main group's routes. loadInto adds three activity routes, eight fragment routes
 * and two providers to the caller's map. All thirteen entries use group main, no parameter map,
 * priority -1 and Integer.MIN_VALUE as the extra value. They differ only in route type,
 * destination class and path. Within this group the keys are distinct, so none of the puts
 * overwrites another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.fund.init.MainProvider;
import com.evlavo.fund.init.dialog.AtyHtml5Update;
import com.evlavo.fund.init.entry.AtyEntry;
import com.evlavo.fund.init.home.AtyTbMain;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.service.FragMyService;
import com.evlavo.fund.init.home.service.MyServiceNavigatorImpl;
import com.evlavo.fund.init.other.FragHbPayTestNew;
import com.evlavo.fund.init.other.FragTbTrade;
import com.evlavo.fund.init.other.FragTest;
import com.evlavo.fund.init.other.FragTestWwShare;
import com.evlavo.fund.init.researchreport.FragHbReport;
import com.evlavo.fund.init.search.common.FragTabSearch;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/AtyEntry", RouteMeta.build(RouteType.ACTIVITY, AtyEntry.class, "/main/atyentry", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/AtyHtml5Update", RouteMeta.build(RouteType.ACTIVITY, AtyHtml5Update.class, "/main/atyhtml5update", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/AtyTbMain", RouteMeta.build(RouteType.ACTIVITY, AtyTbMain.class, "/main/atytbmain", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FragHbPayTestNew", RouteMeta.build(RouteType.FRAGMENT, FragHbPayTestNew.class, "/main/fraghbpaytestnew", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FragHbReport", RouteMeta.build(RouteType.FRAGMENT, FragHbReport.class, "/main/fraghbreport", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FragMine", RouteMeta.build(RouteType.FRAGMENT, FragMine.class, "/main/fragmine", "main", null, -1, Integer.MIN_VALUE));
    // The key says FragMineService while the class is FragMyService, so lookups must use the path
    // exactly as registered here.
    atlas.put("/main/FragMineService", RouteMeta.build(RouteType.FRAGMENT, FragMyService.class, "/main/fragmineservice", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FragTabSearch", RouteMeta.build(RouteType.FRAGMENT, FragTabSearch.class, "/main/fragtabsearch", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FragTbTrade", RouteMeta.build(RouteType.FRAGMENT, FragTbTrade.class, "/main/fragtbtrade", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FragTest", RouteMeta.build(RouteType.FRAGMENT, FragTest.class, "/main/fragtest", "main", null, -1, Integer.MIN_VALUE));
    // Likewise, /main/FragWwShare points to FragTestWwShare, so the route name drops the Test part
    // of the class name.
    atlas.put("/main/FragWwShare", RouteMeta.build(RouteType.FRAGMENT, FragTestWwShare.class, "/main/fragwwshare", "main", null, -1, Integer.MIN_VALUE));
    // This provider path keeps the Impl suffix of its class, unlike /base/PushProvider, which
    // omits it.
    atlas.put("/main/MyServiceNavigatorImpl", RouteMeta.build(RouteType.PROVIDER, MyServiceNavigatorImpl.class, "/main/myservicenavigatorimpl", "main", null, -1, Integer.MIN_VALUE));
    // The group's general provider sits at /main/provider, matching the /base/provider and
    // /common/provider entries in the other groups.
    atlas.put("/main/provider", RouteMeta.build(RouteType.PROVIDER, MainProvider.class, "/main/provider", "main", null, -1, Integer.MIN_VALUE));
  }
}
