/*
 * Base class for the profit-detail lists. It fills the item store, manages an optional tips row
 * after the data, and binds the title and tips rows for subclasses that call it from their own
 * onCreateViewHolder and onBindViewHolder. setItems and setItemsWithTail replace the rows and
 * ignore empty input. The tail variant appends a data-less HomeItem and records that in
 * tailTipsShown. getItemViewType turns each position into a view type, so subclasses can choose
 * layouts by position, and getTitle supplies each subclass's title text.
 */
package com.evlavo.fund.hold.profitdetail;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * Desc : 收益列表基类
 * </p>
 *
 */
public abstract class AdapterProfitList extends AbsHbRecyAdapter {

    /**
     * Text that bindTailTips shows in the tail tips row.
     */
    String titleText = "显示最近30天的收益";
    /**
     * True while a data-less tail row is meant to follow the data; subclasses test it together
     * with the last position to recognise the tips row.
     */
    AtomicBoolean tailTipsShown = new AtomicBoolean(false);

    public AdapterProfitList(Context context) {
        super(context, null, null);
    }

    public void setItems(List<HomeItem> items) {
        // An empty list is ignored: the current rows stay, nothing is notified, and tailTipsShown
        // keeps its value.
        if (items.isEmpty()) {
            return;
        }
        mItems.clear();
        appendItems(items);
    }

    public void setItemsWithTail(List<HomeItem> item, boolean addTail) {

        if (item.isEmpty()) {
            return;
        }
        mItems.clear();
        appendItemsWithTail(item, addTail);
    }

    private void appendItems(List<HomeItem> items) {

        for (HomeItem item : items) {
            // Each item is inserted at the current size, so items keep their list order and their
            // indices continue on from the rows already present.
            mItems.append(mItems.size(), item);
        }
        notifyDataSetChanged();
    }

    public void appendItemsWithTail(List<HomeItem> items, boolean addTail) {
        if (items.isEmpty()) {
            return;
        }

        for (HomeItem item : items) {
            mItems.append(mItems.size(), item);
        }
        // The flag is set after the data rows are in, and the placeholder is appended after them
        // so that it stays the last row.
        tailTipsShown.set(addTail);
        if (addTail)
            mItems.append(getItemCount(), new HomeItem<>(0, null));
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never recycled across positions and
        // position can select the layout. A row with data takes the negated position, so a holder
        // made for a title, tail or description row (which hold none) is not reused for a data
        // row that a longer list later puts at its position, nor the other way round.
        HomeItem item = mItems.get(position);
        return item != null && item.getData() != null ? -position : position;
    }

    protected View inflateItem(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * 标题 更新标题和底部间距
     */
    protected void bindTitle(RecyclerView.ViewHolder holder, int paddingBottom) {
        // Keeps the layout's top, left and right padding and replaces only the bottom padding, so
        // each list sets its own gap below the title.
        TextView titleTv = holder.itemView.findViewById(R.id.tv_title_list);
        titleTv.setText(this.getTitle());
        int paddingTop = titleTv.getPaddingTop();
        titleTv.setPadding(titleTv.getPaddingLeft(), paddingTop, titleTv.getPaddingRight(),
                paddingBottom);
    }

    public void setTailEnabled(boolean append, boolean refresh) {
        // compareAndSet succeeds only when the flag holds the opposite value, so a request for the
        // current state returns without adding a second tail. For example, append=true with the
        // flag false sets it to true and continues, and an immediate second call returns at once.
        if (!tailTipsShown.compareAndSet(!append, append)) {
            return;
        }
        boolean changed = false;
        if (append) {
            mItems.append(getItemCount(), new HomeItem<>(0, null));
            changed = true;
        } else {
            // On removal, only a last row without data is taken out, and a row with data or a
            // missing entry stops the method. An empty list gives -1, so nothing is removed or
            // notified.
            int tailIndex = getItemCount() - 1;
            if (tailIndex >= 0) {
                HomeItem item = mItems.get(tailIndex);
                if (item == null || item.getData() != null) {
                    return;
                }
                mItems.remove(tailIndex);
                changed = true;
            }
        }

        // With refresh=false the rows change but no notification is sent, so the caller has to
        // notify later.
        if (changed && refresh) {
            this.notifyDataSetChanged();
        }
    }

    protected String getTitle() {
        return "";
    }

    /**
     * 底部提示 样式和文字
     */
    @ExceptionAnnotation
    void bindTailTips(RecyclerView.ViewHolder holder) {
        TextView titleTv = (TextView) holder.itemView.findViewById(R.id.tv_title_list);
        // The tips row reuses the title layout and restyles its TextView with 4dp top and 8dp
        // bottom padding, no side padding, 12dp text and centred gravity. Because each position
        // has its own view type, this restyled holder is not reused for the title row.
        titleTv.setPadding(0, DensityUtils.dp2px(4f), 0, DensityUtils.dp2px(8f));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        titleTv.setTextColor(ContextCompat.getColor(titleTv.getContext(), R.color.cl_bbbdcb));
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setText(titleText);
    }


}
