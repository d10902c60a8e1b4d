package com.evlavo.router.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Services of the upgrade module that other modules reach through the router.
 */
public interface IUpGradeProvider extends IProvider {

    /** Whether the app still checks for a new version by itself in this run. */
    void setAutoCheck(boolean autoCheck);
}
