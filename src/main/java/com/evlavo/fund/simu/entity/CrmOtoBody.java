package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * The one-to-one advisory room replies: the call SDK's token (getSdkTokenModel) and whether an unhandled request exists (queryExistUnHandleModel).
 */
public class CrmOtoBody extends AbsNormalBody {
    private UnHandleModel queryExistUnHandleModel;
    private SdkTokenModel getSdkTokenModel;

    public UnHandleModel getQueryExistUnHandleModel() {
        return queryExistUnHandleModel;
    }

    public SdkTokenModel getGetSdkTokenModel() {
        return getSdkTokenModel;
    }

    /** existUnHandle is "1" when a request waits to be handled. */
    public static class UnHandleModel {
        private String existUnHandle;

        public String getExistUnHandle() {
            return existUnHandle;
        }
    }

    /** The call SDK's token and the channel user name. */
    public static class SdkTokenModel {
        private String token;
        private String userName;

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }
    }
}
