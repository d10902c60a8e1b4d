/*
 * Around-advice closure for RepositoryImpl.isDialyData. It unpacks the instance, the boxed start
 * time, the request list and the join point in the order the wrapper packs them, then boxes the
 * boolean result for the advice.
 */
package com.evlavo.fund.base.frag.repository;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

public class DailyDataClosure extends AroundClosure {
  public DailyDataClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.booleanObject(RepositoryImpl.isDialyDataBody((RepositoryImpl)state[0], Conversions.longValue(state[1]), (List)state[2], (JoinPoint)state[3]));
  }
}
