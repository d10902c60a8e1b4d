package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the module "fundupgrade": maps its group name to its group table.
 */
public class ARouter$$Root$$fundupgrade implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("upgrade", ARouter$$Group$$upgrade.class);
  }
}
