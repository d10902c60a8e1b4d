/*
 * Around-advice closure for isRepeatUrl. It reads the instance, the request list, the url and the
 * join point from its state in the wrapper's order and boxes the boolean that isRepeatUrlBody
 * returns.
 */
package com.evlavo.fund.base.frag.repository;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

public class RepeatUrlClosure extends AroundClosure {
  public RepeatUrlClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.booleanObject(RepositoryImpl.isRepeatUrlBody((RepositoryImpl)state[0], (List)state[1], (String)state[2], (JoinPoint)state[3]));
  }
}
