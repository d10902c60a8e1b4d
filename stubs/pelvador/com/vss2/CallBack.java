/*
 * Stand-in for the live-broadcast SDK's vss2 result callback (pelvador.com.vss2, not in the tree, not served).
 */
package pelvador.com.vss2;

public interface CallBack<T> {
    void onSuccess(T data);

    void onError(int code, String msg);
}
