/*
 * Fills a section title row from a HomeClzh1: picUrl supplies the heading text, info the
 * description, and urlLink both the trailing arrow and the tap destination.
 */
package com.evlavo.fund.main.recyclewhold;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.main.model.HomeClzh1;

public class HolderHomeStrategyTitle extends AbsRecyHolder {

    @BindView(R.id.lay_title_with_title)
    LinearLayout lay_title_with_title;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_des)
    TextView tv_des;

    public HolderHomeStrategyTitle(final View itemView) {
        super(itemView);
    }

    @ExceptionAnnotation
    public void bindData(HomeClzh1 homeClzh) {
        if (homeClzh == null || CollectionUtils.isEmpty(homeClzh.dataList)) {
            return;
        }
        // The heading falls back to '--' when picUrl is empty. tv_des is hidden when info is
        // empty, but its text is still set.
        tv_title.setText(TextUtils.isEmpty(homeClzh.picUrl) ? "--" : homeClzh.picUrl);
        tv_des.setVisibility(TextUtils.isEmpty(homeClzh.info) ? View.GONE : View.VISIBLE);
        tv_des.setText(homeClzh.info);

        if (!TextUtils.isEmpty(homeClzh.urlLink)) {
            // setCompoundDrawables draws nothing unless bounds are set, so the arrow is sized to
            // its minimum width and height. The else branch clears any drawable left by an earlier
            // bind.
            Drawable draw = ContextCompat.getDrawable(tv_des.getContext(), R.drawable.icon_more_arrow);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            tv_des.setCompoundDrawables(null, null, draw, null);
        } else {
            tv_des.setCompoundDrawables(null, null, null, null);
        }

        // The tap listener is attached even without a link, and passes on the possibly empty
        // urlLink.
        lay_title_with_title.setOnClickListener(v -> {
            PushHelper.show(lay_title_with_title.getContext(), homeClzh.urlLink);
            AnalyticsHelper.trackEvent("75080");
        });


    }
}
