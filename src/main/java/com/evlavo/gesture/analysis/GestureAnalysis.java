package com.evlavo.gesture.analysis;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类说明：改密取关系
 */
public interface GestureAnalysis extends IProvider {

    /**
     * 设置手势密码
     *
     * @param context 上下文
     */
    void setting(Context context);

    /**
     * 修改手势密码
     *
     * @param context 上下文
     */
    void modify(Context context);
}
