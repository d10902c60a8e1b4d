/*
 * Declares an ARouter provider with two no-result request calls: user info and bound card list.
 */
package com.evlavo.gesture.providers;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户信息API
 */
@Keep
public interface UserInfoApiProvider extends IProvider {
    public void requestUserInfo();

    /**
     * 获取绑卡列表
     */
    public void requestCardList();

}
