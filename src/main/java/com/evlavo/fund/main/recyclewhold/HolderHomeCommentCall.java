/*
 * Around-closure for HolderHomeComment.doBindData: run casts state slots 0 to 2 to holder,
 * HomeComment and JoinPoint and returns null, so the creating call must pack the array in exactly
 * that order.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeComment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeCommentCall extends AroundClosure {

    public HolderHomeCommentCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeComment.doBindData((HolderHomeComment) state[0], (HomeComment) state[1], (JoinPoint) state[2]);
        return null;
    }
}
