package com.evlavo.annotation.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;

/**
 * An around advice that the woven methods call through their closures (see Advice).
 */
@Aspect
public class InvokeAspect {

    private static final InvokeAspect INSTANCE = new InvokeAspect();

    public static InvokeAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundInvoke(ProceedingJoinPoint joinPoint) throws Throwable {
        return Advice.proceed(joinPoint);
    }
}
