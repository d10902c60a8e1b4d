/*
 * Wraps each method and constructor that carries ExceptionAnnotation, or is declared in a type
 * that carries it, in around advice. Any Exception from the call is printed and reported through
 * the log-upload reporter under a "Class-member" key with the exception text, then swallowed, so
 * the call returns null. A static initializer builds the one instance, and getInstance or aspectOf
 * hand it out or throw NoAspectBoundException.
 */
package com.evlavo.annotation.aop;

import com.evlavo.fund.logupload.LogUploadProviders;
import com.evlavo.fund.logupload.provider.LogReporter2;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 捕获被 ExceptionAnnotation 标记的方法和构造器中的异常并上报
 */
@Aspect
public class ExceptionTrace {
	/**
	 * Set once by the static initializer; it stays null if init throws, which getInstance and
	 * isInitialized test.
	 */
	public static ExceptionTrace INSTANCE;
	static {
		try {
            init();
		} catch (Throwable e) {
			// Kept so getInstance can attach the failure as the cause of NoAspectBoundException.
			initError = e;
		}
	}
	public static ExceptionTrace getInstance() {
		if (INSTANCE == null)
			throw new NoAspectBoundException("com.evlavo.annotation.aop.ExceptionTrace", initError);
		return INSTANCE;
	}
	public static ExceptionTrace aspectOf() {
		return getInstance();
	}
	public static boolean isInitialized() {
		return INSTANCE != null;
	}
	private static void init() {
        INSTANCE = new ExceptionTrace();
	}
	private static Throwable initError;
	/**
	 * All types that are annotated with @ExceptionAnnotation
	 */
	@Pointcut("within(@com.evlavo.annotation.aop.ExceptionAnnotation *)")
	public void withinAnnotatedClass() {
	}
	/**
	 * All methods inside a type annotated with @ExceptionAnnotation
	 */
	@Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
	public void methodInsideAnnotatedType() {
	}
	/**
	 * All constructors in a type annotated with @ExceptionAnnotation
	 */
	@Pointcut("execution(!synthetic *.new(..)) && withinAnnotatedClass()")
	public void constructorInsideAnnotatedType() {
	}
	/**
	 * All method annotated with @ExceptionAnnotation
	 */
	@Pointcut("execution(@com.evlavo.annotation.aop.ExceptionAnnotation * *(..)) || methodInsideAnnotatedType()")
	public void method() {
	}
	/**
	 * All constructors annotated with @ExceptionAnnotation
	 */
	@Pointcut("execution(@com.evlavo.annotation.aop.ExceptionAnnotation *.new(..)) || constructorInsideAnnotatedType()")
	public void constructor() {
	}

	/**
	 * Synthetic members are left out only in the type-level pointcuts, not in the
	 * direct-annotation ones.
	 */
	@Around("method() || constructor()")
	public Object traceExceptions(ProceedingJoinPoint e) throws Throwable {
		Object result = null;
		// Declared outside the try so the catch can build the report key, e.g. method load in
		// class Foo gives "Foo-load".
		String className = null;
		String name = null;
		try {
			Signature methodSignature = e.getSignature();
			className = methodSignature.getDeclaringType().getSimpleName();
			name = methodSignature.getName();
			result = e.proceed();
		} catch (Exception ex) {
			ex.printStackTrace();
			LogUploadProviders.getReporterProvider().report(className + "-" + name, ex.toString(), "", LogReporter2.AppCatchType.APPCATCH.getValue());
		}
		return result;
	}

	/**
	 * Same behaviour as traceExceptions, which it calls directly.
	 */
	public Object aroundMethod(ProceedingJoinPoint e) throws Throwable {
		return traceExceptions(e);
	}
}
