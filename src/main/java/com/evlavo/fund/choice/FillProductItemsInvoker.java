/*
 * Runs FragTbChoice.fillProductItems as an AspectJ around closure. run takes the fragment, the
 * holding entity, the HomeChoice and the JoinPoint from the state array, in that order, and
 * returns null.
 */
package com.evlavo.fund.choice;

import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.fund.entity.main.HomeZjRobotHoldEntitiy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FillProductItemsInvoker extends AroundClosure {
  public FillProductItemsInvoker(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    FragTbChoice.fillProductItems((FragTbChoice) state[0], (HomeZjRobotHoldEntitiy) state[1], (HomeChoice) state[2], (JoinPoint) state[3]);
    return null;
  }
}
