package com.evlavo.fund.user.account.thirdlogin;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * desc: 免登录
 * <br/>
 **/
public class ThirdAuthLoginResult extends AbsBody {
    //手机号
    public String mobile;
    //证件号码
    public String idNo;
    //证件类型
    public String idType;
    //登录是否成功
    public String success;
    //HBONE账号
    public String hboneNo;
    //当前报文时间（格式yyyy-MM-dd HH:mm:ss）
    public String nowDate;
    /**
     * Not read by the login flow in WeChatAuthPresenter.
     */
    public String invstType;

}
