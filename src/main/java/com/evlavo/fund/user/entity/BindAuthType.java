package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 绑卡/鉴权结果: the card's verify and identify states and, while not verified, the verify way the
 * server asks for (vefyType 2 B2C, 3 small payment, 7 quick, 8 direct bank page with directParam).
 */
public class BindAuthType extends AbsBody {
    private String cardVrfyStat;//验卡状态
    private String cardIdentifyStat;//鉴权状态
    private String vefyType;//验证方式
    private String channelId;//渠道
    private String appContractNo;//协议号
    private PaySignResult.DirectParam directParam;

    public String getCardVrfyStat() {
        return cardVrfyStat;
    }

    public String getCardIdentifyStat() {
        return cardIdentifyStat;
    }

    public String getVefyType() {
        return vefyType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAppContractNo() {
        return appContractNo;
    }

    public PaySignResult.DirectParam getDirectParam() {
        return directParam;
    }
}
