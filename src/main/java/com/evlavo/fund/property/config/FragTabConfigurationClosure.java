/*
 * Holds the arguments of an intercepted call as an AspectJ around closure and, when run, passes
 * them to FragTabConfiguration.handleReceiveBroadcast, returning its boolean result boxed.
 */
package com.evlavo.fund.property.config;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FragTabConfigurationClosure extends AroundClosure {

public FragTabConfigurationClosure(Object[] args) {
  super(args);
}

@Override
public Object run(Object[] args) {
  Object[] state = this.state;
  Object iStartRefreshSkin = state[0];
  Object iDispatchTouchEvent = state[1];
  Object bundle = state[2];
  Object proceedingJoinPoint = state[3];
  // The state slots are read by position: target fragment, an int that is unboxed, the Bundle,
  // then the join point; reordering them breaks the call.
  return Conversions.booleanObject(
      FragTabConfiguration.handleReceiveBroadcast(
          (FragTabConfiguration) iStartRefreshSkin,
          Conversions.intValue(iDispatchTouchEvent),
          (Bundle) bundle,
          (JoinPoint) proceedingJoinPoint));
}
}
