/*
 * Shows the performance conditions as a two-column grid. Each row pairs a key from
 * AchievementBean.keyList with a dropdown of the shared options from valueList. Picks are kept in
 * the panel's performancePicked map, keyed by condition key, so this grid only renders and edits
 * them. attach subscribes to achievement data, bindView creates the adapter and binds whatever
 * data is already loaded, and bindItem fills in the first option for keys that have no pick. A
 * popup choice writes back and triggers a recount, while applyToPanel resets every key to the
 * first option without recounting.
 */
package com.evlavo.fund.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.group.recommend.history.SpaceDecoration;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.select.mode.AchievementBean;
import com.evlavo.fund.select.mode.ConditionItem;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

class ViewConditionFundPerformance extends ContractFundSelectList.ModuleView {

    private TypedAdapter<AchievementBean.AchievementCondition> adapter;
    private RecyclerView recyclerView;
    private List<ConditionItem> valueOptions;

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        super.attach(host);
        // A null payload is replaced with an empty bean, so updateData still runs and clears the
        // grid instead of keeping stale rows.
        host.getViewModel().watch(host.getViewModel().achievement).observe(data -> {
            if (data == null) {
                data = new AchievementBean();
            }
            valueOptions = null;
            updateData(data);
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Once the adapter is dropped, later updateData calls do nothing until bindView builds a
        // new adapter.
        adapter = null;
        recyclerView = null;
    }

    void applyToPanel() {
        List<AchievementBean.AchievementCondition> keys;
        // A null achievement value throws here and is caught. keys then stays null and the reset
        // does nothing.
        try {
            keys = host.getViewModel().achievement.getValue().keyList;
        } catch (Exception e) {
            keys = null;
        }
        if (keys == null) {
            return;
        }
        final String defaultVal;
        // The default is the first option's value, or "" when there are no options. For example,
        // valueList [A, B] stores A's value under every key.
        if (host.getViewModel().achievement.getValue() == null || CollectionUtils.isEmpty(host.getViewModel().achievement.getValue().valueList)) {
            defaultVal = "";
        } else {
            defaultVal = host.getViewModel().achievement.getValue().valueList.get(0).value;
        }

        for (AchievementBean.AchievementCondition key : keys) {
            host.getModule(ViewConditionsPanel.class).performancePicked.put(key.key, defaultVal);
        }
        // true repaints the rows without recounting. The panel's reset handler recounts once after
        // all modules have reset.
        notifyItems(true);
    }

    void bindView(View view) {
        recyclerView = view.findViewById(R.id.list_performance_picker);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(15.0F),
                DensityUtils.dip2px(10.0F)));
        if (adapter == null) {
            adapter = new TypedAdapter.AdapterBuilder<AchievementBean.AchievementCondition>()
                    .holderCreator((group, viewType) -> new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(R.layout.gm_item_picker_fund_performance, group)) {
                    })
                    .holderBinder((holder, position, condition) -> bindItem(holder.itemView, condition)).build();
        }
        recyclerView.setAdapter(adapter);
        // Binds data that may have arrived before the panel was built. At that time the observer's
        // updateData returned early because the adapter was null.
        if (host.getViewModel().achievement.getValue() != null) {
            updateData(host.getViewModel().achievement.getValue());
        }
    }

    void updateData(AchievementBean data) {
        if (adapter == null) {
            return;
        }
        List<AchievementBean.AchievementCondition> list =
                data.keyList == null ? new LinkedList<>() : data.keyList;
        valueOptions = data.valueList;
        adapter.setData(list);
    }

    private void bindItem(View itemView, AchievementBean.AchievementCondition condition) {
        TextView anchor = itemView.findViewById(R.id.tv_label_picker);
        anchor.setText(condition.name);
        TextView itemAnchor = itemView.findViewById(R.id.tv_anchor);

        // selected is -1 when the key has no pick or the pick is not among the current options.
        // The row then shows option 0. Only an empty pick is overwritten with option 0's value; a
        // stale non-empty pick stays in the map while option 0 is displayed.
        int selected = indexOfSelected(condition);
        if (selected < 0) {
            selected = 0;
            if (StringUtils.isEmpty(host.getModule(ViewConditionsPanel.class).performancePicked.get(condition.key))) {
                host.getModule(ViewConditionsPanel.class).performancePicked.put(condition.key, CollectionUtils.isEmpty(valueOptions) ? "" : valueOptions.get(0).value);
            }
        }
        // Shows blank text when there are no options or the index is past the end of the list.
        itemAnchor.setText(valueOptions == null || selected >= valueOptions.size() ? "" : valueOptions.get(selected).name);
        itemAnchor.setOnClickListener(v -> {
            if (valueOptions == null) {
                return;
            }
            // The index is looked up at click time, because the pick may have changed since the
            // row was bound.
            int index = indexOfSelected(condition);
            ViewConditionDynamic.showPopupList(valueOptions, itemAnchor, index, conditionItem -> {
                host.getModule(ViewConditionsPanel.class).performancePicked.put(condition.key, conditionItem.value);
                // false asks the panel to recount after the new pick is shown.
                notifyItems(false);
            });
        });

    }

    /**
     * Returns the position of the key's current pick in valueOptions, or -1 when the pick is
     * empty, unmatched, or there are no options.
     */
    private int indexOfSelected(AchievementBean.AchievementCondition condition) {
        String value = host.getModule(ViewConditionsPanel.class).performancePicked.get(condition.key);
        if (!StringUtils.isEmpty(value)) {
            for (int i = 0; valueOptions != null && i < valueOptions.size(); i++) {
                String optionValue = valueOptions.get(i).value;
                if (StringUtils.isEqual(value, optionValue)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void notifyItems(boolean innerChange) {
        for (int i = 0; i < adapter.getDataCount(); i++) {
            // Data position i sits at adapter position headerCount + i, so every data row is
            // repainted and the headers are skipped.
            adapter.notifyItemChanged(adapter.getHeaderCount() + i);
        }
        if (innerChange) {
            return;
        }
        host.getModule(ViewConditionsPanel.class).refreshCount();
    }

    void refresh() {
        notifyItems(true);
    }
}
