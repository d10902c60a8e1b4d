/*
 * Maps integer provider types to login handlers in a SparseArray. The WeChat handler is registered
 * under WECHAT_TYPE when the class loads. Lookups and registrations are synchronized on the class.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.util.SparseArray;

public class ThirdLoginRegistry {

    public static final int WECHAT_TYPE = 0;

    private static final SparseArray<ThirdLoginHandler<?>> handlers = new SparseArray<>();

    static {
        handlers.put(WECHAT_TYPE, new WeChatLoginHandler());
    }

    public static synchronized <T> ThirdLoginHandler<T> getHandler(int type) {
        if (handlers.size() <= 0) {
            return null;
        }
        // The cast is unchecked, so the caller's T must match the stored handler. A type that was
        // never registered gives null.
        return (ThirdLoginHandler<T>) handlers.get(type);
    }

    /**
     * Refuses to replace a type that is already present and returns false in that case.
     */
    static synchronized boolean registerHandler(int type, ThirdLoginHandler handler) {
        if (handlers.get(type) != null) {
            return false;
        }
        handlers.put(type, handler);
        return true;
    }
}
