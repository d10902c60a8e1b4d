package com.evlavo.component.widgets.wheel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives a wheel its rows as centred TextViews of each item's text, in the colour and size set.
 */
public abstract class WheelTextAdapter {

    protected Context context;
    private int textColor = 0xFF585858;
    private int textSize = 18;

    protected WheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** The text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(textGravity);
        view.setTextSize(textSize);
        view.setLines(1);
    }

    /** The row view of index (convertView reused when it is a TextView). */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (itemResource != 0) {
            return getLayoutItem(index, convertView, parent);
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        if (view.getLayoutParams() == null) {
            // a row is measured and laid out outside any parent: a later setText on it relayouts by its params
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setBackgroundColor(Color.TRANSPARENT);
        CharSequence text = getItemText(index);
        view.setText(text == null ? "" : text);
        configureTextView(view);
        return view;
    }

    private int textGravity = Gravity.CENTER;

    /** The gravity of the row text (centred unless set). */
    public void setTextGravity(int gravity) {
        textGravity = gravity;
    }

    public void setGravity(int gravity) {
        setTextGravity(gravity);
    }

    private int itemResource;
    private int itemTextResource;
    private boolean customStyleEnabled;

    /** The row layout to inflate instead of a plain TextView (0: a TextView). */
    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    /** The id of the TextView in the row layout that shows the item's text. */
    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    /** Whether a row from the row layout is also styled by configureTextView (colour, size). */
    public void setCustomStyleEnabled(boolean customStyleEnabled) {
        this.customStyleEnabled = customStyleEnabled;
    }

    private View getLayoutItem(int index, View convertView, ViewGroup parent) {
        View row = convertView != null && convertView.findViewById(itemTextResource) != null ? convertView
                : android.view.LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView text = row.findViewById(itemTextResource);
        if (text != null) {
            CharSequence value = getItemText(index);
            text.setText(value == null ? "" : value);
            if (customStyleEnabled) {
                configureTextView(text);
            }
        }
        return row;
    }
}
