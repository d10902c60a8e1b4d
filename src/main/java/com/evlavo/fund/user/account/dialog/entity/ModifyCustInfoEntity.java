/*
 * Update-result body whose isSuccess checks only the string passed to it, not the stored
 * updateState.
 */
package com.evlavo.fund.user.account.dialog.entity;

import android.text.TextUtils;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.StringUtils;

public class ModifyCustInfoEntity extends AbsBody{
    String updateState;

    public String getUpdateState(){
        return updateState;
    }

    /**
     *
     * @return 是否修改成功
     */
    public boolean isSuccess(String updateState){

        // Null or empty input returns false before the comparison; any value other than "1", such
        // as "0", also yields false.
        if(TextUtils.isEmpty(updateState)){
            return false;
        }else if(StringUtils.isEqual((Object)updateState , (Object)"1")){
            return true;
        }
        return false;
    }
}
