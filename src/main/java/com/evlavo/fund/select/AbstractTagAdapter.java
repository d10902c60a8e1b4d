/*
 * Supplies single-choice tag chips to a TagLayout. Each item becomes an inflated TextView whose
 * text comes from labelOf and whose style depends on whether its position equals selectedIndex. A
 * tap restyles the old and new chips directly through the parent layout rather than rebuilding
 * views. It then reports the choice through onItemSelected and only after that stores the new
 * index. Subclasses provide the label and the reaction to a selection.
 */
package com.evlavo.fund.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.widgets.tag.TagAdapter;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

abstract class AbstractTagAdapter<T> implements TagAdapter {
    protected List<T> items;
    /**
     * Position of the chip drawn as selected; -1 means none, which makes updateSelection skip the
     * unstyling step.
     */
    protected int selectedIndex;

    public AbstractTagAdapter(List<T> items, int selectIndex) {
        this.items = items;
        this.selectedIndex = selectIndex;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no chips are requested.
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        TextView textView = (TextView) ItemViewInflater.inflateItem(R.layout.gm_item_tag_years_fund_select_condition, parent);
        textView.setText(labelOf(items.get(position)));
        if (position == selectedIndex) {
            styleSelected(textView);
        } else {
            styleUnselected(textView);
        }
        // The order matters: updateSelection runs while selectedIndex still holds the previous
        // position so that chip can be unstyled, and onItemSelected also still sees the old value
        // in the field.
        textView.setOnClickListener(v -> {
            // Restyling happens only when the chip's direct parent is a TagLayout; otherwise the
            // callback and index update still run.
            if (textView.getParent() instanceof TagLayout) {
                updateSelection((TagLayout) textView.getParent(), position);
            }
            onItemSelected(position, items.get(position));
            this.selectedIndex = position;
        });
        return textView;
    }

    /**
     * Child indices of the layout are taken to match item positions. Example: selectedIndex 2 and
     * a tap on 4 gives child 2 the unselected style and child 4 the selected one. Tapping the
     * already selected chip unstyles and restyles it, so it ends selected.
     */
    protected void updateSelection(TagLayout layout, int newIndex) {
        if (items == null) {
            return;
        }

        // 清除之前的选中状态
        if (selectedIndex != -1) {
            TextView prevView = (TextView) layout.getChildAt(selectedIndex);
            styleUnselected(prevView);
        }
        // 设置新的选中状态
        if (newIndex >= 0 && newIndex < items.size()) {
            TextView newView = (TextView) layout.getChildAt(newIndex);
            styleSelected(newView);
        }
    }

    protected void styleUnselected(TextView tv) {
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cl_4b4e61));
        tv.setBackground(new ShapeCreator().setStrokeWidth(DensityUtils.dpToPx(0.5f)).setStrokeColor(ContextCompat.getColor(tv.getContext(), R.color.cl_bbbdcb)).setCornerRadius(4).build());
    }

    protected void styleSelected(TextView tv) {
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.cl_5a6efa));
        tv.setBackground(new ShapeCreator().setColor(ColorParser.parseColor("#eff1ff")).setCornerRadius(4).build());
    }

    protected abstract String labelOf(T item);

    protected abstract void onItemSelected(int position, T item);
}
