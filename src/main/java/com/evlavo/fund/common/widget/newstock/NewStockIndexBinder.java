/*
 * Describes loading index quotes by code, saving or restoring the last loaded list, checking
 * whether the clock is within trading hours, and binding one quote to text views or a NumBitView;
 * results arrive through Consumer callbacks, not return values.
 */
package com.evlavo.fund.common.widget.newstock;

import android.widget.TextView;

import com.evlavo.fund.common.entity.NewStockInf;
import com.evlavo.fund.common.widget.NumBitView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * description : 新股指数数据的加载与展示
 */
public interface NewStockIndexBinder {

    void loadStockList(String code, Consumer<List<NewStockInf.SubNewStockInf>> callback);

    /**
     * ksCallback additionally receives a boolean flag from the same response.
     */
    void loadStockListWithFlag(String code, Consumer<List<NewStockInf.SubNewStockInf>> callback, Consumer<Boolean> ksCallback);

    /**
     * @param saveCache true：把最近一次加载的数据写入缓存；false：读取缓存并回调
     */
    void loadCachedStockList(boolean saveCache, Consumer<List<NewStockInf.SubNewStockInf>> callback);

    boolean isTradingTime();

    void bindIndexViews(TextView tvPrice, TextView tvName, TextView tvChange, TextView tvChangeRate, NewStockInf.SubNewStockInf inf);

    void bindNumBitIndex(NumBitView nbv, TextView tvName, TextView tvChange, NewStockInf.SubNewStockInf inf);
}
