/*
 * Around-advice closure that, when run, takes the decoration, Rect, child View, RecyclerView,
 * RecyclerView.State and JoinPoint stored in its state array in that order, passes them to
 * HomeSpaceDecoration.applyItemOffsets, ignores run's own args and returns null.
 */
package com.evlavo.fund.main.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeSpaceDecorationClosure extends AroundClosure {
    public HomeSpaceDecorationClosure(Object[] constructorArgs) {
        super(constructorArgs);
    }
    @Override
    public Object run(Object[] args) {
        HomeSpaceDecoration.applyItemOffsets((HomeSpaceDecoration) state[0],
                (Rect) state[1], (View) state[2],
                (RecyclerView) state[3], (RecyclerView.State) state[4],
                (JoinPoint)state[5]);
        return null;
    }
}
