/*
 * Defers loading until the fragment is both visible and has its view created. onActivityCreated
 * and setUserVisibleHint each set their flag and retry, so whichever arrives second triggers
 * onLazyLoad.
 */
package com.evlavo.fund.base.frag;

import android.os.Bundle;

/**
 * 懒加载
 */
public abstract class FragLazyLoad extends AbsHbFrag {


    /**
     * 标志位：视图是否已经初始化
     */
    protected boolean isViewCreated;
    /**
     * 标志位：当前页面是否可见
     */
    protected boolean isVisibleToUser;
    /**
     * 标志位，判断数据是否已经加载过
     */
    protected boolean isDataLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //视图初始化完成
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLazyLoad();
    }

    /**
     * 尝试去加载数据
     */
    public boolean tryLazyLoad() {
        return getExceptionLayout(false);
    }

    /**
     *
     * @param isUpdate 第一次获取数据之后，再次获取数据是否需要更新
     */
    public boolean getExceptionLayout(boolean isUpdate) {
        // For example, a visible hint before activity creation fails on isViewCreated, and the
        // retry in onActivityCreated then loads. Later retries return false unless isUpdate forces
        // a reload.
        if (isVisibleToUser && isViewCreated && (!isDataLoaded || isUpdate)) {
            onLazyLoad();
            // The flag is set only after onLazyLoad returns, so a load that throws leaves it false
            // and is attempted again.
            isDataLoaded = true;
            return true;
        }
        return false;
    }

    /**
     * 处理具体实现的懒加载方法
     */
    public abstract void onLazyLoad();

}
