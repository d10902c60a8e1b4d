package com.evlavo.annotation.aop;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice for woven method calls: runs the method body the join point carries.
 */
public class InvokeAspect {
    private static final InvokeAspect INSTANCE = new InvokeAspect();

    public static InvokeAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundInvoke(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
