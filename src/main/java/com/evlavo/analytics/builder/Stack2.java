/*
 * Defines the stack operations, including positional get, that FixedLengthStack implements.
 */
package com.evlavo.analytics.builder;

/**
 * 栈
 */
public interface Stack2<E> {
    boolean isEmpty();

    E pop();

    E get(int index);

    void push(E item);

    int size();
}
