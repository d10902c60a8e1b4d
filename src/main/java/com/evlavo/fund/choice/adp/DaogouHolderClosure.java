/*
 * AspectJ around closure that replays AdpHomeRecycleViewChoice.HolderHomeDaogou.bindInvestment
 * from the state array saved at construction: slot 0 holds the holder, 1 the HomeDgrk, and 2 the
 * JoinPoint. run ignores its argument and returns null.
 */
package com.evlavo.fund.choice.adp;

import com.evlavo.fund.main.model.HomeDgrk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DaogouHolderClosure extends AroundClosure {
  public DaogouHolderClosure(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    AdpHomeRecycleViewChoice.HolderHomeDaogou.bindInvestment((AdpHomeRecycleViewChoice.HolderHomeDaogou)arrayOfObject[0], (HomeDgrk)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
