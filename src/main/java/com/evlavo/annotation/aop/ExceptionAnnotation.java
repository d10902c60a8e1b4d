package com.evlavo.annotation.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 标记需要捕获并上报异常的类型、方法或构造器 **/
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface ExceptionAnnotation {

    /** Whether the report carries the exception's details. */
    boolean detailBack() default false;

    /** The tag the report is filed under. */
    String tag() default "";
}
