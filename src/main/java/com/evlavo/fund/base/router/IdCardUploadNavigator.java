package com.evlavo.fund.base.router;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 身份证上传
 *
 */
public interface IdCardUploadNavigator extends IProvider {

    /**
     * 打开身份证上传界面
     *
     * @param context 触发事件的 context
     */
    void openIdCardUpload(Context context);

    /**
     * 打开身份证上传界面
     *
     * @param activity    触发事件的 Activity
     * @param requestCode 请求码
     */
    void openIdCardUpload(Activity activity, int requestCode);

    /**
     * 打开身份证上传界面
     *
     * @param fragment    触发事件的 Fragment
     * @param requestCode 请求码
     */
    void openIdCardUpload(Fragment fragment, int requestCode);

    /** The web layer's name for {@link #openIdCardUpload(Fragment, int)}. */
    default void launchIdCardUpload(Fragment fragment, int requestCode) {
        openIdCardUpload(fragment, requestCode);
    }
}
