package com.evlavo.fund.piggy;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.evlavo.fund.piggy.toolbar.AppCompatToolbarInjector;

/**
 * A title in the activity's toolbar that shows the selected one of several titles with a down
 * arrow; a click hands the selector to its {@link Callback} (a {@link DropSelectorPopup} lists the
 * titles), and choosing a title selects it and tells the {@link OnSelectionChangedListener}.
 */
public class ToolBarDropSelector {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int index);
    }

    /** What a click on the title does. */
    public interface Callback {
        void onDropClick(ToolBarDropSelector selector);
    }

    private final Activity activity;
    private final String[] titles;
    private final TextView titleView;
    private int selected;
    private Callback callback;
    private OnSelectionChangedListener selectionListener;

    public ToolBarDropSelector(Activity activity, String[] titles, int selected) {
        this.activity = activity;
        this.titles = titles;
        this.selected = selected >= 0 && selected < titles.length ? selected : 0;
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDropClick(ToolBarDropSelector.this);
                }
            }
        });
        showTitle();
        new AppCompatToolbarInjector().attachToToolbar(activity, titleView);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    /** Selects the title at index; the listener hears of it only when the selection changes. */
    public void select(int index) {
        if (index < 0 || index >= titles.length || index == selected) {
            return;
        }
        selected = index;
        showTitle();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(index);
        }
    }

    private void showTitle() {
        titleView.setText(titles[selected] + " \u25BE");
    }

    /** Lists the titles in a drop-down under the toolbar title; a pick selects it. */
    public static class DropSelectorPopup implements Callback {
        private final ToolBarDropSelector selector;

        public DropSelectorPopup(ToolBarDropSelector selector) {
            this.selector = selector;
        }

        @Override
        public void onDropClick(final ToolBarDropSelector s) {
            final ListPopupWindow popup = new ListPopupWindow(selector.activity);
            popup.setAnchorView(selector.titleView);
            popup.setAdapter(new ArrayAdapter<>(selector.activity, android.R.layout.simple_list_item_1, selector.titles));
            popup.setModal(true);
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popup.dismiss();
                    selector.select(position);
                }
            });
            popup.show();
        }
    }
}
