/*
 * Lays out the stock home as one card per HomeItem, read from a SparseArrayCompat in key order, or
 * as a plain help row for type 7. Each section card gets an optional title head and a column of
 * rows that is rebuilt on every bind from the item's data list, with the row text chosen by the
 * data's class. Clickable views get their section type, data and position as tags through tag and
 * share the single listener passed in, which tells the clicks apart by those tags.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockAdvertise;
import com.evlavo.fund.simu.entity.SimuStockOrg;
import com.evlavo.fund.simu.entity.SimuStockSelectProduct;
import com.evlavo.fund.simu.entity.SimuStockSummit;
import com.evlavo.fund.simu.entity.SmHomeNewsItem;
import com.evlavo.fund.simu.entity.SmStockProjectProgress;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * The stock home's sections, keyed by the presenter's types: 1 advertisements, 2 summits, 3 selected
 * products, 4 project progress, 5 organisations, 6 news, 7 the help footer. Clicks go to the
 * listener with TAG_TYPE (the section), TAG_DATA and TAG_POSITION: the rows of 1 and 6 carry their
 * item, the section heads of 2 to 5 open the section's list, the footer carries type 7.
 */
public class AdpSmStockHomeRcyView extends AbsHbRecyAdapter {

    public AdpSmStockHomeRcyView(Context context, SparseArrayCompat<HomeItem> items, View.OnClickListener listener) {
        super(context, items, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 7 is the help footer and uses a single row layout; every other type gets the
        // section layout.
        if (viewType == 7) {
            return new RecyclerView.ViewHolder(inflate(parent, R.layout.item_sm_stock_home_row)) {
            };
        }
        return new RecyclerView.ViewHolder(inflate(parent, R.layout.item_sm_stock_home_section)) {
        };
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // valueAt indexes the sparse array in ascending key order, so the adapter position is an
        // index into those keys, not a key itself.
        HomeItem item = mItems.valueAt(position);
        int type = item.getType();
        View v = holder.itemView;
        if (type == 7) {
            ((TextView) v.findViewById(R.id.tv_row_name)).setText(R.string.sm_stock_home_help);
            v.findViewById(R.id.tv_row_desc).setVisibility(View.GONE);
            // The footer is tagged with type 7 and no data.
            tag(v, type, null, position);
            return;
        }
        View head = v.findViewById(R.id.lay_section_title);
        String title = item.getTitleDes();
        // Summits get a default heading when the item has none; any other section without a title
        // hides its head.
        if (type == 2 && title == null) {
            title = "股权峰会";
        }
        if (title == null) {
            head.setVisibility(View.GONE);
        } else {
            head.setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.tv_section_title)).setText(title);
            // Only summits, selected products, project progress and organisations show the "more"
            // link and make the head open their list.
            boolean more = type >= 2 && type <= 5;
            v.findViewById(R.id.tv_section_more).setVisibility(more ? View.VISIBLE : View.GONE);
            if (more) {
                tag(head, type, null, position);
            } else {
                // Holders are recycled, so a listener left over from an earlier bind of a type 2
                // to 5 section has to be cleared here.
                head.setOnClickListener(null);
            }
        }
        LinearLayout rows = v.findViewById(R.id.lay_section_items);
        // A recycled card still holds the previous item's rows, so they are removed before the new
        // ones are added.
        rows.removeAllViews();
        // The item's data is read as a list; null leaves the section with no rows.
        List<?> list = (List<?>) item.getData();
        for (int i = 0; list != null && i < list.size(); i++) {
            Object data = list.get(i);
            View row = inflate(rows, R.layout.item_sm_stock_home_row);
            bindRow(row, data);
            // Only advertisement and news rows are clickable, and their position tag is the index
            // within the section's list, not the adapter position.
            if (type == 1 || type == 6) {
                tag(row, type, data, i);
            }
            rows.addView(row);
        }
    }

    private void bindRow(View row, Object data) {
        String name = null;
        String desc = null;
        if (data instanceof SimuStockAdvertise) {
            // An advertisement row shows its URL as its text.
            name = ((SimuStockAdvertise) data).getUrl();
        } else if (data instanceof SimuStockSummit) {
            name = ((SimuStockSummit) data).getTitle();
        } else if (data instanceof SimuStockSelectProduct) {
            SimuStockSelectProduct p = (SimuStockSelectProduct) data;
            name = p.getJjjc();
            desc = join(p.getBq(), p.getLjztzje());
        } else if (data instanceof SmStockProjectProgress) {
            SmStockProjectProgress p = (SmStockProjectProgress) data;
            name = p.getProjectName();
            desc = join(p.getProcessName(), p.getProcessDateStr());
        } else if (data instanceof SimuStockOrg) {
            SimuStockOrg o = (SimuStockOrg) data;
            name = o.getName();
            desc = o.getType();
        } else if (data instanceof SmHomeNewsItem) {
            SmHomeNewsItem n = (SmHomeNewsItem) data;
            name = n.getTitle();
            desc = n.getDate();
        }
        ((TextView) row.findViewById(R.id.tv_row_name)).setText(name);
        TextView descView = row.findViewById(R.id.tv_row_desc);
        descView.setText(desc);
        // The description line collapses when there is nothing to show.
        descView.setVisibility(StringUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Joins two texts with two spaces and drops an empty side: ("A", "B") gives "A  B", ("", "B")
     * gives "B", and ("A", "") gives "A".
     */
    private static String join(String a, String b) {
        if (StringUtils.isEmpty(a)) {
            return b;
        }
        return StringUtils.isEmpty(b) ? a : a + "  " + b;
    }

    /**
     * Stores the section type, data and position under the adapter's tag keys and sets the shared
     * listener that reads them back.
     */
    private void tag(View v, int type, Object data, int position) {
        v.setTag(TAG_TYPE, type);
        v.setTag(TAG_DATA, data);
        v.setTag(TAG_POSITION, position);
        v.setOnClickListener(mClickListener);
    }
}
