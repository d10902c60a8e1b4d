/*
 * Only displays the selection: a tap goes straight to the listener given to the constructor and
 * does not move the mark. The mark moves through selectItem or setSelectedPosition, which store
 * the position and redraw only when refresh is true.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuQjfxHypothesis;

import java.util.List;

/**
 * The scenario tab row of the scenario pages: one tab per scenario name, the selected one marked.
 * Each tab view carries its position as its tag, which the click listener reads.
 */
public class AdpQjfxTab extends RecyclerView.Adapter<AdpQjfxTab.Holder> {

    private final Context mContext;
    private final List<SimuQjfxHypothesis.CyqjItem> mItems;
    private final View.OnClickListener mListener;
    /**
     * Starts on the first tab, so a tab is marked before any selection call.
     */
    private int mSelected = 0;

    public AdpQjfxTab(Context context, List<SimuQjfxHypothesis.CyqjItem> items, View.OnClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    /**
     * With refresh false the position is stored but the mark changes only when the rows are next
     * bound.
     */
    public void selectItem(int position, boolean refresh) {
        mSelected = position;
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Same as selectItem.
     */
    public void setSelectedPosition(int position, boolean refresh) {
        selectItem(position, refresh);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_sm_qjfx_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        boolean selected = position == mSelected;
        holder.tvTitle.setText(mItems.get(position).getCyqjName());
        holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.fd_text_1));
        holder.tvTitle.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.cl_5a6cb4 : R.color.cl_f5f6fb));
        // The tag is set on every bind, so a recycled view carries its current position (an
        // Integer), and one shared listener serves every tab.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
