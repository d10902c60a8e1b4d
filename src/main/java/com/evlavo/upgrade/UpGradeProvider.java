package com.evlavo.upgrade;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavo.router.provider.IUpGradeProvider;

/**
 * The upgrade module's router service: keeps whether the app still checks for updates by itself
 * in this run (off once the user has closed the update dialog).
 */
@Route(path = "/upgrade/provider")
public class UpGradeProvider implements IUpGradeProvider {

    private boolean autoCheck = true;

    @Override
    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    @Override
    public void init(Context context) {
    }
}
