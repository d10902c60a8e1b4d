/*
 * TextView preset as a bold header when built in code: fixed text, 24sp size, fake bold, a color
 * resource, and padding of 15dp except 10dp at the bottom. The attribute constructor applies none
 * of this.
 */
package com.evlavo.fund.strategyquestion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.DensityUtils;

public class MyAskQuestionHeaderView extends TextView {

    public MyAskQuestionHeaderView(Context context) {
        super(context);
        setupView();
    }

    public MyAskQuestionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupView() {
        setText("我的提问");
        setTextSize(24);
        getPaint().setFakeBoldText(true);
        setTextColor(getResources().getColor(R.color.cl_4b4e61));
        // dip2px converts dp to pixels so padding scales with screen density.
        setPadding(DensityUtils.dip2px(15.0F),DensityUtils.dip2px(15.0F),DensityUtils.dip2px(15.0F),DensityUtils.dip2px(10.0F));
    }
}
