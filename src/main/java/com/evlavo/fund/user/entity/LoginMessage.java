package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 登录返回: the account a password or SMS-code login opened. loginState "1" is a login; nowdate is the
 * server time (yyyy-MM-dd HH:mm:ss). An SMS-code login also says what it did (operationState "1": the
 * account was opened by this login, "2": an existing account logged in) and whether the trade account is
 * open (openState "1").
 */
public class LoginMessage extends AbsBody {

    private String loginState;
    private String hboneNo;
    private String nowdate;
    private String operationState;
    private String openState;

    public String getLoginState() {
        return loginState;
    }

    public String getHboneNo() {
        return hboneNo;
    }

    public String getNowdate() {
        return nowdate;
    }

    public String getOperationState() {
        return operationState;
    }

    public String getOpenState() {
        return openState;
    }

    @Override
    public String toString() {
        return "LoginMessage{loginState='" + loginState + "', hboneNo='" + hboneNo + "', nowdate='" + nowdate
                + "', operationState='" + operationState + "', openState='" + openState + "'}";
    }
}
