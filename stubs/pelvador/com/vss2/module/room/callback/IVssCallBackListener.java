/*
 * Stand-in for the vss2 room connection listener (not in the tree, not served).
 */
package pelvador.com.vss2.module.room.callback;

import com.pelvador.message.ConnectServer;

public interface IVssCallBackListener {
    void onStateChanged(ConnectServer.State state, int code);

    void onError(int code, String msg);
}
