package com.jg;

/**
 * One checked item of a JgClassChecked or JgMethodChecked mark; the marks name no member of it.
 */
public @interface CheckItem {
}
