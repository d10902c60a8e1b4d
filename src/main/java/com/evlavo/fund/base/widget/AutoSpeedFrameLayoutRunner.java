/*
 * An AspectJ around closure whose run ignores its argument and passes its stored state to
 * AutoSpeedFrameLayout.bindAroundBody, returning that result; the state order is the layout, the
 * view, the page draw listener, then the join point.
 */
package com.evlavo.fund.base.widget;

import android.view.View;

import com.evlavo.fund.base.frag.AbsPagePerformanceFrag;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoSpeedFrameLayoutRunner extends  AroundClosure{
	 public  AutoSpeedFrameLayoutRunner (Object[] paramVarArgs){
		super (paramVarArgs);
	}

	
	@Override
	 public  Object run (Object[] paramVarArgs){
	    Object[] objectArr = this .state;
	    return AutoSpeedFrameLayout.bindAroundBody(( AutoSpeedFrameLayout ) objectArr[ 0 ], ( View ) objectArr[ 1 ],
		     ((  AbsPagePerformanceFrag .PageDrawListener ) objectArr[ 2 ]), ( JoinPoint ) objectArr[ 3 ]);
	}
}
