/*
 * Cells are laid out row by row, so position p is row p / 6 and column p % 6. The count comes from
 * cells, which only sets how many cells there are; the mark comes from items, one per column,
 * whose getQjsyPm is the 1-based row to mark. Position 14 is row 2, column 2, and is marked when
 * items[2]'s rank parses to 3.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmQjFwBody;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

/**
 * The interval-return quartile grid: six columns (one per return interval, in the order of the
 * legend) by four rows (quartiles, best first), each row in its own shade; the cell of the
 * quartile that this fund's interval return falls in is marked.
 */
public class AdpQjSyfw extends RecyclerView.Adapter<AdpQjSyfw.CellHolder> {

    private static final int COLUMNS = 6;
    /**
     * One shade per row, best quartile first.
     */
    private static final int[] ROW_COLORS = {R.color.cl_ff5736, R.color.cl_ff8a73, R.color.cl_ffc2b6, R.color.cl_fff0ed};

    private final Context context;
    private final List<String> cells;
    private final List<SmQjFwBody.FwItem> items;

    public AdpQjSyfw(Context context, List<String> cells, List<SmQjFwBody.FwItem> items) {
        this.context = context;
        this.cells = cells;
        this.items = items;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(context).inflate(R.layout.adp_qjsy_fw_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        int row = position / COLUMNS;
        int column = position % COLUMNS;
        // Rows past the fourth, if cells is longer than 24, reuse the last shade instead of
        // running off the array.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, ROW_COLORS[Math.min(row, ROW_COLORS.length - 1)]));
        // Columns with no item (items null or shorter than six) get no mark.
        SmQjFwBody.FwItem item = items != null && column < items.size() ? items.get(column) : null;
        // A rank that does not parse becomes 0, which matches no row because rows count from 1.
        boolean marked = item != null && NumberUtils.parseIntOrDefault(item.getQjsyPm(), 0) == row + 1;
        holder.mark.setVisibility(marked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // 24 cells give the full four-by-six grid; the cell strings are not drawn here.
        return cells == null ? 0 : cells.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final View mark;

        CellHolder(View itemView) {
            super(itemView);
            mark = itemView.findViewById(R.id.iv_qjsy_mark);
        }
    }
}
