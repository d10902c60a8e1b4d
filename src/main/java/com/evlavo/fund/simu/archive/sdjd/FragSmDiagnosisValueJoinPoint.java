package com.evlavo.fund.simu.archive.sdjd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-advice closure that runs the woven FragSmDiagnosis body and boxes its result.
 */
public class FragSmDiagnosisValueJoinPoint extends AroundClosure {

  public FragSmDiagnosisValueJoinPoint(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    // The primitive result is boxed through Conversions so the around-advice can return it as an
    // Object.
    return Conversions.a(FragSmDiagnosis.buildDiagnosisValue((FragSmDiagnosis) state[0], (JoinPoint) state[1]));
  }
}
