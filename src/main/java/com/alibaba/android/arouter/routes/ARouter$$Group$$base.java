/*
 * Fills in the route table for the base group. loadInto puts seven activity routes and two
 * provider routes into the caller's map, each keyed by its path. All nine entries use priority -1
 * and Integer.MIN_VALUE as the extra value. Because Map.put is used, a key that is already in the
 * map is replaced rather than kept.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.fund.base.BaseProvider;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.aty.AtyEmptyNonActionBar;
import com.evlavo.fund.base.aty.AtyEmptySingleTask;
import com.evlavo.fund.base.aty.AtyH5Dialog;
import com.evlavo.fund.base.aty.AtyH5DialogNoStateBar;
import com.evlavo.fund.base.aty.AtyLand;
import com.evlavo.fund.base.aty.AtyLandFullScreen;
import com.evlavo.fund.base.push.PushProviderImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only base route with a parameter map, which gives integer type codes for the
    // KEY_FRAG_NAME and KEY_FRAG_ARG keys. The double-brace form builds a new anonymous HashMap
    // subclass on every call to loadInto. Every other route passes null here.
    atlas.put("/base/AtyEmpty", RouteMeta.build(RouteType.ACTIVITY, AtyEmpty.class, "/base/atyempty", "base", new HashMap<String, Integer>(){{put("KEY_FRAG_NAME", 8); put("KEY_FRAG_ARG", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/base/AtyEmptyNonActionBar", RouteMeta.build(RouteType.ACTIVITY, AtyEmptyNonActionBar.class, "/base/atyemptynonactionbar", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/AtyEmptySingleTask", RouteMeta.build(RouteType.ACTIVITY, AtyEmptySingleTask.class, "/base/atyemptysingletask", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/AtyH5Dialog", RouteMeta.build(RouteType.ACTIVITY, AtyH5Dialog.class, "/base/atyh5dialog", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/AtyH5DialogNoStateBar", RouteMeta.build(RouteType.ACTIVITY, AtyH5DialogNoStateBar.class, "/base/atyh5dialognostatebar", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/AtyLand", RouteMeta.build(RouteType.ACTIVITY, AtyLand.class, "/base/atyland", "base", null, -1, Integer.MIN_VALUE));
    atlas.put("/base/AtyLandFullScreen", RouteMeta.build(RouteType.ACTIVITY, AtyLandFullScreen.class, "/base/atylandfullscreen", "base", null, -1, Integer.MIN_VALUE));
    // The path segment PushProvider differs from the class name PushProviderImpl, so callers must
    // use the path as written and cannot derive it from the class.
    atlas.put("/base/PushProvider", RouteMeta.build(RouteType.PROVIDER, PushProviderImpl.class, "/base/pushprovider", "base", null, -1, Integer.MIN_VALUE));
    // The key and the stored path are both /base/provider, because the path is already lowercase.
    atlas.put("/base/provider", RouteMeta.build(RouteType.PROVIDER, BaseProvider.class, "/base/provider", "base", null, -1, Integer.MIN_VALUE));
  }
}
