package com.evlavo.annotation.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;

/**
 * An around advice that the woven methods call through their closures (see Advice).
 */
@Aspect
public class AnnotationAspect {

    private static final AnnotationAspect INSTANCE = new AnnotationAspect();

    public static AnnotationAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        return Advice.proceed(joinPoint);
    }
}
