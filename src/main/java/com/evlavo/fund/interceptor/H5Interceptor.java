/*
 * Router interceptor that blocks navigation to the group detail fragment when the stored flag
 * Custom-Porfolio-isH5 is "1", and lets every other route through. Missing extras and any
 * exception thrown during the check also continue, so a failed check does not stall navigation.
 */
package com.evlavo.fund.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

/**
 * 组合详情拦截器
 */
public class H5Interceptor implements IInterceptor{


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String cls_name;
        try {
            if (null != postcard.getExtras()){
                cls_name = postcard.getExtras().getString("KEY_FRAG_NAME");
                // Both conditions must hold to interrupt: KEY_FRAG_NAME must equal the class name
                // of whatever the "/gm/FragMyGroupDetail" route builds, and the preference must be
                // exactly "1". The empty default or any other value continues.
                if (StringUtils.isEqual((Object) cls_name, (Object) ARouter.getInstance().build("/gm/FragMyGroupDetail").navigation().getClass().getName()) &&  StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("Custom-Porfolio-isH5", ""), (Object) "1")) {
                    // onInterrupt is given null as its cause.
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
            } else {
                callback.onContinue(postcard);
            }
        }catch (Exception e){
            callback.onContinue(postcard);
        }


    }

    @Override
    public void init(Context context) {
    }
}
