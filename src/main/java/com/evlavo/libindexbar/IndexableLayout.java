/*
 * Shows header sections and then the IndexAdapter's sorted entities in one RecyclerView, with a
 * bar of index letters at the right edge. rebuild flattens everything into rows, one entry per
 * list position, and fills indexes and indexPositions in step so each bar letter knows the row of
 * its title. The inner ListAdapter maps each row to a view type and hands creating and binding to
 * the header adapters or the IndexAdapter. rebuild runs when the adapter or a header is added and
 * whenever the IndexAdapter's data changes.
 */
package com.evlavo.libindexbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with an index bar: the header sections (IndexHeaderAdapter) come first, then the
 * IndexAdapter's entities in letter groups. The bar at the right edge holds the sections' and
 * groups' letters; touching one scrolls its section to the top and, with an overlay style set,
 * shows the letter in the middle while the finger is down.
 */
public class IndexableLayout extends FrameLayout {

    /**
     * Each header section's rows use TYPE_HEADER_BASE plus the section's position in
     * headerAdapters, so every section has its own view type, apart from the title and content
     * types.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_HEADER_BASE = 100;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private TextView overlay;
    private IndexAdapter adapter;
    private final List<IndexHeaderAdapter> headerAdapters = new ArrayList<>();
    /** One per list row: a title (String), a header row (Row) or an entity. */
    private final List<Object> rows = new ArrayList<>();
    private final List<String> indexes = new ArrayList<>();
    /**
     * Parallel to indexes: the list position of each index's title row.
     */
    private final List<Integer> indexPositions = new ArrayList<>();
    private final ListAdapter listAdapter = new ListAdapter();

    /**
     * A row of a header section, holding that section's position in headerAdapters.
     */
    private static class Row {
        final int header;

        Row(int header) {
            this.header = header;
        }
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onIndexTouched(event);
                // Consuming every touch keeps the move and up events of the gesture coming to the
                // bar.
                return true;
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Whether the bar floats over the list (true) or takes its own column at the right (false). */
    public void setIndexBarFloatEnabled(boolean floatEnabled) {
        // Without floating, the right padding matches the bar's 24dp width so rows are not drawn
        // under it.
        recyclerView.setPadding(0, 0, floatEnabled ? 0 : dp(24), 0);
    }

    public <T extends IndexableEntity> void setAdapter(IndexAdapter<T> adapter) {
        this.adapter = adapter;
        // IndexAdapter.setData and notifyDataChanged run this, so the rows follow the adapter's
        // data.
        adapter.setChangeListener(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        rebuild();
    }

    /** Shows the touched letter in a round overlay of this colour. */
    public void setOverlayStyle_MaterialDesign(int color) {
        // The overlay is made once and added last, so it draws over the list and bar; later calls
        // only change its colour.
        if (overlay == null) {
            overlay = new TextView(getContext());
            overlay.setTextColor(Color.WHITE);
            overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            overlay.setGravity(Gravity.CENTER);
            overlay.setVisibility(GONE);
            addView(overlay, new LayoutParams(dp(64), dp(64), Gravity.CENTER));
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(color);
        overlay.setBackground(bg);
    }

    private void rebuild() {
        rows.clear();
        indexes.clear();
        indexPositions.clear();
        for (int i = 0; i < headerAdapters.size(); i++) {
            IndexHeaderAdapter h = headerAdapters.get(i);
            indexes.add(h.getIndex());
            indexPositions.add(rows.size());
            // The section title is stored as a String, so it is shown as a title row made and
            // bound by the IndexAdapter, like a letter row.
            rows.add(h.getHeader());
            for (int j = 0; j < h.getSectionCount(); j++) {
                rows.add(new Row(i));
            }
        }
        if (adapter != null) {
            String last = null;
            for (Object o : adapter.getData()) {
                String index = IndexAdapter.indexOf((IndexableEntity) o);
                // setData keeps entities sorted by index, so each letter forms one run and gets
                // one title row before its first entity.
                if (!index.equals(last)) {
                    indexes.add(index);
                    indexPositions.add(rows.size());
                    rows.add(index);
                    last = index;
                }
                rows.add(o);
            }
        }
        indexBar.removeAllViews();
        for (String index : indexes) {
            TextView tv = new TextView(getContext());
            // Only the first character is shown on the bar; the overlay shows the whole index.
            tv.setText(index.length() > 1 ? index.substring(0, 1) : index);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setGravity(Gravity.CENTER);
            indexBar.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Every row is rebound, since all positions may have shifted.
        listAdapter.notifyDataSetChanged();
    }

    private void onIndexTouched(MotionEvent event) {
        if (indexes.isEmpty()) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            return;
        }
        int first = indexBar.getChildAt(0).getTop();
        int last = indexBar.getChildAt(indexBar.getChildCount() - 1).getBottom();
        // Maps the touch height between the first letter's top and the last letter's bottom onto
        // the letters: with first 0, last 260 and 26 letters, y 130 gives 130 * 26 / 260 = 13. The
        // next line clamps, so a touch above or below the bar picks the first or last letter.
        int i = last > first ? (int) ((event.getY() - first) * indexes.size() / (last - first)) : 0;
        i = Math.max(0, Math.min(indexes.size() - 1, i));
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // With a LinearLayoutManager the title is put at the top with offset 0; any other layout
        // manager only scrolls it into view.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(indexPositions.get(i), 0);
        } else {
            recyclerView.scrollToPosition(indexPositions.get(i));
        }
        if (overlay != null) {
            overlay.setText(indexes.get(i));
            overlay.setVisibility(VISIBLE);
        }
    }

    /**
     * Converts dp to pixels for this screen, dropping the fraction.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                return TYPE_TITLE;
            }
            // Titles are Strings and header rows are Row, so anything else is an entity.
            return row instanceof Row ? TYPE_HEADER_BASE + ((Row) row).header : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A header view type is turned back into its section's position to pick the adapter
            // that makes the holder.
            if (viewType >= TYPE_HEADER_BASE) {
                return headerAdapters.get(viewType - TYPE_HEADER_BASE).onCreateViewHolder(parent);
            }
            return viewType == TYPE_TITLE ? adapter.onCreateItemViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Object row = rows.get(position);
            final int viewType = getItemViewType(position);
            if (viewType >= TYPE_HEADER_BASE) {
                // No position or item is passed, so every row of one section is bound by the same
                // call and the section fills it from its own data.
                headerAdapters.get(viewType - TYPE_HEADER_BASE).onBindViewHolder(holder, null);
            } else if (viewType == TYPE_TITLE) {
                adapter.onBindIndexViewHolder(holder, (String) row);
            } else {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row);
                // The listener is set again on each bind, so a recycled holder reports the entity
                // it now shows.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter.getContentClickListener() != null) {
                            // The position given is the entity's place in the sorted data, not its
                            // list row.
                            adapter.getContentClickListener().onItemContentClick(v, adapter.getData().indexOf(row),
                                    viewType, row);
                        }
                    }
                });
            }
        }
    }

    /** The list that holds the index and content rows. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
