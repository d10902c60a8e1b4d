package com.evlavo.idcard.upload;

import java.util.Map;

/**
 * 该类提供了在不引用跟图片上传相关的库的前提下，就可以自定义上传方式.
 */
public interface Uploader {
    /**
     * 上传文件
     *
     * @param msgMap   需要的参数
     * @param pathMap  需要保存的路径。实际上就是ScanData里面的路径信息
     * @param callback 回调
     */
    void upload(Map<String, String> msgMap, Map<String, String> pathMap, UploadCallback callback);
}
