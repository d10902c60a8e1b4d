/*
 * Reports an upload's outcome; a failure carries a message.
 */
package com.evlavo.idcard.upload;

public interface UploadCallback {
    /**
     * 图片上传成功
     */
    void onUploadSuccess();

    /**
     * 图片上传失败
     */
    void onUploadFailed(String msg);
}
