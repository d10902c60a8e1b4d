/*
 * Registers a single activity route for the bank group by putting its RouteMeta into the map that
 * the caller passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlavo.bankocr.AtyBankOcrScan;

import java.util.Map;

public class ARouter$$Group$$bank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the path stored in RouteMeta is the same string
    // lowercased: /bank/atybankocrscan.
    atlas.put("/bank/AtyBankOcrScan", RouteMeta.build(RouteType.ACTIVITY, AtyBankOcrScan.class, "/bank/atybankocrscan", "bank", null, -1, Integer.MIN_VALUE));
  }
}
