package com.evlavo.fund.simu.archive.sdjd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the woven FragSmDiagnosis body with the saved state.
 */
public class FragSmDiagnosisVoidJoinPoint extends AroundClosure {

  public FragSmDiagnosisVoidJoinPoint(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    // The state slots are read by position: the fragment comes first and the join point second.
    FragSmDiagnosis.disposeSubscription((FragSmDiagnosis) state[0], (JoinPoint) state[1]);
    // The woven method returns nothing, so the closure reports null.
    return null;
  }
}
