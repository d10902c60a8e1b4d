/*
 * Drives the established-years tag row in the condition panel. bindTagLayout subscribes to the
 * view model's typeConditions list. It builds a YearsAdapter from the first non-null list and puts
 * later lists into that same adapter. The chosen value is kept in the panel's establishedYears
 * draft field, not in the adapter. The adapter reads that field to pick its highlighted index and
 * writes it back when a tag is tapped, and the panel then recounts matching funds.
 */
package com.evlavo.fund.select;

import com.evlavo.fund.select.mode.ConditionItem;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

class ViewConditionFundEstablishedYears extends ContractFundSelectList.ModuleView {

    private TagLayout tagLayout;
    private YearsAdapter adapter;

    void bindTagLayout(TagLayout layout) {
        tagLayout = layout;
        host.getViewModel().typeConditions.observe(host.getViewModel().getLifecycleOwner(), list -> {
            // A null delivery is ignored, so the adapter and the current tags stay as they were.
            if (list == null) {
                return;
            }
            AppLog.logTagged("EstablishedYears", "list:" + list);
            // Only the first list creates the adapter, so the selection is computed from the draft
            // just once here. Later lists replace the items without recomputing selectedIndex;
            // refreshSelection does that step.
            if (adapter == null) {
                adapter = new YearsAdapter(list, host);
                tagLayout.setTagAdapter(adapter);
            } else {
                adapter.items = list;
            }
            tagLayout.refresh();
        });
    }

    void clearSelection() {
        if (adapter == null) {
            return;
        }
        // Index 0 serves as the reset choice. The draft is set to that item's value so the stored
        // value and the highlighted tag agree.
        adapter.selectedIndex = 0;
        tagLayout.refresh();
        host.getModule(ViewConditionsPanel.class).establishedYears = adapter.items.get(0).value;
    }

    public void refreshSelection(){
        adapter.updateSelected();
        tagLayout.refresh();
    }


    private static class YearsAdapter extends AbstractTagAdapter<ConditionItem> {
        ContractFundSelectList.ModuleHost host;

        public YearsAdapter(List<ConditionItem> items, ContractFundSelectList.ModuleHost host) {
            super(items, 0);
            this.host = host;
            updateSelected();
        }

        private void updateSelected() {
            // Finds the draft's position among the current items. If no item's value equals the
            // draft, the index is -1.
            selectedIndex = indexOfValue(items, host.getModule(ViewConditionsPanel.class).establishedYears);
        }

        private static int indexOfValue(List<ConditionItem> list, String value) {
            // This is a linear scan, and the first match wins, so duplicate values always resolve
            // to the earliest item.
            for (int i = 0; i < list.size(); i++) {
                if (StringUtils.isEqual(list.get(i).value, value)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        protected String labelOf(ConditionItem item) {
            return item.name;
        }

        @Override
        protected void onItemSelected(int position, ConditionItem item) {
            // Stores the tapped item's value as the draft, then asks the panel to recount with it.
            host.getModule(ViewConditionsPanel.class).establishedYears = items.get(position).value;
            host.getModule(ViewConditionsPanel.class).refreshCount();
        }
    }
}
