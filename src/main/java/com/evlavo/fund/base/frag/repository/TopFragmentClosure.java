/*
 * Around-advice closure for getTopFragment. It unpacks the instance, fragment and join point and
 * returns getTopFragmentBody's result, which the wrapper casts back to AbsPagePerformanceFrag.
 */
package com.evlavo.fund.base.frag.repository;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopFragmentClosure extends AroundClosure {
  public TopFragmentClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return RepositoryImpl.getTopFragmentBody((RepositoryImpl)state[0], (Fragment)state[1], (JoinPoint)state[2]);
  }
}
