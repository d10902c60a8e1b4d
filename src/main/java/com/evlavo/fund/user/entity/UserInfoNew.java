/*
 * A user-profile body whose public fields are read and written directly, with no accessors. @Keep
 * stops code shrinking from renaming or removing the class or its fields.
 */
package com.evlavo.fund.user.entity;

import android.support.annotation.Keep;

import com.evlavo.fund.net.entity.common.AbsBody;

@Keep
public class UserInfoNew extends AbsBody {
    public String idNo, idType, custName, nickName, lastLoginTime, lastLoginLocation;
    public boolean existPassword;
    public String mobile, email, mobileVerifyStatus;
    public String finaDirect, defaultDirect, cashDivMode;
    public String userState;
    public String bindBankCount;
    public boolean crsFlag;
    public String txPasswordState;

    /**
     * Prints every field. Strings are wrapped in single quotes and booleans are not, so a null
     * string shows as nickName='null' while a boolean shows as crsFlag=false. The output includes
     * the ID number, mobile and email.
     */
    @Override
    public String toString() {
        return "UserInfoNew{" + "idNo='" + idNo + '\'' + ", idType='" + idType + '\'' + ", custName='" + custName + '\''
                + ", nickName='" + nickName + '\'' + ", lastLoginTime='" + lastLoginTime + '\'' + ", lastLoginLocation='"
                + lastLoginLocation + '\'' + ", existPassword=" + existPassword + ", mobile='" + mobile + '\''
                + ", email='" + email + '\'' + ", mobileVerifyStatus='" + mobileVerifyStatus + '\'' + ", finaDirect='"
                + finaDirect + '\'' + ", defaultDirect='" + defaultDirect + '\'' + ", cashDivMode='" + cashDivMode + '\''
                + ", userState='" + userState + '\'' + ", bindBankCount='" + bindBankCount + '\'' + ", crsFlag="
                + crsFlag + ", txPasswordState='" + txPasswordState + '\'' + '}';
    }
}
