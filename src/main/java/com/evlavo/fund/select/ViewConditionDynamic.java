/*
 * Shows the dynamic conditions of the selected fund type as rows in a RecyclerView, each with the
 * condition's name and an anchor label for the chosen option. Chosen values live in
 * ViewConditionsPanel's dynamicPicked map, keyed by condition key and holding option values, so
 * this class reads and writes the panel's state rather than its own. Tapping an anchor opens a
 * popup list, and picking an option writes the map and asks the panel to recount. bindRecycler
 * must be called before updateConditions or clearSelections does anything, and showing or hiding
 * the rows also toggles the panel's company divider.
 */
package com.evlavo.fund.select;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.group.recommend.history.SpaceDecoration;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.select.mode.Condition;
import com.evlavo.fund.select.mode.ConditionItem;
import com.evlavo.fund.select.mode.FundType;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <p> Component to view dynamic condition.
 * </p>
 */
class ViewConditionDynamic extends ContractFundSelectList.ModuleView{

    private RecyclerView recyclerView;
    private TypedAdapter<Condition> adapter;

    @Override
    protected void attach(ContractFundSelectList.ModuleHost host) {
        super.attach(host);
    }

    /**
     * Sets up the layout manager, 15dp spacing and the adapter, and subscribes to later
     * fundTypeList changes. It then applies the current value at once so the rows appear without
     * waiting for a change.
     */
    void bindRecycler(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(host.getActivity()));
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dp2px(15.0F),0));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        host.getViewModel().bind(host.getViewModel().fundTypeList).subscribe(this::updateConditions);
        updateConditions(host.getViewModel().fundTypeList.getValue());
    }

    /**
     * Reads the type at selectedTypeIndex in the given list. A null list, or a type with no
     * conditions, hides the rows; an index out of range returns and leaves the rows and their
     * visibility as they were, e.g. index 3 with 3 types.
     */
    void updateConditions(List<FundType> fundTypes){
        if(null==adapter || null==recyclerView){
            return;
        }
        if(fundTypes==null){
            hideRecycler();
            return;
        }
        int assetsTypeIndex = host.getViewModel().selectedTypeIndex;
        if(assetsTypeIndex<0 || assetsTypeIndex>=fundTypes.size()){
            return;
        }

        FundType assetsType= fundTypes.get(assetsTypeIndex);

        if(CollectionUtils.isEmpty(assetsType.dataList)){
            hideRecycler();
            return;
        }

        showRecycler();
        adapter.setData(assetsType.dataList);
    }

    /**
     * Hides the rows and, if the conditions panel has built its view, its company divider as well.
     */
    private void hideRecycler(){
        if(recyclerView==null){
            return;
        }
        recyclerView.setVisibility(View.GONE);
        View panelView = host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).getPanelView();
        if(panelView==null){
            return;
        }
        panelView.findViewById(R.id.divider_company).setVisibility(View.GONE);
    }

    private void showRecycler(){
        if(recyclerView==null){
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        View panelView = host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).getPanelView();
        if(panelView==null){
            return;
        }
        panelView.findViewById(R.id.divider_company).setVisibility(View.VISIBLE);
    }

    /**
     * Empties the shared map and rebinds every row. Binding then finds no stored value and writes
     * each condition's first option back, so every row returns to its default.
     */
    void clearSelections(){
        if(recyclerView == null)
            return;
        Map<String,String> conditionValues=conditionValues();
        conditionValues.clear();
        for(int i=0;i<adapter.getDataCount();i++){
            adapter.notifyItemChanged(i);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    private TypedAdapter<Condition> createAdapter(){
        return new TypedAdapter.AdapterBuilder<Condition>()
                .setCreator((parent, viewType) -> {
                    View itemView= ItemViewInflater.inflateItem(R.layout.gm_fund_select_list_dynamic_condition,parent);
                    return new RecyclerView.ViewHolder(itemView) {};
                })
                .setBinder((holder,  position,  data)->{
                    ((TextView)(holder.itemView.findViewById(R.id.name_condition))).setText(data.name);
                    TextView anchor=holder.itemView.findViewById(R.id.tv_anchor);
                    List<ConditionItem> optionList = new LinkedList<>(data.dataList);

                    // The listener is set on every bind so it captures this row's current
                    // condition.
                    anchor.setOnClickListener(v->showOptionPopup(data,anchor));

                    // Looks up the stored value's option name; a value that matches no option
                    // leaves the label empty, so the default below applies.
                    String selectedValue=conditionValues().get(data.key);
                    String selectedLabel=null;

                    if(!StringUtils.isEmpty(selectedValue)){
                        for(ConditionItem item:data.dataList){
                            if(StringUtils.isEqual((Object)selectedValue,(Object)item.value)){
                                selectedLabel = item.name;
                                break;
                            }
                        }
                    }
                    // no stored choice: fall back to the first option
                    if(StringUtils.isEmpty(selectedLabel)){
                        // Binding writes the default into the shared map, so every bound row holds
                        // a value; this relies on the condition having at least one option.
                        selectedLabel = optionList.get(0).name;
                        conditionValues().put(data.key,optionList.get(0).value);
                    }
                    anchor.setText(selectedLabel);
                })
                .build();
    }

    /**
     * Finds the stored value's index to mark it in the popup, using -1 when nothing matches so no
     * row is marked. It does nothing before the adapter exists or when the condition has no option
     * list.
     */
    private void showOptionPopup(Condition condition,TextView anchor){
        if(adapter==null){
            return;
        }
        List<ConditionItem> optionList = condition.dataList;
        if(null==optionList){
            return;
        }
        int selectIndex=-1;
        for(int i=0;i<optionList.size();i++){

            if(StringUtils.isEqual((Object)optionList.get(i).value,
                    (Object)conditionValues().get(condition.key))){
                selectIndex=i;
                break;
            }
        }
        // On a pick, stores the option's value under the condition key and asks the panel to
        // recount; the popup itself updates the anchor text.
        showPopupList(optionList,anchor,selectIndex,(data)->{
            conditionValues()
                    .put(condition.key,data.value);
            host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class)
                    .refreshCount();
        });
    }

    /**
     * Returns the panel's own dynamicPicked field, so every put and clear here changes the panel's
     * state directly.
     */
    private Map<String, String> conditionValues() {
        return host.<ViewConditionsPanel>getModule(ViewConditionsPanel.class).dynamicPicked;
    }

   /**
    * Builds a modal list popup anchored to the given view, with a white background and a half-dp
    * border. originIndex marks one row as selected. A tap restyles that row, sets the anchor text
    * and dismisses the popup, then hands the option to the callback.
    */
   static void showPopupList(List<ConditionItem> optionList, final TextView anchor, int originIndex, final Consumer<ConditionItem> callback){
       final ListPopupWindow popupWindow = new ListPopupWindow(anchor.getContext());
       popupWindow.setModal(true);
       popupWindow.setAnchorView(anchor);
       Drawable background=new ShapeCreator().strokeWidth(DensityUtils.dp2px(0.5F))
               .strokeColor(ContextCompat.getColor(anchor.getContext(),R.color.cl_bbbdcb))
               .solidColor(ContextCompat.getColor(anchor.getContext(),R.color.white))
               .create();
       popupWindow.setBackgroundDrawable(background);
       popupWindow.setAdapter(new BaseAdapter() {

           @Override
           public Object getItem(int position) { return getConditionItem(position); }

           @Override
           public int getCount() { return CollectionUtils.isEmpty(optionList) ? 0 : optionList.size(); }

           public ConditionItem getConditionItem(int position){
               return optionList.get(position);
           }

           @Override
           public long getItemId(int position) { return position; }

           @Override
           public View getView(int position, View convertView, ViewGroup parent) {
               // A recycled view is reused only if it is a TextView; otherwise a new full-width
               // row 30dp high is created.
               if(!(convertView instanceof TextView)){
                   convertView = new TextView(parent.getContext());
                   convertView.setLayoutParams(new RecyclerView.LayoutParams(-1,DensityUtils.dp2px(30.0F)));
               }
               boolean isSelect=originIndex==position;
              TextView itemView= (TextView) convertView;
              itemView.setPadding(DensityUtils.dp2px(14.0F),0,0,0);
               styleItem(itemView,isSelect);
               itemView.setText(getConditionItem(position).name);
               itemView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
               itemView.setIncludeFontPadding(false);
               convertView.setOnClickListener(v->{
                   styleItem(itemView,true);
                   anchor.setText(getConditionItem(position).name);
                   popupWindow.dismiss();
                   // Consumer.accept declares Exception, so a failure in the callback is printed
                   // instead of escaping the click handler.
                   try {
                       callback.accept(getConditionItem(position));
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               });
              convertView.findViewById(R.id.tv_anchor);

               return convertView;
           }

           // A selected row gets a tinted background and accent text; the others get a white
           // background and normal text.
           private void styleItem(TextView itemView, boolean isSelect) {
               itemView.setBackgroundColor(ColorParser.parseColor(isSelect?"#205a6efa":"#ffffff"));
               itemView.setTextColor(ContextCompat.getColor(itemView.getContext(),isSelect? R.color.cl_5a6efa:R
                       .color.cl_4b4e61));
           }
       });

       popupWindow.show();
   }

    /**
     * Rebinds every row so the anchors show the map's current values; it expects bindRecycler to
     * have created the adapter.
     */
    public void refreshItems() {
        for(int i=0;i<adapter.getDataCount();i++){
            adapter.notifyItemChanged(i);
        }
    }
}
