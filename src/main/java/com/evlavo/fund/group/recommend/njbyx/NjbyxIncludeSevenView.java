package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evlavo.fund.R;

/**
 * The yx group detail's seventh block, which the page gives no data: the group's service notes, all
 * from its layout.
 */
public class NjbyxIncludeSevenView extends LinearLayout {

    public NjbyxIncludeSevenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lay_njbyx_seven, this, true);
    }
}
