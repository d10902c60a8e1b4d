/*
 * Shows the companies as a checkable list: each row draws its name with a highlight color and tick
 * icon when its entry is checked, and plain otherwise. Tapping a row flips the entry's checked
 * flag on the shared data object and redraws the whole list, so the flag on the entry, not the row
 * view, is the single source of truth. The list handed to the constructor is the same list that
 * GmRankFundDimensionView reads to collect checked companies.
 */
package com.evlavo.fund.rank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlavo.fund.R;
import com.evlavo.fund.rank.entity.CompanyBriefEntity;

import java.util.List;

public class CompanyBriefAdapter extends BaseQuickAdapter<CompanyBriefEntity.Result,CompanyBriefAdapter.ViewHolder> {
    Context context;
    /**
     * Looks up the name and tick views once per row view so that binding does not search the
     * layout again.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView nameView;
        private final ImageView chooseView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.name);
            chooseView=itemView.findViewById(R.id.iv_choose);

        }
    }
    public CompanyBriefAdapter(Context context, List<CompanyBriefEntity.Result> data) {
        super(R.layout.gm_rank_company_brief_recycle_item,data);
        this.context = context;
    }
    /**
     * Mutates the entry in place and refreshes every row, because convert derives color and icon
     * only from the entry's flag.
     */
    private void toggleChecked(CompanyBriefEntity.Result result,View itemView){
            result.setChecked(!result.isChecked());
            notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull ViewHolder helper, CompanyBriefEntity.Result item) {
        // Checked and unchecked rows differ only in text color and tick image.
        helper.nameView.setTextColor(item.isChecked()?Color.parseColor("#f14a51"):Color.parseColor("#4b4c61"));
        helper.chooseView.setImageResource(item.isChecked()? R.drawable.selected:R.drawable.transparent_drawable);
        helper.nameView.setText(item.getJgjc());
        // A new listener is set on every bind, so a recycled row always toggles the entry it
        // currently shows.
        helper.itemView.setOnClickListener(view -> {
            toggleChecked(item,view);
        });
    }

}
