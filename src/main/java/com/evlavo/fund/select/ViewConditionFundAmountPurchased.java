/*
 * Shows the purchase-amount options from the view model's riskConditions as a tag row, and keeps
 * the choice as an option value in ViewConditionsPanel's amountPurchased. amountItems mirrors the
 * live list, and the observer refreshes the tags only once bindView has found the layout. The
 * selected tag is worked out from the stored value each time, falling back to the first tag when
 * no option matches.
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

class ViewConditionFundAmountPurchased extends ContractFundSelectList.ModuleView{

    private TagLayout   tagLayout;
    private List<ConditionItem> amountItems=new LinkedList<>();

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        super.attach(host);

        // Replaces the local copy on each emission; a null list leaves it empty.
        host.getViewModel().bind(host.getViewModel().riskConditions)
                .subscribe(list->{
                    amountItems.clear();
                    if(null!=list){
                        amountItems.addAll(list);
                    }
                    if(null==tagLayout){
                        return;
                    }
                    refresh();
                });
    }


    /**
     * Clears the stored value and selects the first tag, or no tag (-1) when there are no options.
     */
    void reset(){
        host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).amountPurchased = "";
        if(null==tagLayout){
            return;
        }
        ((AbstractTagAdapter)tagLayout.getTagAdapter()).selectedIndex=CollectionUtils.isEmpty(amountItems)?-1:0;
        tagLayout.refresh();
    }

    /**
     * If the observer has not filled the list yet, copies the LiveData's current value so the tags
     * are not empty on first bind.
     */
    void bindView(View container) {
        tagLayout = (TagLayout)container.findViewById(R.id.tags_amount_purchase);
        if(CollectionUtils.isEmpty(amountItems)){
            List<ConditionItem> amountItems2 = host.getViewModel().riskConditions.getValue();
            if(null!=amountItems2){
                amountItems.clear();
                amountItems.addAll(amountItems2);
            }
        }
        int selectedIndex=selectedIndex();
        tagLayout.setTagAdapter(new AbstractTagAdapter<ConditionItem>(amountItems,selectedIndex) {
            @Override
            protected String labelOf(ConditionItem item) {
                return item.name;
            }

            @Override
            protected void onItemSelected(int position,ConditionItem item) {
                // Stores the tag's value, not its index, then asks the panel to recount.
                host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).amountPurchased = item.value;
                host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).refreshCount();
            }
        });
        tagLayout.refresh();
    }

    /**
     * For example, a stored value that matches the third item gives 2, while an empty or unmatched
     * value, as after reset, gives 0.
     */
    private int selectedIndex(){
        int selectedIndex=0;
        for(int i=0;i<amountItems.size();i++){
            if(StringUtils.isEqual((Object)amountItems.get(i).value, (Object) host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).amountPurchased)){
                selectedIndex=i;
                break;
            }
        }
        return selectedIndex;
    }

    /**
     * Needs bindView to have run first, since it uses the tag layout and its adapter.
     */
    public void refresh() {
        ((AbstractTagAdapter)tagLayout.getTagAdapter()).selectedIndex=selectedIndex();
        tagLayout.refresh();
    }
}
