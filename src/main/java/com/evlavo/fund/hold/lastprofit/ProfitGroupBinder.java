/*
 * Binds each ProfitGroup row of a grouped list. The row's nested child_list RecyclerView gets a
 * TypedAdapter whose rows are drawn by ProfitItemBinder, and the time badge gets a width and
 * background chosen from the group's update state, plus its text from statusText. The adapter,
 * layout manager and divider decoration are installed only the first time a row view is bound;
 * later binds reuse them and only replace the items. The presenter is handed down so child rows
 * can route their clicks.
 */
package com.evlavo.fund.hold.lastprofit;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.widget.NoScrollLayoutManager;
import com.evlavo.fund.business.classes.LineDivider;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.lib.utils.DensityUtils;

public class ProfitGroupBinder implements ItemBinder<ProfitGroup, RecyclerView.ViewHolder> {

    /**
     * Builds plain view holders for child rows from the gm_child_item_latest_profit layout;
     * viewType is ignored.
     */
    private static final class ChildViewFactory implements GroupViewFactory {

        @NonNull
        @Override
        public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(
                    ItemViewInflater.inflateItem(R.layout.gm_child_item_latest_profit, parent)) {
            };
        }
    }

    /**
     * Child-list divider that, besides whatever LineDivider draws itself, reserves and paints an
     * extra line above the first item.
     */
    private static class GroupDividerDecoration extends LineDivider {

        public GroupDividerDecoration(int dividerHeight, int marginLeft, int marginRight, int color) {
            super(dividerHeight, marginLeft, marginRight, color);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Offsets apply only to a vertical LinearLayoutManager; any other layout gets none.
            if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager.getOrientation() != RecyclerView.VERTICAL) {
                return;
            }

            // Every item except the last gets a gap below it, and item 0 also gets one above; with
            // three items that gives gaps at the top and between rows, with none at the bottom.
            if (parent.getChildAdapterPosition(view) != layoutManager.getItemCount() - 1) {
                outRect.bottom = dividerHeight;
            }

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = dividerHeight;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Paints the top line into the gap reserved above the first attached child, spanning
            // its width minus the side offsets, before the base class draws.
            if (parent.getChildCount() > 0) {
                paint.setColor(color);
                View child = parent.getChildAt(0);
                bounds.left = child.getLeft() + leftOffset;
                bounds.right = child.getRight() - rightOffset;
                bounds.top = child.getTop() - dividerHeight;
                bounds.bottom = child.getTop();
                c.drawRect(bounds, paint);
            }

            super.onDraw(c, parent, state);
        }
    }

    private LatestProfitContract.Presenter presenter;

    public ProfitGroupBinder(LatestProfitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, int viewType,
                                 @NonNull ProfitGroup data) {
        bindGroup(holder.itemView, data);
    }

    private void bindGroup(View view, ProfitGroup data) {
        RecyclerView childList = view.findViewById(R.id.child_list);
        // Nested scrolling is off so the inner list does not take scroll gestures from the outer
        // list.
        childList.setNestedScrollingEnabled(false);
        bindChildList(childList, data);

        TextView textView = view.findViewById(R.id.tv_group_time_start);

        bindTimeBadge(data, textView);
        textView.setText(data.statusText());
    }

    private void bindChildList(RecyclerView list, ProfitGroup data) {
        TypedAdapter<LatestProfitItem> adapter;

        // A recycled row view already has its adapter; setting up again would stack one more
        // decoration on every bind.
        if (!(list.getAdapter() instanceof TypedAdapter)) {
            adapter = createChildAdapter();

            list.setLayoutManager(new NoScrollLayoutManager(list.getContext()));
            // One-pixel divider with no side margins.
            list.addItemDecoration(new GroupDividerDecoration(1, 0, 0,
                    ContextCompat.getColor(list.getContext(), R.color.cl_eaeaea)));
            list.setAdapter(adapter);
        } else {
            //noinspection unchecked
            adapter = (TypedAdapter<LatestProfitItem>) list.getAdapter();
        }

        adapter.setItems(data.items);
    }

    private TypedAdapter<LatestProfitItem> createChildAdapter() {
        return new TypedAdapter.AdapterBuilder<LatestProfitItem>()
                .viewFactory(new ChildViewFactory())
                .binder(new ProfitItemBinder(presenter))
                .build();
    }

    /**
     * Picks one of three badges, matching the three cases of statusText: updating when not
     * updated, long when both times are present, short otherwise.
     */
    private void bindTimeBadge(ProfitGroup data, TextView textView) {
        if (!data.updated) {
            applyUpdatingBadge(textView);
        }
        else {
            if (data.hasTimeRange()) {
                applyLongBadge(textView);
            }
            else {
                applyShortBadge(textView);
            }
        }
    }

    private void applyLongBadge(TextView textView) {
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        // The wider 130dp badge holds the time range text; the short and updating badges are both
        // 62dp.
        lp.width = DensityUtils.dp2px(130.0F);
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.box_refresh_long);
    }

    private void applyShortBadge(TextView textView) {
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = DensityUtils.dp2px(62.0F);
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.box_refresh_short);
    }

    private void applyUpdatingBadge(TextView textView) {
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = DensityUtils.dp2px(62.0F);
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.box_updating);
    }
}
