/*
 * Renders one header section of an indexed country list as a three-column grid of country names,
 * built on libindexbar's IndexHeaderAdapter. The constructor passes the index and header strings
 * to the base class and keeps the full country list. getSectionCount reports a single row, and
 * that row's holder owns a nested RecyclerView. Each bind fills that nested RecyclerView with a
 * grid adapter built from the stored list. Taps on a grid cell reach the listener set by
 * setOnItemClickListener, if there is one, together with the cell's position and country.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CountryEntity;
import com.evlavo.libindexbar.IndexHeaderAdapter;

import java.util.List;

public class CountryListAdapter extends IndexHeaderAdapter<CountryEntity> {
    private Context context;
    /**
     * The nested CommonAdapter reads this list as CountryEntity items, so every element must be a
     * CountryEntity.
     */
    private List  countries;
    private OnItemClickListener listener;


    public CountryListAdapter(Context context,String index, String header, List countries) {
        super(index, header);
        this.context = context;
        this.countries = countries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account_recyclerview_single, parent, false));

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  CountryEntity countryEntity) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        // The grid always shows the whole countries list from the constructor, and a fresh
        // CommonAdapter replaces any earlier one each time this row is bound.
        countryViewHolder.recyclerView.setAdapter(new CommonAdapter<CountryEntity>(context, R.layout.item_header_content_layout, countries) {
            @Override
            protected void convert(ViewHolder holder,  CountryEntity countryEntity, final int position) {
                holder.setText(R.id.tv_name, countryEntity.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the click happens, so a listener set after
                        // binding still receives taps; with none set, taps do nothing.
                        if (null != listener) {
                            listener.onItemClick(v, position, countryEntity);
                        }
                    }
                });
            }


        });
    }

    @Override
    public int getSectionCount() {
        return 1;
    }

    private class CountryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public CountryViewHolder(View headerView) {

            super(headerView);
            recyclerView = (RecyclerView) headerView.findViewById(R.id.rc_view);
            // The decoration and layout manager are set once per holder here; adding the
            // decoration on every bind would stack the 10-pixel offsets.
            recyclerView.addItemDecoration(new SpaceDecoration(10, 10));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener<T> {

        public void onItemClick(final View view, final int position, T item);
    }
}
