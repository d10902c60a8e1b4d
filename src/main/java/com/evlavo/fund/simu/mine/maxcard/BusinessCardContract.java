/*
 * Declares the MVP contract for the business-card edit flow. A View2 implementation shows the
 * name, position, adviser text, an image with a status message, the loading state and the
 * save-button state, and it exposes its host Activity and card id. The Presenter is called back on
 * image picks, activity results, permission denial, save failure, cancel and readiness to save.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evlavo.fund.base.mvp.MvpView;

public class BusinessCardContract {
    public interface View2 extends MvpView {
        void showName(String name);

        void showPosition(String position);

        void showAdviser(String adviser);

        /**
         * 保存按钮状态
         */
        void setSaveEnabled(Boolean enabled);

        /**
         * 显示提示信息
         */
        void showMessage(String message);

        /**
         * 图片 view
         */
        void showImage(Uri uri, String statusMessage);

        /**
         * 显示 loading View
         */
        void setLoading(boolean loading);

        /**
         * Gives the presenter an Activity to start pickers or request permissions from, and to
         * receive results through onActivityResult.
         */
        Activity getHostActivity();

        String getCardId();
    }

    public interface Presenter {
        /**
         * 选取了图片
         */
        void onImagePicked(String fileName);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 没有存储权限
         */
        void onPermissionDenied();

        /**
         * 保存名片失败
         */
        void onSaveFailed(String msg);

        void onCancel();

        /**
         * 数据已准备好可以保存名片
         */
        void isReady();
    }
}
