package com.evlavo.fund.user.account.thirdlogin;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * desc:绑定/解绑返回结果
 * <br/>
 **/
public class ThirdAuthBindUnBindResult extends AbsBody {
    //绑定是否成功
    public String success;
    //HBONE账号
    public String hboneNo;
    //当前报文时间
    public String nowDate;
}
