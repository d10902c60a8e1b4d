/*
 * Lazy singleton access: the shared requester is created when getRequester first loads Holder.
 */
package com.evlavo.permission;

public class PermissionManager {
    public static class Holder {
        private static final PermissionRequester INSTANCE = new PermissionRequesterImpl();
    }

    public static PermissionRequester getRequester() {
        return PermissionManager.Holder.INSTANCE;
    }
}
