/*
 * Binds fund companies into an indexed list with two row kinds: index headers showing a tag string
 * and content rows showing a company's jgjc. One company can be marked as selected.
 * setSelectedCompany stores it and triggers a full rebind, and each content row compares its jgdm
 * with the selected one's to choose the check icon and highlight color. The stored context is used
 * only for these color lookups.
 */
package com.evlavo.fund.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.select.mode.FundCompany;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.libindexbar.IndexAdapter;

public class FundCompanyAdapter extends IndexAdapter<FundCompany> {


    private LayoutInflater inflater;
    private Context context;

    /**
     * Null means nothing is marked; matching is by jgdm, so a different instance with an equal
     * jgdm still shows as checked.
     */
    private FundCompany selectedCompany;

    public void setSelectedCompany(FundCompany selectedCompany) {
        this.selectedCompany = selectedCompany;
        // Rebinding every row removes the previous check and draws the new one.
        notifyDataChanged();

    }

    public FundCompanyAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fund_company_index_layout, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fund_company_content_layout, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder holder, String tag) {
        // The cast relies on this holder having been created by onCreateItemViewHolder.
        IndexViewHolder viewHolder = (IndexViewHolder) holder;
        viewHolder.indexView.setText(tag);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, FundCompany data) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        viewHolder.nameView.setText(data.jgjc);
        // Both branches set visibility and color because holders are recycled; a row that once
        // showed the selected company would otherwise keep its check and color.
        if(selectedCompany!=null&&StringUtils.isEqual((Object) selectedCompany.jgdm,(Object) data.jgdm)){
            viewHolder.checkView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.cl_5a6efa));
        }else {
            viewHolder.checkView.setVisibility(View.GONE);
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.cl_2a3050));
        }
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView checkView;
        public ContentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }
}
