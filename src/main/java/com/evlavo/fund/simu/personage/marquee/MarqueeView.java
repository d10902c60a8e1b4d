package com.evlavo.fund.simu.personage.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

/**
 * A one-line vertical marquee of the people card: each item (an avatar when image mode is on, and
 * the person's view) is shown in turn, flipping every few seconds when there is more than one.
 * Written from its one caller (FragCharacterSubRecomArea2).
 */
public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    private boolean showImage;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    /** Whether each line shows the person's avatar before the text. */
    public void setImage(boolean showImage) {
        this.showImage = showImage;
    }

    /** Replaces the lines and starts flipping when there are two or more. */
    public void setItems(List<MarqueeItem> items) {
        stopFlipping();
        removeAllViews();
        if (items == null) {
            return;
        }
        for (MarqueeItem item : items) {
            addView(createLine(item));
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }

    private LinearLayout createLine(MarqueeItem item) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        if (showImage) {
            ImageView icon = new ImageView(getContext());
            int size = DensityUtils.dp2px(20f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = DensityUtils.dp2px(6f);
            line.addView(icon, params);
            if (!TextUtils.isEmpty(item.getIconUrl())) {
                ImageLoader.display(item.getIconUrl(), icon, ImageLoader.DEFAULT_OPTIONS);
            }
        }
        TextView text = new TextView(getContext());
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTextSize(13);
        text.setTextColor(0xff666666);
        text.setText(item.getPersonView());
        line.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return line;
    }
}
