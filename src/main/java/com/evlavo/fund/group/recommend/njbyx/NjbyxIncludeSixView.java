/*
 * Shows the group's latest monthly report as a picture and title and opens the report's url on
 * tap. The block hides itself when there is no report url.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.lib.utils.StringUtils;

/**
 * The yx group detail's monthly report block: the latest report's picture and title (zhyb); a tap
 * opens the report. Hidden when there is none.
 */
public class NjbyxIncludeSixView extends LinearLayout {

    private ImageView reportImage;
    private TextView titleText;

    public NjbyxIncludeSixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.lay_njbyx_six, this, true);
        reportImage = view.findViewById(R.id.iv_zhyb_first);
        titleText = view.findViewById(R.id.tv_first_point);
    }

    public void setData(CompnjbqgxModel.ZhybModel zhyb, String zhdm) {
        // Visibility hangs on the url alone, so a report with a url but no title or image still
        // shows. zhdm is not read.
        boolean empty = zhyb == null || StringUtils.isEmpty(zhyb.url);
        setVisibility(empty ? GONE : VISIBLE);
        if (empty) {
            return;
        }
        titleText.setText(zhyb.title);
        ImageLoader.display(zhyb.imgUrl, reportImage);
        // The listener is on the whole block and is replaced on each call, so a tap opens the url
        // of the most recently shown report.
        setOnClickListener(v -> PushHelper.show(getContext(), zhyb.url));
    }
}
