/*
 * Registers H5Interceptor with ARouter under priority key 1; the library runs registered
 * interceptors in ascending key order while a navigation is processed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.evlavo.fund.interceptor.H5Interceptor;

import java.util.Map;

public class ARouter$$Interceptors$$fundgm implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, H5Interceptor.class);
  }
}
