/*
 * Server-side switches saying which access checks apply to this user. TradeAccessChecker treats a
 * check as required only when its field equals "1", so any other value turns that check off.
 */
package com.evlavo.fund.user.account.access;

public class CmsParamsBean {
    /**
     * ccmsIdValidityFlag : 1
     * ccmsIdImageUploadStatus : 1
     * ccmsCustInfoCompleteStat : 1
     */

    /**
     * 是否需要校验用户证件的有效期
     *
     * <pre>
     *     1-需要校验
     * </pre>
     */
    public String ccmsIdValidityFlag;
    /**
     * 是否需要校验用户是否上传了证件
     *
     * <pre>
     *     1-需要校验
     * </pre>
     */
    public String ccmsIdImageUploadStatus;
    /**
     * 是否需要校验用户信息
     *
     * <pre>
     *     1-需要校验
     * </pre>
     */
    public String ccmsCustInfoCompleteStat;

    @Override
    public String toString() {
        // Included in the log line written when a check starts, through the enclosing
        // TradeAccessBean's toString.
        return "CmsParamsBean{" +
                "ccmsIdValidityFlag='" + ccmsIdValidityFlag + '\'' +
                ", ccmsIdImageUploadStatus='" + ccmsIdImageUploadStatus + '\'' +
                ", ccmsCustInfoCompleteStat='" + ccmsCustInfoCompleteStat + '\'' +
                '}';
    }
}
