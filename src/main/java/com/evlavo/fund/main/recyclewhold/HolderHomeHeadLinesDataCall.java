/*
 * Around-closure for HolderHomeHeadLines.applyBindData: run casts state slot 0 to the holder, slot
 * 1 to HomeHeadLines and slot 2 to JoinPoint, calls the body and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeHeadLines;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeHeadLinesDataCall extends AroundClosure {

    public HolderHomeHeadLinesDataCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeHeadLines.applyBindData((HolderHomeHeadLines) state[0], (HomeHeadLines) state[1], (JoinPoint) state[2]);
        return null;
    }
}
