/*
 * List adapter for the favorite-editing screen that keeps a fund-code-to-checked map alongside its
 * items. Each row binds a check box and a name from that map. Tapping the name or the box toggles
 * the row, and tapping the top icon moves the row to position 0. After each toggle, the adapter
 * counts the checked entries and reports a select-all state through SelectAllListener. Checked
 * state is keyed by getJjdm() rather than by position, so moveItem leaves it intact.
 */
package com.evlavo.fund.simu.optional;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmOptEditAdapter extends AdapterProvider<SmFavoriteItem> {

    /**
     * Keyed by getJjdm(), and a missing key counts as unchecked. getCheckedStates returns this
     * same map, so callers share it and can change it.
     */
    private Map<String, Boolean> checkedStates;

    public SmOptEditAdapter(Context context, List<SmFavoriteItem> resultItems) {
        super(context, resultItems);
        if (checkedStates == null) {
            checkedStates = new HashMap<>();
        }
    }

    public Map<String, Boolean> getCheckedStates() {
        return checkedStates;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return inflater.inflate(R.layout.item_optional_edit_layout, parent, false);
    }

    @Override
    protected BaseViewHolder<SmFavoriteItem> createViewHolder() {
        return new SmOptEditHolder();
    }

    class SmOptEditHolder extends BaseViewHolder<SmFavoriteItem> implements View.OnClickListener {

        private ImageView topView;
        private ImageView dragView;
        private CheckBox checkBox;
        private TextView title;

        @Override
        protected void initView(View convertView, int position) {
            checkBox = (CheckBox) convertView.findViewById(R.id.cb_sm_opt);
            title = (TextView) convertView.findViewById(R.id.tv_sm_opt_title);
            topView = (ImageView) convertView.findViewById(R.id.iv_sm_opt_top);
            dragView = (ImageView) convertView.findViewById(R.id.iv_sm_opt_drag);
            // The title and the check box go through the same toggle path in onClick. The drag
            // image gets no listener here.
            title.setOnClickListener(this);
            topView.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        protected void bindData(SmFavoriteItem obj, boolean isLoadedImg) {
            boolean isChecked = isChecked(obj);
            // Bind reads the state from the code map each time, so a recycled row shows the state
            // of the item now bound to it.
            checkBox.setChecked(isChecked);
            title.setText(com.evlavo.fund.base.utils.FormatUtils.formatText(obj.getJjjc(), 0, "--"));
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_sm_opt_title || v.getId() == R.id.cb_sm_opt) {
                // itemPosition, inherited from BaseViewHolder, picks the row that the click acts
                // on.
                toggleChecked(itemPosition);
            } else if (v.getId() == R.id.iv_sm_opt_top) {
                moveItem(itemPosition, 0);
            }
        }
    }

    public boolean isChecked(SmFavoriteItem item) {
        // Checks for null before unboxing, so a code with no entry yields false instead of
        // throwing.
        return checkedStates.get(item.getJjdm()) == null ? false : checkedStates.get(item.getJjdm());
    }

    /**
     * Passing notify as false lets callers make several changes and refresh the list once.
     */
    public void setChecked(String code, boolean checked, boolean notify) {
        checkedStates.put(code, checked);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setCheckedNotify(String code, boolean checked) {
        checkedStates.put(code, checked);
        notifyDataSetChanged();
    }

    public void clearChecked(boolean notify) {
        checkedStates.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void toggleChecked(int position) {
        // Positions at or past getCount() are ignored, and callers must pass a non-negative
        // position.
        if (getCheckedStates() == null || position >= getCount()) {
            return;
        }
        final SmFavoriteItem item = getItems().get(position);
        setCheckedNotify(item.getJjdm(), !isChecked(item));
        // The select-all state is recomputed after the map has changed, so the listener sees the
        // new count.
        updateSelectAllState();
        notifyDataSetChanged();
    }

    public void moveItem(int from, int to) {
        if (from == to) {
            return;
        }
        // The item is fetched before removeItem, because removal shifts the later rows down.
        SmFavoriteItem item = (SmFavoriteItem) getItem(from);
        removeItem(from, false);
        insertItem(item, to, true);
    }


    // Reports 1 when every item is checked, -1 when none is, 0 otherwise.
    public void updateSelectAllState() {
        int checkedCount = 0;
        for (Map.Entry<String, Boolean> entry : getCheckedStates().entrySet()) {
            if (entry.getValue()) {
                checkedCount++;
            }
        }
        // With 5 items, 5 checked gives 1, 0 checked gives -1 and 2 checked gives 0. An empty list
        // with no checks gives 1, because 0 equals getCount().
        int state = checkedCount == getCount() ? 1 : checkedCount == 0 ? -1 : 0;
        if (listener != null) {
            listener.onSelectAllChanged(state);
        }
    }

    /**
     * Optional: updateSelectAllState skips the callback while this is null.
     */
    SelectAllListener listener;

    public void setListener(SelectAllListener listener1) {
        this.listener = listener1;
    }

    public interface SelectAllListener {
        void onSelectAllChanged(int state);
    }
}
