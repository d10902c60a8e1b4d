/*
 * Lays out a horizontal row of strategy tabs from HomeClzh1.ClzhData items, sizing each tab so
 * four fit across the screen. CommonAdapter calls convert for each tab, which styles the title by
 * the item's choose flag and sends taps to the controller's selectTab with the tab's position.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.main.model.HomeClzh1;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public class StrategyTabCommonAdapter extends CommonAdapter<HomeClzh1.ClzhData> {
    FundHomeContract.FundHomeController callback;
    /**
     * Same list reference passed to the superclass; convert reads its size to choose the tab width
     * and first-tab margin.
     */
    List<HomeClzh1.ClzhData> items;

    public StrategyTabCommonAdapter(Context context, int layoutId, List<HomeClzh1.ClzhData> data, FundHomeContract.FundHomeController callback) {
        super(context, layoutId, data);
        this.callback = callback;
        this.items = data;
    }

    @Override
    @ExceptionAnnotation
    protected void convert(ViewHolder holder, HomeClzh1.ClzhData clzhData, int position) {
        // fewer than five tabs fill the width; otherwise leave room for scrolling
        int w = DensityUtils.dip2px(CollectionUtils.isEmpty(items) || items.size() >= 5 ? 50.0F : 10.0F);
        // Each tab is a quarter of the screen width minus w. For example, on a 1080px screen where
        // 50dp is 150px, five or more tabs are (1080-150)/4 = 232px wide each.
        ViewGroup.LayoutParams  params =  new LinearLayout.LayoutParams((SysUtils.getWidth(mContext) - w) / 4, DensityUtils.dip2px(40.0F));
        // With five or more tabs, or an empty list, the first tab alone is offset by
        // DensityUtils.toPixels(6.0F); shorter lists get no offset.
        if (CollectionUtils.isEmpty(items) || items.size() >= 5) {
            ((LinearLayout.LayoutParams) params).leftMargin =  position == 0 ? DensityUtils.toPixels(6.0F) : 0;
        }else {
            ((LinearLayout.LayoutParams) params).leftMargin = 0;
        }
        holder.getView(R.id.lay).setLayoutParams(params);
        holder.setText(R.id.tv_name, TextUtils.isEmpty(clzhData.title) ? "--" : clzhData.title);
        if (clzhData.choose) {
            ((TextView)holder.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext, R.color.cl_6272af));
        } else {
            ((TextView)holder.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext, R.color.cl_2a3050));
        }
        // INVISIBLE rather than GONE keeps the label's space, so the tab's layout does not shift
        // when the selection changes.
        holder.getView(R.id.tv_label).setVisibility(clzhData.choose ? View.VISIBLE : View.INVISIBLE);
        // position is captured at bind time; applying the selection is left to the controller.
        holder.getView(R.id.tv_name).setOnClickListener(v -> callback.selectTab(position));
    }
}
