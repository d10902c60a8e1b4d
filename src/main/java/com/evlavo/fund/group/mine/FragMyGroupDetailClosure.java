/*
 * AspectJ around-closure whose run casts state[0] to FragMyGroupDetail and state[1] to JoinPoint,
 * passes both to FragMyGroupDetail.doShareGroup, ignores args and returns null.
 */
package com.evlavo.fund.group.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

  public class FragMyGroupDetailClosure extends AroundClosure {

    public FragMyGroupDetailClosure(Object[] values) {
      super((Object[]) values);
    }

    @Override
    public Object run(Object[] args) {
      Object[] state = (Object[]) this.state;
      FragMyGroupDetail.doShareGroup((FragMyGroupDetail) state[0],(JoinPoint) state[1]);
      return null;
    }
  }
