/*
 * Contract that the refresh module uses to drive a course tab: the readiness check, data refresh,
 * refresh callback and initial loading.
 */
package com.evlavo.fund.courses.module;

import androidx.core.util.Consumer;

public interface CourseTab {

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 设置刷新回调
     */
    void setRefreshCallback(Consumer<Boolean> refreshing);

    /**
     * 内容是否已获取
     */
    boolean isContentReady();

    /**
     * 开始加载
     */
    void startLoading();
}
