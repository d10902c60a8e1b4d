/*
 * A collapsible header. Tapping image2 switches between an expanded 300dp frame with image1 shown
 * and a collapsed 80dp frame with image1 hidden, and swaps the toggle icon. The expanded flag
 * outlives a detach, and onAttachedToWindow applies the matching height again, so the frame keeps
 * its state when it is attached again.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.DensityUtils;

/**
 * 牛基编组-头部可折叠区域
 *
 */
public class NjbyxIncludeFirstView extends FrameLayout {

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;

    /**
     * Starts as true, which matches the 300dp height and the close icon that the toggle uses for
     * the expanded state.
     */
    boolean expanded = true;

    public NjbyxIncludeFirstView(Context context) {
        super(context);
    }

    public NjbyxIncludeFirstView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come before setupToggle, because setupToggle uses image2.
        ButterKnife.bind(this);
        setupToggle();
    }

    private void setupToggle() {
        image2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    expanded = false;
                    image1.setVisibility(GONE);
                    image2.setImageResource(R.drawable.btn_njb_open);
                    // New LinearLayout params replace those on the frame; dp2px turns 80dp into
                    // pixels for the screen's density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(80));
                    frame.setLayoutParams(params);
                }else{
                    expanded = true;
                    image1.setVisibility(VISIBLE);
                    image2.setImageResource(R.drawable.btn_njb_close);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(300));
                    frame.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(expanded ? 300 : 80));
        frame.setLayoutParams(params);
    }

}
