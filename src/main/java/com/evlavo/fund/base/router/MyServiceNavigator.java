package com.evlavo.fund.base.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Each method opens one screen from the given context. The meaning of the boolean in the third
 * openMyService overload is decided by the implementation.
 */
public interface MyServiceNavigator extends IProvider {
    void openMyService(Context context);
    void openMyService(Context context,String url);
    /**
     * This overload differs from openMyService(Context) only by the flag. Callers pick the
     * behaviour through that value.
     */
    void openMyService(Context context,boolean b);
    void openSectionB(Context context);
    void openSectionC(Context context);
    void openSectionD(Context context);
    void openSectionE(Context context);
    void openSectionF(Context context);
    void openSectionG(Context context);
    void openSectionH(Context context);
    void openSectionI(Context context);
    void openSectionJ(Context context);
    void openSectionK(Context context);
    void openSectionL(Context context);
    void openSectionM(Context context);
    void openSectionN(Context context);
    void openSectionO(Context context);
}
