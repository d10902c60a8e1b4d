/*
 * Lists the ways a request body can be sent: normal, JSON, bytes or file.
 */
package com.evlavo.fund.net.http;

public enum PostMode {
    NORMAL,
    /**
     * 发送json流
     */
    JSON,
    /**
     * 发送流
     */
    BYTES,
    /**
     * 上传文件
     */
    FILE;

}
