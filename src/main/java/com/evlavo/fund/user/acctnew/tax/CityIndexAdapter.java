/*
 * Supplies the row views for an indexed city list built on the libindexbar IndexAdapter. Index
 * rows show a section name in tv_index, and content rows show a CityEntity's city name in tv_name.
 * The casts in the two bind methods assume that the holder given to onBindIndexViewHolder came
 * from onCreateItemViewHolder, and that the one given to onBindContentViewHolder came from
 * onCreateContentViewHolder. One LayoutInflater, taken from the constructor's context, inflates
 * both row layouts.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CityEntity;

public class CityIndexAdapter extends com.evlavo.libindexbar.IndexAdapter<CityEntity> {
    private LayoutInflater inflater;

    public CityIndexAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent supplies the layout params and the list attaches
        // the view itself.
        View view = inflater.inflate(R.layout.item_index_layout, parent, false);
        return new IndexHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_content_layout, parent, false);
        return new CityHolder(view);
    }


    @Override
    public void onBindIndexViewHolder( RecyclerView.ViewHolder holder, String indexName) {
        // The cast holds only while index rows are created by onCreateItemViewHolder; any other
        // holder type here throws ClassCastException.
        final IndexHolder indexHolder = (IndexHolder) holder;
        indexHolder.indexView.setText(indexName);
    }

    @Override
    public void onBindContentViewHolder( RecyclerView.ViewHolder holder,   CityEntity cityEntity) {
        final CityHolder cityHolder = (CityHolder) holder;
        cityHolder.nameView.setText(cityEntity.getCityName());
    }

    private class IndexHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView
                    .findViewById(R.id.tv_index);
        }
    }

    private class CityHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public CityHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView
                    .findViewById(R.id.tv_name);
        }
    }


}
