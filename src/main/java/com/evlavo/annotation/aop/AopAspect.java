package com.evlavo.annotation.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;

/**
 * An around advice that the woven methods call through their closures (see Advice).
 */
@Aspect
public class AopAspect {

    private static final AopAspect INSTANCE = new AopAspect();

    public static AopAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        return Advice.proceed(joinPoint);
    }
}
