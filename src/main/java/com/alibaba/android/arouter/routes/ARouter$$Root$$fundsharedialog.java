package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the module "fundsharedialog": maps its group name to its group table.
 */
public class ARouter$$Root$$fundsharedialog implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("sharedialog", ARouter$$Group$$sharedialog.class);
  }
}
