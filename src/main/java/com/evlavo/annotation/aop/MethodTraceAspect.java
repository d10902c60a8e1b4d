package com.evlavo.annotation.aop;

import org.aspectj.lang.annotation.Aspect;

/**
 * MethodAspect under the name the method-trace closures call.
 */
@Aspect
public class MethodTraceAspect extends MethodAspect {

    private static final MethodTraceAspect INSTANCE = new MethodTraceAspect();

    public static MethodTraceAspect aspectOf() {
        return INSTANCE;
    }
}
