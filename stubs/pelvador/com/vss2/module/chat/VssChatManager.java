/*
 * Stand-in for the vss2 chat history (not in the tree, not served): no room is entered, so the history is empty.
 */
package pelvador.com.vss2.module.chat;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;

public class VssChatManager {
    private static final VssChatManager INSTANCE = new VssChatManager();

    public static VssChatManager getInstance() {
        return INSTANCE;
    }

    public void chatLists(String top, String num, String anchor, CallBack<List<ResponseChatInfo>> callBack) {
        if (callBack != null) {
            callBack.onSuccess(new ArrayList<ResponseChatInfo>());
        }
    }
}
