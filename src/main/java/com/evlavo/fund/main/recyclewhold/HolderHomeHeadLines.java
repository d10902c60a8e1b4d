/*
 * Binds a HomeHeadLines section. The picture always loads, and a tap on it opens the section's
 * link through the controller. The line container is then emptied and refilled with one inflated
 * TextView per headline, each opening its own link.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.main.model.HomeHeadLines;
import com.evlavo.fund.main.mvp.FundHomeContract;

/**
 * 首页，头条：the section's picture and one line per headline; a tap opens its link.
 */
public class HolderHomeHeadLines extends AbsRecyHolder {

    @BindView(R.id.iv_headline)
    ImageView ivHeadline;
    @BindView(R.id.lay_headlines)
    LinearLayout layHeadlines;

    private final FundHomeContract.FundHomeController controller;

    public HolderHomeHeadLines(View itemView, FundHomeContract.FundHomeController controller) {
        super(itemView);
        this.controller = controller;
    }

    public void bindData(HomeHeadLines headLines) {
        ImageLoader.loadImage(headLines.picUrl, ivHeadline);
        ivHeadline.setOnClickListener(v -> controller.openPage(headLines.urlLink));
        // The container is cleared before the empty check, so a recycled holder shows none of its
        // previous item's lines when the new list is empty.
        layHeadlines.removeAllViews();
        if (CollectionUtils.isEmpty(headLines.dataList)) {
            return;
        }
        for (HomeHeadLines.HeadLine line : headLines.dataList) {
            TextView text = (TextView) LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.item_home_fund_headline, layHeadlines, false);
            text.setText(line.title);
            text.setOnClickListener(v -> controller.openPage(line.urlLink));
            layHeadlines.addView(text);
        }
    }
}
