/*
 * Around-closure for HolderHomeComment.selectTabImpl: state holds holder, HomeComment, a boxed int
 * and the JoinPoint. Conversions.intValue unboxes the third slot before the call, and run returns
 * null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeComment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HolderHomeCommentExtraCall extends AroundClosure {

    public HolderHomeCommentExtraCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeComment.selectTabImpl((HolderHomeComment) state[0], (HomeComment) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
