/*
 * Around-advice closure that unpacks its state array (fragment, boxed long, join point) and calls
 * AbsPagePerformanceFrag.handleErrorBody, returning null because that body returns nothing.
 */
package com.evlavo.fund.base.frag;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PerfErrorClosure extends AroundClosure {
  public PerfErrorClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AbsPagePerformanceFrag.handleErrorBody((AbsPagePerformanceFrag)state[0], Conversions.longValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
