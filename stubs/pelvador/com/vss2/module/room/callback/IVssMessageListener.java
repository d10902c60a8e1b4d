/*
 * Stand-in for the vss2 room message listener (not in the tree, not served).
 */
package pelvador.com.vss2.module.room.callback;

public interface IVssMessageListener {
    void onMessage(String msg);
}
