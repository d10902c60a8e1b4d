package com.evlavo.annotation.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;

/**
 * An around advice that the woven methods call through their closures (see Advice).
 */
@Aspect
public class AopMethodTemplet {

    private static final AopMethodTemplet INSTANCE = new AopMethodTemplet();

    public static AopMethodTemplet aspectOf() {
        return INSTANCE;
    }

    public Object convert(ProceedingJoinPoint joinPoint) throws Throwable {
        return Advice.proceed(joinPoint);
    }
}
