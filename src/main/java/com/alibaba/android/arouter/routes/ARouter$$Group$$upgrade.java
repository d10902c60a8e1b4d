/*
 * Fills the upgrade group's atlas, keyed by navigation path, with two activity routes and one
 * provider route to UpGradeProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.upgrade.AtyUpdate;
import com.evlavo.upgrade.FragForceUpdateApp;
import com.evlavo.upgrade.UpGradeProvider;

import java.util.Map;

/**
 * Route table for the "upgrade" group.
 */
public class ARouter$$Group$$upgrade implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing null, -1 and Integer.MIN_VALUE fill the parameter types, priority and extra,
    // the same in all three entries.
    atlas.put("/upgrade/AtyUpdate", RouteMeta.build(RouteType.ACTIVITY, AtyUpdate.class, "/upgrade/atyupdate", "upgrade", null, -1, Integer.MIN_VALUE));
    atlas.put("/upgrade/FragForceUpdateApp", RouteMeta.build(RouteType.ACTIVITY, FragForceUpdateApp.class, "/upgrade/fragforceupdateapp", "upgrade", null, -1, Integer.MIN_VALUE));
    // Lookup by type reaches this class through the fundupgrade provider index, while this key
    // serves lookup by path.
    atlas.put("/upgrade/provider", RouteMeta.build(RouteType.PROVIDER, UpGradeProvider.class, "/upgrade/provider", "upgrade", null, -1, Integer.MIN_VALUE));
  }
}
