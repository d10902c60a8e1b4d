package com.evlavo.fund.user.account.thirdlogin;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

/**
 * desc: 微信授权相关接口
 *
 **/
public interface WeChatAuthContract {

    /**
     * Request code used when opening the bind-account page; handleResult is given the result from
     * that page.
     */
    int REQUEST_BIND_ACCOUNT = 114;

    interface WeChatAuthView {
        /**
         * 外部可使用
         */
        void onAvailable();

        /**
         * 外部不可用
         */
        void onUnavailable();

        /**
         * 授权登录成功
         *
         * @param time       登录成功时间
         * @param account    账户
         * @param acctType   账户类型
         * @param hboneNo    登录用户
         * @param newAccount 是否来自绑定流程
         */
        void onAuthSuccess(long time, String account, String acctType, String hboneNo, boolean newAccount);

        /**
         * 获取Fragment
         */
        Fragment getFragment();
    }

    /**
     * Bound to the lifecycle through LifecycleObserver; onDestroy drops the view so late callbacks
     * find it null and return.
     */
    interface Presenter extends LifecycleObserver {
        /**
         * 关联View
         */
        void attachView(WeChatAuthView view);

        /**
         * 微信登录是否开启
         */
        boolean isWeChatEnabled();

        /**
         * 发起微信授权
         */
        void startWeChatLogin();

        /**
         * 处理授权结果
         *
         * @param resultCode 授权结果码
         * @param result     返回结果
         */
        void handleResult(int resultCode, Bundle result);

        /**
         * 查询微信是否绑定
         */
        boolean isWeChatBound();

        /**
         * 更新本地数据
         *
         * @param bind       是否绑定
         * @param outerAcct  外部账户
         * @param outerType  外部类型
         * @return 是否更新成功
         */
        boolean updateLocalBinding(boolean bind, String outerAcct, String outerType);

        /**
         * 请求微信绑定接口
         *
         * @param vm        viewModel
         * @param outerType 外部类型
         * @param outerAcct 外部账户
         * @param openId    微信的openId
         * @param bind      是否绑定
         * @param name      微信名称
         * @return 返回结果 {@link ReqResult#mData} 类型为 {@link ThirdAuthBindUnBindResult}
         */
        LiveData<ReqResult<ReqNetOpt>> requestBindAccount(ClearViewModel vm, String outerType, String outerAcct, String openId, boolean bind, String name);

        /**
         * 清除微信授权状态
         */
        void launchWeChatAuth(Activity activity);

        /**
         * 当前生命周期销毁时调用该方法用于view的销毁
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy();
    }

    /**
     * Result codes read by handleResult. 0 and 100 show a failure toast, 1 means login and 2 means
     * bind; each success reaches onAuthSuccess with newAccount false or true.
     */
    int CODE_CANCEL = 0;
    int CODE_LOGIN_SUCCESS = 1;
    int CODE_BIND_SUCCESS = 2;
    int CODE_FAILED = 100;
}
