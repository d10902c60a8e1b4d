/*
 * The user's access status from the anti-money-laundering request, paired with the switches in
 * ccmsParamBean. Each status field counts as satisfied only when it equals "1". Each check
 * compares one status here with the matching switch in ccmsParamBean.
 */
package com.evlavo.fund.user.account.access;

public class TradeAccessBean {

    /**
     * idValidityFlag : 1
     * custInfoCompleteStat : 1
     * idImageUploadStatus : 1
     * ccmsParamBean : {"ccmsIdValidityFlag":"1","ccmsIdImageUploadStatus":"1","ccmsCustInfoCompleteStat":"1"}
     */

    /**
     * 证件是否过期
     *
     * <pre>
     *     1-证件没过期
     *     其他-证件已过期
     * </pre>
     */
    public String idValidityFlag;
    /**
     * 用户信息是否完善
     *
     * <pre>
     *     1-已完善
     *     2-未完善
     * </pre>
     */
    public String custInfoCompleteStat;
    /**
     * 用户证件是否上传
     *
     * <pre>
     *     1-已上传
     *     2-未上传
     * </pre>
     */
    public String idImageUploadStatus;

    /**
     * When this is null, TradeAccessChecker runs no checks and passes, because every requirement
     * flag is read from here.
     */
    public CmsParamsBean ccmsParamBean;

    @Override
    public String toString() {
        // Logged in full when a check run starts.
        return "TradeAccessBean{" +
                "idValidityFlag='" + idValidityFlag + '\'' +
                ", custInfoCompleteStat='" + custInfoCompleteStat + '\'' +
                ", idImageUploadStatus='" + idImageUploadStatus + '\'' +
                ", ccmsParamBean=" + ccmsParamBean +
                '}';
    }
}
