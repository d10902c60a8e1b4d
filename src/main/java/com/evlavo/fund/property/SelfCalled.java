package com.evlavo.fund.property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method for the build's call tracing (woven in the original build); it changes nothing at run time. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SelfCalled {
}
