package com.evlavo.annotation.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose exceptions are caught: the listed arguments are reported with the failure
 * (at most once an interval, in ms) and the method returns the value that retrunValue names.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ExecuteExceptionWith {
    int[] thoughtArgs() default {};

    String retrunValue() default ReturnValSet.VOID_STR;

    long interval() default 0L;
}
