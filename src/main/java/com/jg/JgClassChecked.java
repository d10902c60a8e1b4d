/*
 * Annotation for types that holds a version, level, name, check items and description, with a
 * priority that defaults to 1. It is kept in class files but cannot be read by reflection at
 * runtime.
 */
package com.jg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface JgClassChecked {
    int version();
    int level();
    String name();
    int priority() default 1;
    CheckItem[] methods();
    String description();
}
