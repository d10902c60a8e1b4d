/*
 * Shows cycle options with a tick, using the item_plan_cycle layout. The tick state lives in this
 * class's own static selectedMap, which is separate from PlanCycleAdapter's map, and is read by
 * row index in bindPosition. resetSelection sets every index of the current data back to false.
 */
package com.evlavo.fund.plan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资周期选择
 */
public class PlanCycleSelectAdapter extends AdapterProvider<String> {
    /**
     * Shared by all instances of this class; every constructor call resets it.
     */
    public static Map<Integer,Boolean>selectedMap;

    Context context;
    public PlanCycleSelectAdapter(Context context, List<String> data){
        super(context,data);
        this.context = context;
        resetSelection();
    }
    public void resetSelection(){
        selectedMap = new HashMap<>();
        // Keys 0 to size-1 match row positions; an empty list leaves the map empty.
        for(int i=0; i<getData().size(); i++){
            selectedMap.put(i,false);
        }
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_plan_cycle, parent, false);
    }

    @Override
    protected BaseViewHolder<String> createViewHolder() {
        return new PlanCycleSelectHolder();
    }

    private class PlanCycleSelectHolder extends BaseViewHolder<String> {

        private TextView  detailView;

        private ImageView chooseView;

        @Override
        protected void initView(View v, int position) {
            detailView = (TextView)v.findViewById(R.id.tvCycleDetail);
            chooseView = (ImageView)v.findViewById(R.id.iv_choose);
        }

        @Override
        protected void bindData(String data, boolean selected) {
            detailView.setText(data);
        }

        @Override
        public int bindPosition(int position) {
            // bindData only sets the label; the tick is set here from the map, so a position with
            // no entry throws on unboxing.
            chooseView.setVisibility(selectedMap.get(position) == true ? View.VISIBLE : View.GONE);
            return super.bindPosition(position);
        }
    }
}
