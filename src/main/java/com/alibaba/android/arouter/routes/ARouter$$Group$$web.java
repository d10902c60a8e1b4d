/*
 * Registers the web group: three FRAGMENT routes whose classes the router instantiates and
 * returns, and one PROVIDER route, all under group "web" with the same priority and extra values
 * as the user group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import html5.FragH5WebView;
import html5.FragShareWebView;
import html5.FragWebView;
import html5.WebProvider;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/FragH5WebView", RouteMeta.build(RouteType.FRAGMENT, FragH5WebView.class, "/web/fragh5webview", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/FragShareWebView", RouteMeta.build(RouteType.FRAGMENT, FragShareWebView.class, "/web/fragsharewebview", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/FragWebView", RouteMeta.build(RouteType.FRAGMENT, FragWebView.class, "/web/fragwebview", "web", null, -1, Integer.MIN_VALUE));
    // WebProvider is also listed in the fundagentweb provider table under the same path and group,
    // so it can be reached both by this path and by interface name.
    atlas.put("/web/provider", RouteMeta.build(RouteType.PROVIDER, WebProvider.class, "/web/provider", "web", null, -1, Integer.MIN_VALUE));
  }
}
