package com.evlavo.idcard.upload;

import android.content.Context;

/**
 * 用于需要根据生成context的动作进行获取处理，可以等到生成后自己处理。
 * 比如开启相机等待相机打开后在进行扫描或者其他处理
 */
public interface ContextTask {
    /**
     * @param context 需要根据该上下文去生成有效的操作
     * @param runnable 准备完成后执行的任务
     */
    void runWhenReady(Context context, Runnable runnable);
}
