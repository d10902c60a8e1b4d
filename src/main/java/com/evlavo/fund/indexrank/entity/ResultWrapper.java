/*
 * Result of one request: success is set, then data on success or error on failure, as
 * RankIndexSourceImpl fills it.
 */
package com.evlavo.fund.indexrank.entity;

import com.evlavo.fund.net.error.WrapException;

/**
 * 请求成功失败
 *
 */
public class ResultWrapper<T> {
    public boolean success;
    public T data;
    public WrapException error;
}
