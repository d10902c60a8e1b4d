/*
 * Shows a caller-owned list of scenes as chips. The caller moves the mark with
 * setSelectedPosition, which redraws every row, and hears taps through the listener given to
 * setOnSceneClickListener. A tap does not move the mark itself; only a later setSelectedPosition
 * does.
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

import com.evlavo.fund.base.adapter.MultiItemTypeAdapter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SceneItem;

import java.util.List;

/**
 * The drawdown page's horizontal scene list (sensitive periods): one chip per scene, the selected
 * one marked (-1: none); taps go to the scene click listener with the row's position.
 */
public class AdpDthcSens extends RecyclerView.Adapter<AdpDthcSens.Holder> {

    private final Context mContext;
    private final List<SceneItem> mItems;
    /**
     * -1 matches no position, so no chip is marked until a selection is set.
     */
    private int mSelected = -1;
    private MultiItemTypeAdapter.OnItemClickListener mListener;

    public AdpDthcSens(Context context, List<SceneItem> items) {
        mContext = context;
        mItems = items;
    }

    public void setOnSceneClickListener(MultiItemTypeAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    public void setSelectedPosition(int position) {
        mSelected = position;
        // Full redraw because both the old and the new chip change their look.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_sm_dthc_sens, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The selected chip gets white text on cl_5a6cb4 and the others fd_text_1 on cl_f5f6fb;
        // setSelected also lets a state-list background or colour in the layout react.
        boolean selected = position == mSelected;
        holder.tvTitle.setText(mItems.get(position).getTitle());
        holder.tvTitle.setSelected(selected);
        holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.fd_text_1));
        holder.tvTitle.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.cl_5a6cb4 : R.color.cl_f5f6fb));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, so a row that
            // has moved reports where it is now; NO_POSITION, for a row being removed, is dropped,
            // as is any tap before a listener is set.
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, holder, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no chips; onBindViewHolder is only asked for positions below this
        // count, so mItems is never read while null.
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
