/*
 * An AspectJ around closure whose run ignores its argument, passes state entry 0 (the layout) and
 * entry 1 (the join point) to AutoSpeedFrameLayout.dispatchAroundBody, and returns null.
 */
package com.evlavo.fund.base.widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoSpeedFrameLayoutUpdater  extends  AroundClosure{
	 public  AutoSpeedFrameLayoutUpdater (Object[] paramVarArgs){
		super (paramVarArgs);
	}

	
	@Override
	 public  Object run (Object[] paramVarArgs){
	    Object[] objectArr = this .state;
	     AutoSpeedFrameLayout.dispatchAroundBody(( AutoSpeedFrameLayout ) objectArr[ 0 ], ( JoinPoint ) objectArr[ 1 ]);
	    return null ;
	}
}
