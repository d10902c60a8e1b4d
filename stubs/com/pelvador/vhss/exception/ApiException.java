/*
 * Stand-in for the live-broadcast SDK's vhss request error (com.pelvador.vhss.exception, not in the tree, not
 * served): a code and a message.
 */
package com.pelvador.vhss.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
