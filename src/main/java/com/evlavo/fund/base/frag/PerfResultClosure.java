/*
 * Around-advice closure that casts its state to a fragment, a ReqResult and a join point, passes
 * them to AbsPagePerformanceFrag.handleResultBody, and returns null.
 */
package com.evlavo.fund.base.frag;

import com.evlavo.fund.net.entity.http.ReqResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PerfResultClosure extends AroundClosure {
  public PerfResultClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AbsPagePerformanceFrag.handleResultBody((AbsPagePerformanceFrag)state[0], (ReqResult)state[1], (JoinPoint)state[2]);
    return null;
  }
}
