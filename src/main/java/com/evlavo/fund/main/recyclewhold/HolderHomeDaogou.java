/*
 * Binds the shopping guide row: it shows the model's title2 text and, on tap, opens the model's
 * link and tracks event "74780".
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.main.model.HomeDgrk;

/**
 * 项目描述: 首页，导购
 */
public class HolderHomeDaogou extends AbsRecyHolder {


    @BindView(R.id.daogou_root)
    ConstraintLayout daogou_root;
    @BindView(R.id.tv_daogou)
    TextView tv_daogou;

    public HolderHomeDaogou(View itemView) {
        super(itemView);
    }

    @ExceptionAnnotation
    public void bindData(HomeDgrk homeDgrk) {
        // Expects a non-null model, since title2 is read directly with no early return.
        tv_daogou.setText(homeDgrk.title2);
        // The lambda captures this bind's model, and a later bind replaces the single click
        // listener.
        daogou_root.setOnClickListener(view -> {
            PushHelper.show(daogou_root.getContext(), homeDgrk.urlLink);
            AnalyticsHelper.trackEventVarargs(daogou_root.getContext(), "74780");
        });

    }
}
