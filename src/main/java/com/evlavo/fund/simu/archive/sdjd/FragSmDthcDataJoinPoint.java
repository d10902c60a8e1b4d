package com.evlavo.fund.simu.archive.sdjd;

import com.evlavo.fund.simu.entity.SimuDTHC;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the woven FragSmDthc body with the SimuDTHC data.
 */
public class FragSmDthcDataJoinPoint extends AroundClosure {

  public FragSmDthcDataJoinPoint(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    // The state holds the fragment, then the SimuDTHC data, then the join point, in that order.
    FragSmDthc.initSensView((FragSmDthc) state[0], (SimuDTHC) state[1], (JoinPoint) state[2]);
    return null;
  }
}
