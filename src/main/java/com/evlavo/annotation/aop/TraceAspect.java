package com.evlavo.annotation.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;

/**
 * An around advice that the woven methods call through their closures (see Advice).
 */
@Aspect
public class TraceAspect {

    private static final TraceAspect INSTANCE = new TraceAspect();

    public static TraceAspect aspectOf() {
        return INSTANCE;
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        return Advice.proceed(joinPoint);
    }

    public Object aroundExecution(ProceedingJoinPoint joinPoint) throws Throwable {
        return Advice.proceed(joinPoint);
    }

    public Object aroundMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        return Advice.proceed(joinPoint);
    }
}
