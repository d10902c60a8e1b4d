package com.evlavo.http.okhttp3;

/**
 * The connection a call runs on (null for application interceptors).
 */
public interface Connection {

    okhttp3.Protocol protocol();
}
