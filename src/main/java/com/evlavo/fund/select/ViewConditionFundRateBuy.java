/*
 * Keeps the purchase-rate tag row in step with the view model's rateConditions and the panel's
 * rateBuy draft. attach copies each delivered list into the local rates list. That list is passed
 * to the tag adapter and is changed in place, never replaced. bindView installs the adapter with
 * the index that matches the draft. A tap writes the tapped value into the draft and recounts, and
 * reset clears the draft.
 */
package com.evlavo.fund.select;

import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.select.mode.ConditionItem;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

class ViewConditionFundRateBuy extends ContractFundSelectList.ModuleView {

    private TagLayout tagLayout;

    private List<ConditionItem> rates;

    {
        // Created up front, so the observer can fill it before any view exists and bindView never
        // sees null.
        rates = new LinkedList<>();
    }

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        super.attach(host);
        host.getViewModel().watch(host.getViewModel().rateConditions).observe(list -> {
            rates.clear();
            if (list != null) {
                rates.addAll(list);
            }
            // Lists that arrive before the panel is built are only stored; bindView uses them
            // later.
            if (tagLayout == null) {
                return;
            }
            refresh();
        });
    }

    void reset() {
        // The draft becomes "" while the highlight moves to the first tag, or to -1 when there are
        // no options.
        host.getModule(ViewConditionsPanel.class).rateBuy = "";
        if (tagLayout == null) {
            return;
        }
        ((AbstractTagAdapter) tagLayout.getTagAdapter()).selectedIndex = CollectionUtils.isEmpty(rates) ?
                -1 : 0;
        tagLayout.refresh();
    }

    void bindView(View view) {
        tagLayout = view.findViewById(R.id.tags_rate_buy);
        // Takes the current view-model list when the observer has not delivered anything yet.
        if (CollectionUtils.isEmpty(rates) && host.getViewModel().rateConditions.getValue() != null) {
            rates.clear();
            rates.addAll(host.getViewModel().rateConditions.getValue());
        }
        int selectedIndex = selectedIndex();
        tagLayout.setTagAdapter(new AbstractTagAdapter<ConditionItem>(rates, selectedIndex) {
            @Override
            protected String labelOf(ConditionItem item) {
                return item.name;
            }

            @Override
            protected void onItemSelected(int position, ConditionItem item) {
                host.getModule(ViewConditionsPanel.class).rateBuy = item.value;
                host.getModule(ViewConditionsPanel.class).refreshCount();
            }
        });
        tagLayout.refresh();
    }

    /**
     * Falls back to 0 when no option matches the draft. For example, draft "" with options "a" and
     * "b" highlights the first tag.
     */
    private int selectedIndex() {
        int selectedIndex = 0;
        for (int i = 0; i < rates.size(); i++) {
            if (StringUtils.isEqual(rates.get(i).value, host.getModule(ViewConditionsPanel.class).rateBuy)) {
                selectedIndex = i;
                break;
            }
        }
        return selectedIndex;
    }

    public void refresh() {
        ((AbstractTagAdapter) tagLayout.getTagAdapter()).selectedIndex = selectedIndex();
        tagLayout.refresh();
    }
}
