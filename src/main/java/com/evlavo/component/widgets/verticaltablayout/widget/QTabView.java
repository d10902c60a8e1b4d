/*
 * Shows a tab as one centred text view whose compound drawable is the icon. Every setter and
 * setChecked ends in refresh, which redraws the text, colour and icon from the stored values and
 * the checked state.
 */
package com.evlavo.component.widgets.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** A tab of a title with an icon beside it; the icon and text colour follow the checked state. */
public class QTabView extends TabView {

    private final TextView titleView;
    /**
     * Default values, so refresh never meets a null, even when called from the constructor.
     */
    private TabIcon icon = new TabIcon.Builder().build();
    private TabTitle title = new TabTitle.Builder().build();
    private TabBadge badge = new TabBadge.Builder().build();
    private boolean checked;

    public QTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(0, pad, 0, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    @Override
    public QTabView setIcon(TabIcon icon) {
        // A null keeps the previous icon but still refreshes.
        if (icon != null) {
            this.icon = icon;
        }
        refresh();
        return this;
    }

    @Override
    public QTabView setTitle(TabTitle title) {
        if (title != null) {
            this.title = title;
        }
        refresh();
        return this;
    }

    @Override
    public QTabView setBadge(TabBadge badge) {
        if (badge != null) {
            this.badge = badge;
        }
        refresh();
        return this;
    }

    /**
     * Returns the last badge set, or the default one with number 0.
     */
    public TabBadge getBadge() {
        return badge;
    }

    private void refresh() {
        titleView.setText(title.getContent());
        titleView.setTextColor(checked ? 0xFFEB4547 : Color.DKGRAY);
        int res = checked ? icon.getSelectedIcon() : icon.getNormalIcon();
        // A resource id of 0 means no icon.
        Drawable d = res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
        // LEFT and RIGHT go to the relative start and end slots, so in right-to-left layouts they
        // swap sides just as START and END do; any gravity outside the six handled ones shows no
        // icon.
        boolean start = icon.getIconGravity() == Gravity.START || icon.getIconGravity() == Gravity.LEFT;
        boolean end = icon.getIconGravity() == Gravity.END || icon.getIconGravity() == Gravity.RIGHT;
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(start ? d : null,
                !start && !end && icon.getIconGravity() == Gravity.TOP ? d : null,
                end ? d : null,
                icon.getIconGravity() == Gravity.BOTTOM ? d : null);
        titleView.setCompoundDrawablePadding(icon.getMargin());
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The selected state follows checked, so state-based backgrounds of the tab match it too.
        setSelected(checked);
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
