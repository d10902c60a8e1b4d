/*
 * Stand-in for the udesk SDK's chat page contract (cn.udesk.presenter, not served): what a chat presenter asks of
 * the page.
 */
package cn.udesk.presenter;

import android.content.Context;

import udesk.core.model.MessageInfo;

public interface IChatActivityView {
    Context getContext();

    /** A sent message's state: 1 delivered, 3 failed. */
    void changeImState(String msgId, int state);

    void addMessage(MessageInfo message);
}
