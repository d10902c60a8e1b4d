/*
 * Adapter for the JinXuan tab strip, built on CommonAdapter. For each tab, convert sets the width
 * to one third of the screen width minus 60dp. While the owning AdpSimuHomeRecView's
 * jinxuanInitialized flag is set, it marks the item at position 0 as selected. It then renders the
 * title and the selected or unselected styling and attaches a JinXuanTabClickListener. The
 * listener reaches back through recView and items to record the selected type and call
 * selectJinXuan, so this adapter, the listener and recView share selection state.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ItemHolder;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHomeJinXuan;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <Description> 金选列表
 */
class JinXuanTabAdapter extends CommonAdapter<SmHomeJinXuan> {
    /**
     * The tab list that the click listener passes to recView.selectJinXuan; it is stored
     * separately from the data handed to CommonAdapter.
     */
    final List items;
    final AdpSimuHomeRecView recView;

    JinXuanTabAdapter(AdpSimuHomeRecView recView, Context context, int layoutResId, List data, List mJinXuanTabList) {
        super(context, layoutResId, data);
        this.recView = recView;

        this.items = mJinXuanTabList;
    }

    @Override
    protected void convert(ItemHolder holder, SmHomeJinXuan dto, int position) {
        LinearLayout llTab = (LinearLayout) holder.getView(R.id.ll_tab);
        View view = holder.getView(R.id.view_line);
        RelativeLayout llContent = (RelativeLayout) holder.getView(R.id.ll_content);
        TextView cbTitle = (TextView) holder.getView(R.id.cb_title);

        //动态获取屏幕相关参数并设置Tab宽度
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // If dp2px(60) returns 180 on a 1080-pixel-wide screen, parentW is 900 and each tab is 300
        // px wide.
        int parentW = localDisplayMetrics.widthPixels - DensityUtils.dp2px(60.0F);
        llTab.getLayoutParams().width = parentW / 3;
        // Needed so the changed layout width takes effect on a view that was already laid out.
        llTab.requestLayout();

        String title = dto.getJxlrContentTitle();
        // The flag is cleared as soon as position 0 consumes it, so later rebinds do not force the
        // first tab selected again.
        if (recView.jinxuanInitialized && position == 0) { //第一次初始化时默认选中第一个
            dto.setSelect(true);
            recView.jinxuanInitialized = false;
        }
        if (StringUtils.isEmpty(title)) {
            holder.getView(R.id.cb_title).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.cb_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.cb_title, title);
        }

        // Styling follows isSelect and matches what the click listener applies when it selects a
        // tab.
        if (dto.isSelect()) {
            llContent.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
            cbTitle.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
            ViewUtils.setVisibility(view, View.VISIBLE);
        } else {
            llContent.setBackgroundResource(R.drawable.bg_sm_headline_tab);
            cbTitle.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
            ViewUtils.setVisibility(view, View.GONE);
        }

        // A new listener per bind captures this row's item and views.
        llContent.setOnClickListener(new JinXuanTabClickListener(this, dto, llContent, cbTitle));
    }
}
