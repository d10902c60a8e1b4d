package com.evlavo.annotation.aop;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The around advice of the method aspects: runs the body; an exception it throws is printed and
 * the call returns null, so one failing view or chart step does not end the screen.
 */
final class Advice {

    private Advice() {
    }

    static Object proceed(ProceedingJoinPoint joinPoint) throws Throwable {
        try {
            return joinPoint.proceed();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
