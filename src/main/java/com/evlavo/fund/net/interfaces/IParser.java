/*
 * Parses a response stream into the requested type, with the request at hand, and reports failure
 * as WrapException.
 */
package com.evlavo.fund.net.interfaces;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.http.okhttp3.Request;

import java.io.InputStream;
import java.lang.reflect.Type;

/**
 *  面向对象的Parse
 */
public interface IParser<T> {

    T parser(Request req, InputStream ins, Type retType) throws WrapException;

}
