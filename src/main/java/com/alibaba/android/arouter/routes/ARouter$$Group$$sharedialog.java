/*
 * Registers one provider route, /sharedialog/WWShare, adding its implementation class WWShareImpl
 * to the caller's map under the sharedialog group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.share.WWShareImpl;

import java.util.Map;

public class ARouter$$Group$$sharedialog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lowercased: /sharedialog/wwshare.
    atlas.put("/sharedialog/WWShare", RouteMeta.build(RouteType.PROVIDER, WWShareImpl.class, "/sharedialog/wwshare", "sharedialog", null, -1, Integer.MIN_VALUE));
  }
}
