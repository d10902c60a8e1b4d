package com.evlavo.fund.net.http;

/**
 * What a request sends: form or query parameters, a JSON body, raw bytes or a file.
 */
public enum RequestContentType {
    NORMAL,
    JSON,
    BYTES,
    FILE
}
