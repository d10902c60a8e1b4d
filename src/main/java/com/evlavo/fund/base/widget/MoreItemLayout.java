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
        // the rows sit in the page's own scrolling: the list is as tall as all its rows
        listView = new ListView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The list, once an adapter is set (callers set their adapter when this is still null). */
    public ListView getListView() {
        return adapter == null ? null : listView;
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
        adapter.setItems(maxShowCount > 0 && data != null && data.size() > maxShowCount ? data.subList(0, maxShowCount) : data, true);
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

    private int maxShowCount;
    private int expandMode;
    private View headerView;
    private View moreView;
    private View.OnClickListener moreClickListener;

    /** At most this many rows are shown (0: all); the rest are reached through the "more" row. */
    public MoreItemLayout<T> setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
        return this;
    }

    /**
     * The confirm page's form: the page opens and closes each list as a whole (详情 / 收起), so an opened list shows
     * every row and the count it passes caps none.
     */
    public MoreItemLayout<T> setShowCount(int showCount) {
        return this;
    }

    /** A title row above the list. */
    public MoreItemLayout<T> setHeaderLayout(int layoutId) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = inflate(getContext(), layoutId, null);
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** How the "more" row leads on; the callers' mode 4 hands the click to their listener. */
    public MoreItemLayout<T> setExpandMode(int expandMode) {
        this.expandMode = expandMode;
        return this;
    }

    public MoreItemLayout<T> setOnMoreClickListener(View.OnClickListener listener) {
        this.moreClickListener = listener;
        if (moreView != null) {
            moreView.setOnClickListener(listener);
        }
        return this;
    }

    /** Shows or hides the "more" row under the list. */
    public void setNeedMore(boolean needMore) {
        if (moreView == null && needMore) {
            android.widget.TextView more = new android.widget.TextView(getContext());
            more.setText("查看更多");
            more.setGravity(android.view.Gravity.CENTER);
            more.setTextColor(0xFF4C77AA);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            more.setPadding(0, pad, 0, pad);
            more.setOnClickListener(moreClickListener);
            moreView = more;
            addView(moreView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (moreView != null) {
            moreView.setVisibility(needMore ? VISIBLE : GONE);
        }
    }

    /** setNeedMore in the chained form the asset analysis lists use. */
    public MoreItemLayout<T> enableMore(boolean needMore) {
        setNeedMore(needMore);
        return this;
    }

    /** enableMore under the name the analysis rows' product lists use. */
    public MoreItemLayout<T> setShowMore(boolean needMore) {
        return enableMore(needMore);
    }

    /** setAdapter under the name the asset analysis lists use. */
    public MoreItemLayout<T> bindAdapter(AbsAdapter<T> adapter) {
        return setAdapter(adapter);
    }

    /** The group points preview's names: showAll false keeps the "more" row, the collapse count caps the rows, the item adapter is the list's. */
    public MoreItemLayout<T> setShowAll(boolean showAll) {
        return enableMore(!showAll);
    }

    public MoreItemLayout<T> setCollapseCount(int count) {
        return setMaxShowCount(count);
    }

    public MoreItemLayout<T> setItemAdapter(AbsAdapter<T> adapter) {
        return setAdapter(adapter);
    }
}
