/*
 * Keeps the popup's selection itself. The constructor marks the first row whose getBjjzCode equals
 * benchmarkCode, and a tap moves the mark to the tapped row, redraws and then passes that row's
 * item and position to the OnItemSelectListener.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody;

import java.util.List;

/**
 * The benchmark list of the diagnosis page's "换基准" popup: one row per benchmark, the chosen one
 * marked; it starts on the row whose code is the current benchmark code.
 */
public class AdpPopChangePk extends RecyclerView.Adapter<AdpPopChangePk.Holder> {

    public interface OnItemSelectListener {
        void onItemSelect(SmSdjdBasicDataBody.Item item, int position);
    }

    private final Context mContext;
    private final List<SmSdjdBasicDataBody.Item> mItems;
    /**
     * Stays -1, checking no row, when the list is null or no code matches.
     */
    private int mSelected = -1;
    private OnItemSelectListener mListener;

    public AdpPopChangePk(Context context, List<SmSdjdBasicDataBody.Item> items, String benchmarkCode) {
        mContext = context;
        mItems = items;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // TextUtils.equals treats two nulls as equal, so a null benchmark code selects the
                // first row whose code is also null; the break keeps the first match when codes
                // repeat.
                if (TextUtils.equals(items.get(i).getBjjzCode(), benchmarkCode)) {
                    mSelected = i;
                    break;
                }
            }
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_sm_sdjd_change_pk, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SmSdjdBasicDataBody.Item item = mItems.get(position);
        boolean selected = position == mSelected;
        holder.tvName.setText(item.getBjjzName());
        holder.tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.cl_5a6cb4 : R.color.fd_text_1));
        // INVISIBLE rather than GONE keeps the check's space in the row whether it shows or not.
        holder.ivCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // A row being removed has no position and ignores the tap.
            if (pos == RecyclerView.NO_POSITION) return;
            // The selection changes before the listener is called, so the listener already finds
            // the adapter on the new row.
            mSelected = pos;
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onItemSelect(mItems.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows and leaves onBindViewHolder uncalled.
        return mItems == null ? 0 : mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final View ivCheck;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
