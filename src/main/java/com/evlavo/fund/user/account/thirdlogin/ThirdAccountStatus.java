/*
 * Holds one third-party binding as strings; isBind reads only bindStatus, treating "1" as bound
 * and anything else, null included, as unbound.
 */
package com.evlavo.fund.user.account.thirdlogin;

import com.evlavo.lib.utils.StringUtils;

/**
 * desc:  第三方绑定信息
 *
 **/
public class ThirdAccountStatus {
    //外部系统类型:2-微信
    public String outerSysType;
    //外部系统账户
    public String outerAcct;
    //是否绑定状态1-绑定，0-无绑定
    public String bindStatus;

    public boolean isBind() {
        return StringUtils.isEqual((Object) "1", (Object) bindStatus);
    }
}
