/*
 * AspectJ around closure that replays AdpHomeRecycleViewChoice.bindStrategyList from the state
 * array saved at construction: slot 0 holds the adapter, 1 the ViewHolder, 2 a boxed int unboxed
 * by Conversions.intValue, and 3 the JoinPoint. run ignores its argument and returns null.
 */
package com.evlavo.fund.choice.adp;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ChoiceRecycleClosureB extends AroundClosure {
  public ChoiceRecycleClosureB(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    AdpHomeRecycleViewChoice.bindStrategyList((AdpHomeRecycleViewChoice)arrayOfObject[0], (RecyclerView.ViewHolder)arrayOfObject[1], Conversions.intValue(arrayOfObject[2]), (JoinPoint)arrayOfObject[3]);
    return null;
  }
}
