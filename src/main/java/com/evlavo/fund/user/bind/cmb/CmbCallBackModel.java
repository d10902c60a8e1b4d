/*
 * Carries the account and status fields returned after an external card-binding jump. Its helpers
 * test the two status strings against the codes listed in the field comments.
 */
package com.evlavo.fund.user.bind.cmb;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.StringUtils;

/**
 * 招行app绑卡跳转返回参数实体类
 */
public class CmbCallBackModel extends AbsBody {
    /**
     * No method in this class reads this flag; it is filled elsewhere.
     */
    public boolean isSuccess;

    //	bankAcct     --银行账号
    //	bankName     --银行名称
    //	bankCode     --银行编号
    //	vrfyCardStat --卡验证状态【1-验证成功】
    //	authState    --签约状态【00-成功，01-失败】
    public String bankAcct;
    public String bankName;
    public String bankCode;
    public String vrfyCardStat;
    public String authState;


    public boolean isVrfyCardStateSuccess() {
        return StringUtils.isEqual((Object) "1", (Object) vrfyCardStat);
    }

    public boolean isAuthStateSuccess() {
        return StringUtils.isEqual((Object) "00", (Object) authState);
    }

    /**
     * An authState that is neither "00" nor "01" makes both this check and isAuthStateSuccess
     * false.
     */
    public boolean isAuthStateFailed() {
        return StringUtils.isEqual((Object) "01", (Object) authState);
    }
}
