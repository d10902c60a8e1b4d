package com.evlavo.gesture.providers;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * App 杀进程实现接口
 */
@Keep
public interface AppKiller extends IProvider {
    /**
     * 杀进程
     */
    public void kill();
}
