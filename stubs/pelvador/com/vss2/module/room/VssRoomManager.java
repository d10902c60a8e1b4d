/*
 * Stand-in for the vss2 room manager (not in the tree, not served; the tree's RoomPresenter is its networking
 * half and stays out). Nothing enters a room here: the stand-in backend serves webinars without a vss token, so
 * the watch facades take the Flash classes and enter stays false.
 */
package pelvador.com.vss2.module.room;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.callback.IVssMessageListener;

public class VssRoomManager {
    public static boolean enter = false;
    private static final VssRoomManager INSTANCE = new VssRoomManager();
    private ResponseRoomInfo roomInfo;
    private IVssMessageListener messageListener;

    public static VssRoomManager getInstance() {
        return INSTANCE;
    }

    public ResponseRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setVssMessageListener(IVssMessageListener listener) {
        this.messageListener = listener;
    }

    public void sendMsg(String msg, String type, CallBack callBack) {
        if (callBack != null) {
            callBack.onError(-1, "NO enter room");
        }
    }

    public static void leaveRoom() {
        enter = false;
        INSTANCE.roomInfo = null;
        INSTANCE.messageListener = null;
    }
}
