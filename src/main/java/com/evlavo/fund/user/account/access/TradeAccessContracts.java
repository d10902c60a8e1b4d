package com.evlavo.fund.user.account.access;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;

/**
 * 交易准入接口定义
 */
public interface TradeAccessContracts {
    /**
     * 准入启动接口
     */
    interface TradeAccessStarter {
        /**
         * 页面加载后，调用该方法启动该页面的准入检查
         * @param atyEmpty 当前需要检查的Activity
         */
        void startCheck(AtyEmpty atyEmpty);

        /**
         * 同上，只是此方法用于检查Fragment，该Fragment及其所加载的ViewModel必须也中和此功能
         * @param root 所要检查的Fragment
         */
        void startCheck(AbsHbFrag root);
    }

    /**
     * 准入检查结果回调
     */
    interface CheckCallback {
        /**
         * 准入后触发的回调
         */
        void onPass();

        /**
         * 未准入，可能已触发查询结果及相关卡片提示，或弹窗提示
         */
        void onFail();
    }
}
