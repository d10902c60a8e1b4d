/*
 * Registers the setting group's five fragment routes into the caller's map. Each is keyed by its
 * mixed-case path and stored with the lowercased path; for example, /setting/FragSetup becomes
 * /setting/fragsetup. The group has no activity or provider routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.fund.setting.FragAbout;
import com.evlavo.fund.setting.FragAboutWechat;
import com.evlavo.fund.setting.FragDebugModifyUrl;
import com.evlavo.fund.setting.FragSetFeedback;
import com.evlavo.fund.setting.FragSetup;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/FragAbout", RouteMeta.build(RouteType.FRAGMENT, FragAbout.class, "/setting/fragabout", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/FragAboutWechat", RouteMeta.build(RouteType.FRAGMENT, FragAboutWechat.class, "/setting/fragaboutwechat", "setting", null, -1, Integer.MIN_VALUE));
    // The five keys are distinct, so none of these puts replaces another. A matching key already
    // in atlas from elsewhere would be replaced.
    atlas.put("/setting/FragDebugModifyUrl", RouteMeta.build(RouteType.FRAGMENT, FragDebugModifyUrl.class, "/setting/fragdebugmodifyurl", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/FragSetFeedback", RouteMeta.build(RouteType.FRAGMENT, FragSetFeedback.class, "/setting/fragsetfeedback", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/FragSetup", RouteMeta.build(RouteType.FRAGMENT, FragSetup.class, "/setting/fragsetup", "setting", null, -1, Integer.MIN_VALUE));
  }
}
