package com.evlavo.fund.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evlavo.lib.adp.AbsAdapter;

import java.util.List;

/**
 * A list shown at its full height inside a scrolling page: a ListView whose rows come from an
 * {@link AbsAdapter}; {@link #setMeasureData(List)} also sizes the list to all its rows.
 */
public class MoreItemLayout<T> extends LinearLayout {

    private final ListView listView;
    private AbsAdapter<T> adapter;

    public MoreItemLayout(Context context) {
        this(context, null);
    }

    public MoreItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ListView getListView() {
        return listView;
    }

    public MoreItemLayout<T> setAdapter(AbsAdapter<T> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
        return this;
    }

    public MoreItemLayout<T> setListAdapter(AbsAdapter<T> adapter) {
        return setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setData(List<T> data) {
        adapter.setItems(data, true);
    }

    /** Sets the rows and makes the list as tall as all of them together. */
    public void setMeasureData(List<T> data) {
        setData(data);
        int height = 0;
        int count = adapter.getCount();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), getWidth() > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        if (count > 1) {
            height += listView.getDividerHeight() * (count - 1);
        }
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        lp.height = height;
        listView.setLayoutParams(lp);
    }
}
