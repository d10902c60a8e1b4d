/*
 * Wraps methods and constructors annotated directly with TimeAnnotation in around advice that runs
 * the call and returns its result unchanged. Any Exception is printed and rethrown to the caller.
 * A static initializer creates the single instance, and getInstance throws NoAspectBoundException
 * carrying the init error when none exists.
 */
package com.evlavo.annotation.aop;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class TimeTrace {
	public static TimeTrace INSTANCE;
	static {
		try {
            init();
		} catch (Throwable e) {
			initError = e;
		}
	}
	public static TimeTrace getInstance() {
		if (INSTANCE == null)
			throw new NoAspectBoundException("com.evlavo.annotation.aop.TimeTrace", initError);
		return INSTANCE;
	}
	public static boolean isInitialized() {
		return INSTANCE != null;
	}
	private static void init() {
        INSTANCE = new TimeTrace();
	}
	private static Throwable initError;
	@Pointcut("execution(@com.evlavo.annotation.aop.TimeAnnotation * *(..))")
	public void methodAnnotated() {
	}

	@Pointcut("execution(@com.evlavo.annotation.aop.TimeAnnotation *.new(..))")
	public void constructorAnnotated() {
	}

	/**
	 * Unlike ExceptionTrace there is no type-level pointcut, matching TimeAnnotation's method and
	 * constructor targets.
	 */
	@Around("methodAnnotated() || constructorAnnotated()")
	public Object measureTime(ProceedingJoinPoint e) throws Throwable {
		// Stays null until the proceed call returns; an Exception it throws is printed and rethrown.
		Object result = null;
		try {
			long startNanos = System.nanoTime();
			Signature methodSignature = e.getSignature();
			String className = methodSignature.getDeclaringType().getSimpleName();
			String methodName = methodSignature.getName();
			result = e.proceed();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Rethrowing keeps the caller's failure intact; Errors skip this catch entirely.
			throw ex;
		}
		return result;
	}
}
