/*
 * Builds one summary income item entirely in code: a vertical title-and-value pair that takes all
 * spare width, followed by an arrow image that starts hidden. Each setter returns the item itself,
 * so calls can be chained. The title carries both the optional suffix with its tip icon and the
 * tap that opens the explanation dialog.
 */
package com.evlavo.fund.hold.combination;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.lib.utils.DensityUtils;

/**
 * One income item of the holding summary: a title (with an optional tip icon whose tap explains
 * the item), the value under it and a more-arrow.
 */
public class HoldIncomeItem extends LinearLayout {
    private final TextView mTvTitle;
    private final TextView mTvValue;
    private final ImageView mIvArrow;

    public HoldIncomeItem(Context context) {
        this(context, null);
    }

    public HoldIncomeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(12);
        mTvTitle.setTextColor(0xFF999999);
        mTvValue = new TextView(context);
        mTvValue.setTextSize(16);
        mTvValue.setTextColor(0xFF333333);
        texts.addView(mTvTitle);
        texts.addView(mTvValue);
        // Zero width with weight 1 lets the texts fill whatever space the arrow leaves.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mIvArrow = new ImageView(context);
        mIvArrow.setImageResource(R.drawable.icon_more_arrow);
        // Stays hidden until setArrowVisibility shows it.
        mIvArrow.setVisibility(GONE);
        addView(mIvArrow);
    }

    public HoldIncomeItem setTitle(CharSequence title) {
        mTvTitle.setText(title);
        return this;
    }

    /** Puts the icon right of the title, after the given suffix text. */
    public HoldIncomeItem setTitleTips(String suffix, int iconRes) {
        if (suffix != null && suffix.length() > 0) {
            // The suffix is appended to the current title, so a later setTitle drops it and a
            // second call appends it again.
            mTvTitle.append(suffix);
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvTitle.setCompoundDrawablePadding(DensityUtils.dip2px(2f));
            // This replaces any earlier right-hand drawable; when the resource yields no drawable,
            // the title keeps whatever it had.
            mTvTitle.setCompoundDrawables(null, null, drawable, null);
        }
        return this;
    }

    /** A tap on the title explains the item in a dialog. */
    public HoldIncomeItem setTips(final String tips) {
        // Each call replaces the previous listener, so a tap shows only the latest tips text.
        mTvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogManager().showDialog(getContext(), new DialogManager.Builder("我知道了", "", "", tips), 0);
            }
        });
        return this;
    }

    public HoldIncomeItem setArrowVisibility(int visibility) {
        mIvArrow.setVisibility(visibility);
        return this;
    }

    public HoldIncomeItem setValue(String value) {
        mTvValue.setText(value);
        return this;
    }

    public TextView getItemDetailValueView() {
        return mTvValue;
    }
}
