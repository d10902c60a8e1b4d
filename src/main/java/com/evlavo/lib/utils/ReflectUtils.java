package com.evlavo.lib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Calls and fields reached by name, for optional libraries and private fields of framework views.
 */
public class ReflectUtils {

    /** Calls the static method of the named class; null when the class or method is not there. */
    public static Object invoke(String className, String methodName, Object[] args, Class<?>[] types) {
        try {
            Method m = Class.forName(className).getMethod(methodName, types);
            return m.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }

    /** Sets the field the class declares on the target; false when it cannot. */
    public static boolean setField(Class<?> clazz, String name, Object target, Object value) {
        try {
            Field f = clazz.getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
