/*
 * Annotation for methods and constructors with the same members as the type-level check
 * annotation: version, level, name, priority defaulting to 1, check items and description.
 */
package com.jg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.CLASS)
public @interface JgMethodChecked {
    int version();
    int level();
    String name();
    int priority() default 1;
    CheckItem[] methods();
    String description();
}
