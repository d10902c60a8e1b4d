package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the woven FragSmDiagnosis body with a view and a list.
 */
public class FragSmDiagnosisViewListJoinPoint extends AroundClosure {

  public FragSmDiagnosisViewListJoinPoint(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    // The state order is the fragment, then the view, the raw list and the join point; these casts
    // depend on it.
    FragSmDiagnosis.showChangePk((FragSmDiagnosis) state[0], (View) state[1], (List) state[2], (JoinPoint) state[3]);
    return null;
  }
}
