package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Test tables in the generator's form: the service navigator that PushDispatchTest watches. */
public class ARouter$$Root$$pushtest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("pushtest", ARouter$$Group$$pushtest.class);
  }
}
