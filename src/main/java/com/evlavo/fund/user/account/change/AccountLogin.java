/*
 * Holds the data for one saved login: two identifiers, a card type code and the login time in
 * milliseconds. The presenter checks that time against System.currentTimeMillis to decide whether
 * the saved login has expired.
 */
package com.evlavo.fund.user.account.change;

public class AccountLogin {
    public String hboneNo;
    // 用户Id
    public String userId;
    // 证件类型代码
    public String userType;
    // 记录登录的时间戳
    public long timStampLogin;

    public AccountLogin(String hboneNo, String userId, String userType, long timStampLogin) {
        this.hboneNo = hboneNo;
        this.userId = userId;
        this.userType = userType;
        this.timStampLogin = timStampLogin;
    }

    /**
     * Leaves the strings null and the timestamp at zero, and the presenter's 30-day check treats a
     * zero timestamp as expired.
     */
    public AccountLogin() {
    }

    @Override
    public String toString() {
        return "AccountLogin{" +
                "hboneNo='" + hboneNo + '\'' +
                ", userId='" + userId + '\'' +
                ", userType='" + userType + '\'' +
                ", timStampLogin=" + timStampLogin +
                '}';
    }
}
