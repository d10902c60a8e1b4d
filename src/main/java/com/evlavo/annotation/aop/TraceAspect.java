package com.evlavo.annotation.aop;

import org.aspectj.lang.annotation.Aspect;

/**
 * MethodAspect under the name the tracing closures call.
 */
@Aspect
public class TraceAspect extends MethodAspect {

    private static final TraceAspect INSTANCE = new TraceAspect();

    public static TraceAspect aspectOf() {
        return INSTANCE;
    }
}
