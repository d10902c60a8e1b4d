/*
 * Builds a header row in code, with one single-line title filling the width and the whole row as
 * the click target. setData stores the source and shows its title. A later tap reads the stored
 * source and routes to the web fragment with its url under IT_URL.
 */
package com.evlavo.fund.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.entity.DiscussionSource;
import com.evlavo.lib.utils.StringUtils;

/**
 * The comment list's header: what the discussion is about (DiscussionSource's title). When the
 * source gives a link, a tap opens it in the web page.
 */
public class DiscussionSourceLayout extends LinearLayout implements View.OnClickListener {

    private final TextView titleView;
    private DiscussionSource source;

    public DiscussionSourceLayout(Context context) {
        this(context, null);
    }

    public DiscussionSourceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        // Width 0 with weight 1 gives the title all the width the row has left.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setOnClickListener(this);
    }

    public void setData(DiscussionSource source) {
        this.source = source;
        // A null source clears the title, and later taps then do nothing.
        titleView.setText(source == null ? null : source.getTitle());
    }

    @Override
    public void onClick(View v) {
        // With no source, or an empty url, the tap is ignored.
        if (source != null && !StringUtils.isEmpty(source.getUrl())) {
            RouterHelper.launchFrag(getContext(), "/web/FragWebView", BundleBuilder.create("", "IT_URL", source.getUrl()));
        }
    }
}
