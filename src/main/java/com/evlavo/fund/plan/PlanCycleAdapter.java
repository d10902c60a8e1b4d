/*
 * Lists investment cycle labels with a tick on each row. The tick comes from the static
 * selectedMap, keyed by row index, not from the adapter's own selection flag. resetSelection
 * rebuilds the map with false for every index of the current data, and each bind reads the entry
 * for its position.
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
public class PlanCycleAdapter extends AdapterProvider<String>{
    /**
     * Static, so all instances share one map, and constructing a new adapter replaces the
     * selection seen by all of them.
     */
    public static Map<Integer,Boolean>selectedMap; //当前的选中情况
    Context context;
    public PlanCycleAdapter(Context context, List<String> data){
        super(context,data);
        this.context = context;
        resetSelection();
    }
    public void resetSelection(){
        selectedMap = new HashMap<>();
        // Fills one entry per current data index; rows added to the data later have no entry until
        // this runs again.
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
        return new PlanCycleHolder();
    }

    public class PlanCycleHolder extends BaseViewHolder<String> {

        private TextView detailView;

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
            // Unboxes the map's Boolean, so every bound position needs an entry; a missing one
            // throws NullPointerException.
            chooseView.setVisibility(selectedMap.get(position) == true ? View.VISIBLE : View.GONE);
            return super.bindPosition(position);

        }


    }
}
