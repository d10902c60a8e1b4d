package com.evlavo.fund.net.interfaces;

import com.evlavo.fund.net.http.ReqParams;

/**
 *    描述:网络请求-
 */
public interface IRequest {

    /**
     * 异步请求
     * @param paramsBuilder 请求参数组装
     * @param reqParams 请求参数
     * @param parser 解析器
     * @param listener 请求完成
     */
    <T> void async(IParamsBuilder paramsBuilder, ReqParams reqParams, IParser parser, IReqNetFinished listener);

    /**
     * 同步请求
     * @param paramsBuilder 请求参数组装
     * @param reqParams  请求
     * @param parser 解析器
     */
    <T> T sync(IParamsBuilder paramsBuilder,ReqParams reqParams, IParser parser) throws Exception;

    /**
     * 文件下载
     */
    void execFile(IParamsBuilder paramsBuilder,ReqParams mReqParams,IFileListener iFileListener);


}
