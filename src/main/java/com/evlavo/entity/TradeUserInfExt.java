/*
 * Wraps one flag that says whether to jump to the personal information screen, in a Serializable
 * form that can be put into an Intent or Bundle.
 */
package com.evlavo.entity;

import java.io.Serializable;

public class TradeUserInfExt implements Serializable {

    /** 是需要跳到个人信息界面 */
    private boolean isJumpUserInfo;

    /**
     * Leaves the flag false.
     */
    public TradeUserInfExt() {
    }

    public TradeUserInfExt(boolean isJumpUserInfo) {
        this.isJumpUserInfo = isJumpUserInfo;
    }

    public boolean isJumpUserInfo() {
        return isJumpUserInfo;
    }

    public void setJumpUserInfo(boolean jumpUserInfo) {
        isJumpUserInfo = jumpUserInfo;
    }

    @Override
    public String toString() {
        return "TradeUserInfExt{" +
                "isJumpUserInfo=" + isJumpUserInfo +
                '}';
    }
}
