/*
 * Builds one cell per sector from item_theme_sector. Recycled cells are reused through the
 * SectorViewHolder stored as each cell's tag. Every bind writes the sector into the holder, so the
 * tag points at the sector the cell currently shows.
 */
package com.evlavo.fund.board;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.entity.SectorItemArray;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * The theme board's grid (FragThemeFundList; written from its calls): a cell per theme with its
 * name and change; the "more" cell (code MORE_CODE, no name) reads 更多. Each cell's tag is its
 * SectorViewHolder, which the board reads on a click.
 */
public class SectorAdapter extends BaseAdapter {

    private final Context context;
    private final List<SectorItemArray> items;

    public SectorAdapter(Context context, List<SectorItemArray> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a position in that case.
        return items == null ? 0 : items.size();
    }

    @Override
    public SectorItemArray getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectorViewHolder holder;
        // A new cell is inflated and its holder is created once; a recycled cell already carries
        // its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_theme_sector, parent, false);
            holder = new SectorViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_sectorname);
            holder.tvHb = convertView.findViewById(R.id.tv_incomevalue);
            convertView.setTag(holder);
        } else {
            holder = (SectorViewHolder) convertView.getTag();
        }
        SectorItemArray sector = getItem(position);
        // Rewritten on each bind because a recycled cell may have held another sector.
        holder.sectorItem = sector;
        // The more cell is recognised by its code, not by its position.
        if (StringUtils.isEqual((Object) FragThemeFundList.MORE_CODE, (Object) sector.getSectorcode())) {
            holder.tvName.setText("更多");
            // The change text is cleared so a recycled cell does not keep an earlier sector's
            // rate.
            holder.tvHb.setText("");
        } else {
            holder.tvName.setText(sector.getSectorname());
            FormatUtils.setRateText(holder.tvHb, sector.getSectorhb());
        }
        return convertView;
    }

    public static class SectorViewHolder {
        /**
         * Public so click handlers outside the adapter can read the sector; the views stay
         * package-private.
         */
        public SectorItemArray sectorItem;
        TextView tvName;
        TextView tvHb;
    }
}
