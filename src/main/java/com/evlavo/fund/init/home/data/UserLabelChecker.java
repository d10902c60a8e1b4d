/*
 * Decides label visibility from three stored booleans, each false when absent; the change-status
 * flag chooses between the local setting and the user value.
 */
package com.evlavo.fund.init.home.data;

import com.evlavo.lib.compont.GlobalApp;

/**
 *
 * 用户标签是否显示
 */
public class UserLabelChecker implements ShowCondition{

    @Override
    public boolean isLabelVisible() {
        boolean userResult = GlobalApp.getApp().getsF().getBoolean("sfUserLabel",false);
        boolean localResult = GlobalApp.getApp().getsF().getBoolean("sFSettingMillion", false);
        //用户状态变更时以本地设置为准
        if (GlobalApp.getApp().getsF().getBoolean("sFUserToChangeStatus", false)) {
            return localResult;
        }
        return userResult;
    }
}
