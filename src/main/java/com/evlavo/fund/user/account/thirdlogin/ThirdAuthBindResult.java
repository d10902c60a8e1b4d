/*
 * Response body for a third-party bind, carrying string flags, an account number and the server
 * time.
 */
package com.evlavo.fund.user.account.thirdlogin;

import com.evlavo.fund.net.entity.common.AbsBody;

public class ThirdAuthBindResult extends AbsBody {
    //是否新用户
    public String whetherNewCust;
    //绑定是否成功
    public String success;
    //HBONE账号
    public String hboneNo;
    //当前报文时间
    public String nowDate;
}
