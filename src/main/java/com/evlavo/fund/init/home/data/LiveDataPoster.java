/*
 * Adapter that turns a network completion callback into a LiveData update. create wraps a
 * MutableLiveData, and onReqNetFinished posts each ReqResult it receives into it unchanged.
 */
package com.evlavo.fund.init.home.data;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * <p> 功能简述：LiveData结果发布器，用于将网络请求结果发布到LiveData</p>
 * <p> 功能详细描述：实现IReqNetFinished接口，在网络请求完成后将结果发布到LiveData</p>
 */
final class LiveDataPoster implements IReqNetFinished {

    /** 用于存储请求结果的LiveData对象 */
    private final MutableLiveData liveData;

    /**
     * 私有构造函数
     *
     * @param liveData LiveData对象用于存储从网络请求获得的数据
     */
    private LiveDataPoster(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    /**
     * 静态工厂方法，创建LiveDataPoster实例
     *
     * @param liveData 用于存储请求结果的LiveData对象
     * @return 新创建的LiveDataPoster实例
     */
    static IReqNetFinished create(MutableLiveData liveData) {
        return new LiveDataPoster(liveData);
    }

    /**
     * 网络请求完成回调方法
     *
     * @param reqResult 网络请求结果封装对象
     */
    @Override
    public void onReqNetFinished(ReqResult reqResult) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // results arrive before delivery, observers see only the last one.
        liveData.postValue(reqResult);
    }

}
