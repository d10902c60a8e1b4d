/*
 * Shows a home-page school banner image in a list item and opens its link on tap. bindData reads
 * only the first School in the list, and an empty list leaves the views as they were.
 */
package com.evlavo.fund.main.recyclewhold;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.main.model.HomeSchool;

import java.util.List;

public class HolderHomeSchool extends AbsRecyHolder {

    @BindView(R.id.school_root)
    ConstraintLayout school_root;

    @BindView(R.id.v_bg)
    ImageView v_bg;


    public HolderHomeSchool(final View itemView) {
        super(itemView);

    }

    @ExceptionAnnotation
    public void bindData(List<HomeSchool.School> schoolList) {
        if (CollectionUtils.isEmpty(schoolList)) {
            return;
        }
        final HomeSchool.School  school = schoolList.get(0);

        // With no picUrl the image is set GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(school.picUrl)) {
            v_bg.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(school.picUrl, v_bg);
        } else {
            v_bg.setVisibility(View.GONE);
        }

        // The listener captures this school, so each rebind replaces it with the new item's link.
        // It is set even when the image is hidden, but a GONE view receives no taps.
        v_bg.setOnClickListener(v -> {
            PushHelper.show(school_root.getContext(), school.urlLink);
            AnalyticsHelper.trackEventVarargs(school_root.getContext(), "74860", new String[0]);

        });

    }
}
