/*
 * Stand-in for the live-broadcast SDK's vss2 request error (pelvador.com.vss2.utils.exception, not in the tree, not
 * served): a code and a message.
 */
package pelvador.com.vss2.utils.exception;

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
