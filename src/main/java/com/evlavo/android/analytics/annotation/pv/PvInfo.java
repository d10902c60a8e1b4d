package com.evlavo.android.analytics.annotation.pv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A page's page-view record: its name, class name, page id and level in the page tree, read by
 * the analytics when the page is shown.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PvInfo {
    String name() default "";

    String className() default "";

    String pageId() default "";

    String level() default "";
}
