/*
 * Around-advice closure for recursionFragment. Its state holds the instance, the fragment list,
 * the boxed time and the join point in that order, matching the array RepositoryImpl builds; the
 * int result is boxed for the advice.
 */
package com.evlavo.fund.base.frag.repository;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

public class RecursionClosure extends AroundClosure {
  public RecursionClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.intObject(RepositoryImpl.recursionFragmentBody((RepositoryImpl)state[0], (List)state[1], Conversions.longValue(state[2]), (JoinPoint)state[3]));
  }
}
