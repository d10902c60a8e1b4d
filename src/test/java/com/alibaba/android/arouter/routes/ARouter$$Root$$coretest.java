package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Test tables in the generator's form: a fragment route, a shell route and a provider. */
public class ARouter$$Root$$coretest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("coretest", ARouter$$Group$$coretest.class);
  }
}
