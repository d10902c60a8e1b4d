package com.evlavo.annotation.aop;

/**
 * What a method marked with ExecuteExceptionWith returns when it fails.
 */
public final class ReturnValSet {
    /** Nothing (a void method). */
    public static final String VOID_STR = "void";
    /** An empty value of the return type. */
    public static final String EMPTY_STR = "empty";

    private ReturnValSet() {
    }
}
