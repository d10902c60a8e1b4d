/*
 * Carries a FragGroupOptionalEdit, a Bundle and a JoinPoint as AspectJ closure state; run ignores
 * its own argument, passes them to handleGroupEdit and returns null.
 */
package com.evlavo.fund.optional;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupOptionalEditAdvice extends AroundClosure {
    public GroupOptionalEditAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FragGroupOptionalEdit.handleGroupEdit((FragGroupOptionalEdit) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
