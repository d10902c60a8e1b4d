/*
 * Response body listing the user's favorite funds, each entry holding the jjdm and jjjc strings.
 */
package com.evlavo.fund.common.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class UserfavoriteModel extends AbsNormalBody {
    public List<UserFavoriteData> dataList;

    /**
     * 基金自选数据
     */
    public class UserFavoriteData {
        public String jjdm;
        public String jjjc;
    }
}
