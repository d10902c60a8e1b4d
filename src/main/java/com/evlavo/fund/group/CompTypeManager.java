/*
 * Caches one asset composition type for the logged-in user in a single instance that is created on
 * first getInstance call. reloadCompType clears the cache when no user is logged in; otherwise it
 * fires an asynchronous request whose callback stores the reply. getCompType clears the cache on
 * read after logout, so callers never see a value from a previous session.
 */
package com.evlavo.fund.group;

import com.evlavo.fund.base.FundApp;
import com.evlavo.wireless.entity.protobuf.AssetCompTypeProto;
import com.evlavo.fund.user.UserCache;

/**
 *  缓存当前登录用户的资产组合类型
 */
public class CompTypeManager {
    private AssetCompTypeProto.AssetCompType compType;

    public void reloadCompType() {
        if (!UserCache.getCurrentUser().isLogined()) {
            this.compType = null;
            return;
        }
        // The field changes only when the request succeeds with non-null data, so a failed or
        // empty reply keeps whatever value was cached before.
        new PropertyListLoader(FundApp.getApp(), result -> {
            if (result.isSuccess()) {
                if (result.mData != null) {
                    this.compType = (AssetCompTypeProto.AssetCompType) result.mData;
                }
            }
        }).requestByType(3, null);
    }



    public AssetCompTypeProto.AssetCompType getCompType() {
        if (!UserCache.getCurrentUser().isLogined()) {
            this.compType = null;
        }
        return compType;
    }

    public void setCompType(AssetCompTypeProto.AssetCompType compType) {
        this.compType = compType;
    }


    public static CompTypeManager getInstance() {
        return CompTypeManager.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final CompTypeManager INSTANCE = new CompTypeManager();
    }

    private CompTypeManager() {

    }
}
