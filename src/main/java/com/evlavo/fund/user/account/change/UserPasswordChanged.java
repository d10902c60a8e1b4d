/*
 * Holds the response body of the password-change query. Only the exact string "1" counts as
 * changed.
 */
package com.evlavo.fund.user.account.change;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.StringUtils;

public class UserPasswordChanged extends AbsBody {
    /**
     * 是否修改过登录密码，1：已修改
     */
    public String ismodifyloginpassword;

    public boolean isChanged() {
        return StringUtils.isEqual("1", ismodifyloginpassword);
    }
}
