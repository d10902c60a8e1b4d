/*
 * Implements the checker by comparing each code with a fixed string and asking the package manager
 * about one fixed package name. A missing package is caught and reported as false instead of
 * raising an exception.
 */
package com.evlavo.fund.user.bind.cmb;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

public class CmbAppCheckerImpl implements CmbAppChecker {

    @Override
    public boolean isCode308(String code) {
        return StringUtils.isEqual((Object) code, (Object) "308");
    }

    @Override
    public boolean isCode305(String code) {
        return StringUtils.isEqual((Object) code, (Object) "305");
    }

    @Override
    public boolean isCmbAppInstalled() {
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no extra package details; when the package is absent getPackageInfo
            // throws, so packageInfo stays null.
            packageInfo = GlobalApp.getApp().getPackageManager().getPackageInfo("cmb.pb", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装招行app
        }
        return packageInfo != null;
    }
}
