/*
 * Closure for HolderHomeSchool.bindDataBody: state holds the holder, an untyped List and the
 * JoinPoint; run passes them on in that order and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeSchoolListCall extends AroundClosure {

    public HolderHomeSchoolListCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeSchool.bindDataBody((HolderHomeSchool) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
