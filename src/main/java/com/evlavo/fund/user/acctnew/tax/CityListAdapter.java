/*
 * Renders one header section of an indexed city list as a three-column grid of city names, built
 * on libindexbar's IndexHeaderAdapter. The constructor passes the index and header strings to the
 * base class and keeps the full city list. getSectionCount reports a single row, and that row's
 * holder owns a nested RecyclerView. Each bind fills that nested RecyclerView with a grid adapter
 * built from the stored list. Taps on a grid cell reach the listener set by
 * setOnItemClickListener, if there is one, together with the cell's position and city.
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
import com.evlavo.fund.user.entity.CityEntity;
import com.evlavo.libindexbar.IndexHeaderAdapter;

import java.util.List;

public class CityListAdapter extends IndexHeaderAdapter<CityEntity> {
    private Context context;
    /**
     * The nested CommonAdapter reads this list as CityEntity items, so every element must be a
     * CityEntity.
     */
    private List  cities;
    private OnItemClickListener listener;


    public CityListAdapter(Context context,String index, String header, List cities) {
        super(index, header);
        this.context = context;
        this.cities = cities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account_recyclerview_single, parent, false));

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  CityEntity cityEntity) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        // The grid always shows the whole cities list from the constructor, and a fresh
        // CommonAdapter replaces any earlier one each time this row is bound.
        cityViewHolder.recyclerView.setAdapter(new CommonAdapter<CityEntity>(context, R.layout.item_header_content_layout, cities) {
            @Override
            protected void convert(ViewHolder holder,  CityEntity cityEntity, final int position) {
                holder.setText(R.id.tv_name, cityEntity.getCityName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the click happens, so a listener set after
                        // binding still receives taps; with none set, taps do nothing.
                        if (null != listener) {
                            listener.onItemClick(v, position, cityEntity);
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

    private class CityViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public CityViewHolder(View headerView) {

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
