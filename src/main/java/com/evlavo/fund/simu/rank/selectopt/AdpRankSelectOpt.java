/*
 * Renders the filter screen as a vertical list whose rows are keyed by type: keys 1 to 4 are
 * option groups, each showing a title and a three-column grid of tabs, and key 5 is a submit
 * button. Tapping a tab records its zero-based index in the field for that group and restyles the
 * visible tabs directly. setSelectedIndexes and applyPreset overwrite all four fields and rebind.
 * The submit click hands the four indexes to the callback, which the fragment turns into the
 * activity result.
 */
package com.evlavo.fund.simu.rank.selectopt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.simu.R;

import java.util.List;

/**
 * 名人榜单塞选项
 */

public class AdpRankSelectOpt extends AbsHbRecyAdapter {

    /**
     * Row types double as the keys of mItems, so their numeric order is the on-screen order; the
     * presenter stores groups under 1 to 4 and the submit row under 5.
     */
    public static final int TYPE_OPTION_ONE = 1;
    public static final int TYPE_OPTION_TWO = 2;
    public static final int TYPE_OPTION_THREE = 3;
    public static final int TYPE_OPTION_FOUR = 4;
    public static final int TYPE_SUBMIT = 5;

    private OptSelectCallback callback;

    /**
     * Zero-based index of the selected tab in each group's data list; 0 picks the first option.
     * These fields are written by tab clicks, setSelectedIndexes and applyPreset, and read when
     * the submit button is pressed.
     */
    private int selectedOne = 0;
    private int selectedTwo = 0;
    private int selectedThree = 0;
    private int selectedFour = 0;

    public AdpRankSelectOpt(Context context, SparseArrayCompat<HomeItem> items,
                            View.OnClickListener listener, OptSelectCallback callback) {
        super(context, items, listener);
        this.callback = callback;
    }

    public void setItems(SparseArrayCompat<HomeItem> items) {
        // Replaces the map without notifying; callers must call notifyDataSetChanged afterwards,
        // as the presenter does.
        this.mItems = items;
    }

    /**
     * 设置选中索引
     */
    public void setSelectedIndexes(int[] selectedIndexes) {
        // Only a four-element array is accepted, one index per group in key order, even for types
        // that show fewer groups; anything else leaves the current selections unchanged.
        if (selectedIndexes == null || selectedIndexes.length != 4) {
            return;
        }
        this.selectedOne = selectedIndexes[0];
        this.selectedTwo = selectedIndexes[1];
        this.selectedThree = selectedIndexes[2];
        this.selectedFour = selectedIndexes[3];
        notifyDataSetChanged();
    }

    /**
     * 按类型恢复默认选中项
     *
     * @param optType 类型
     */
    public void applyPreset(int optType) {
        // Each type resets to its own defaults; for TYPE_SECOND the third group starts on its
        // fifth option (index 4). An unknown type leaves the selections as they are but still
        // triggers a rebind.
        if (optType == OptSelectCallback.TYPE_THIRD) {
            this.selectedOne = 1;
            this.selectedTwo = 0;
            this.selectedThree = 0;
            this.selectedFour = 0;
        } else if (optType == OptSelectCallback.TYPE_SECOND) {
            this.selectedOne = 1;
            this.selectedTwo = 0;
            this.selectedThree = 4;
            this.selectedFour = 0;
        } else if (optType == OptSelectCallback.TYPE_FIRST) {
            this.selectedOne = 1;
            this.selectedTwo = 2;
            this.selectedThree = 0;
            this.selectedFour = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every non-submit type, whatever its key, shares the group layout and holder.
        if (viewType != TYPE_SUBMIT) {
            View viewItem = inflate(parent, R.layout.item_simu_rank_select_page_layout);
            return new SelectOptCommonHolder(viewItem);
        } else if (viewType == TYPE_SUBMIT) {
            return new SubmitHolder(inflate(parent, R.layout.layout_item_submit));
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the key at the given position, not the position itself; with keys 1, 2, 3 and 5,
        // position 3 yields 5 and so builds a submit holder.
        return mItems.keyAt(position);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, final int position) {

        // The received position is matched against the row type constants and is also used as the
        // key for mItems. The four group branches differ only in which selection field they read
        // and write, so any change must be made in all four.
        if (position == TYPE_OPTION_ONE) {
            final SelectOptCommonHolder commonHolder = (SelectOptCommonHolder) holder;
            final HomeItem homeItem = mItems.get(position);
            if (homeItem == null) {
                return;
            }
            commonHolder.mTvTitle.setText(homeItem.getTitleDes());
            // A new three-column grid manager and a new adapter are set on every bind, so the tabs
            // are rebuilt from the item's data each time.
            commonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(mContext, 3));
            // addItemDecoration appends rather than replaces, so adding it on every bind would
            // stack the spacing; it is added only for holders not marked reused.
            if (!commonHolder.isReused()) {
                SmSelectOptSpaceDecoration decoration = new SmSelectOptSpaceDecoration(15, 15);
                commonHolder.mRcyChirld.addItemDecoration(decoration);
            }

            // The group's data is cast to a raw List and rendered as RiskLevel2 entries, each tab
            // showing its description.
            commonHolder.mRcyChirld.setAdapter(new CommonAdapter<RiskLevel2>(mContext, R.layout.lay_sm_type_item_layout, (List) homeItem.getData()) {
                @Override
                protected void convert(ViewHolder viewHolder, RiskLevel2 item, final int index) {
                    viewHolder.setText(R.id.tv_tab_item, item.getDescribe());

                    // When this tab is the stored selection, all visible tabs are cleared first
                    // and then this one is highlighted, so only one appears selected.
                    if (selectedOne == index) {
                        resetTabStyles(commonHolder.mRcyChirld, ((List) homeItem.getData()).size());
                        applyTabStyle(viewHolder, true, false);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice is kept in the adapter field without a rebind; the
                            // visible tabs are restyled in place, and the value is read later by
                            // submit.
                            selectedOne = index;
                            resetTabStyles(commonHolder.mRcyChirld, ((List) homeItem.getData()).size());
                            applyTabStyle(viewHolder, true, false);
                        }
                    });
                }
            });
        } else if (position == TYPE_OPTION_TWO) {
            final SelectOptCommonHolder commonHolder = (SelectOptCommonHolder) holder;
            final HomeItem homeItem = mItems.get(position);
            if (homeItem == null) {
                return;
            }

            commonHolder.mTvTitle.setText(homeItem.getTitleDes());
            commonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(mContext, 3));

            if (!commonHolder.isReused()) {
                SmSelectOptSpaceDecoration decoration = new SmSelectOptSpaceDecoration(15, 15);
                commonHolder.mRcyChirld.addItemDecoration(decoration);
            }

            commonHolder.mRcyChirld.setAdapter(new CommonAdapter<RiskLevel2>(mContext, R.layout.lay_sm_type_item_layout, (List) homeItem.getData()) {
                @Override
                protected void convert(ViewHolder viewHolder, RiskLevel2 item, final int index) {
                    viewHolder.setText(R.id.tv_tab_item, item.getDescribe());

                    if (selectedTwo == index) {
                        resetTabStyles(commonHolder.mRcyChirld, ((List) homeItem.getData()).size());
                        applyTabStyle(viewHolder, true, false);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedTwo = index;
                            resetTabStyles(commonHolder.mRcyChirld, ((List) homeItem.getData()).size());
                            applyTabStyle(viewHolder, true, false);
                        }
                    });
                }
            });
        } else if (position == TYPE_OPTION_THREE) {
            final SelectOptCommonHolder commonHolder = (SelectOptCommonHolder) holder;
            final HomeItem homeItem = mItems.get(position);
            if (homeItem == null) {
                return;
            }

            commonHolder.mTvTitle.setText(homeItem.getTitleDes());
            commonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(mContext, 3));

            if (!commonHolder.isReused()) {
                SmSelectOptSpaceDecoration decoration = new SmSelectOptSpaceDecoration(15, 15);
                commonHolder.mRcyChirld.addItemDecoration(decoration);
            }

            commonHolder.mRcyChirld.setAdapter(new CommonAdapter<RiskLevel2>(mContext, R.layout.lay_sm_type_item_layout, (List) homeItem.getData()) {
                @Override
                protected void convert(ViewHolder viewHolder, RiskLevel2 item, final int index) {
                    viewHolder.setText(R.id.tv_tab_item, item.getDescribe());

                    if (selectedThree == index) {
                        resetTabStyles(commonHolder.mRcyChirld, ((List) homeItem.getData()).size());
                        applyTabStyle(viewHolder, true, false);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedThree = index;
                            resetTabStyles(commonHolder.mRcyChirld, ((List) homeItem.getData()).size());
                            applyTabStyle(viewHolder, true, false);
                        }
                    });
                }
            });
        } else if (position == TYPE_OPTION_FOUR) {
            final SelectOptCommonHolder commonHolder = (SelectOptCommonHolder) holder;
            final HomeItem homeItem = mItems.get(position);
            if (homeItem == null) {
                return;
            }

            commonHolder.mTvTitle.setText(homeItem.getTitleDes());
            commonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(mContext, 3));

            if (!commonHolder.isReused()) {
                SmSelectOptSpaceDecoration decoration = new SmSelectOptSpaceDecoration(15, 15);
                commonHolder.mRcyChirld.addItemDecoration(decoration);
            }

            commonHolder.mRcyChirld.setAdapter(new CommonAdapter<RiskLevel2>(mContext, R.layout.lay_sm_type_item_layout, (List) homeItem.getData()) {
                @Override
                protected void convert(ViewHolder viewHolder, RiskLevel2 item, final int index) {
                    viewHolder.setText(R.id.tv_tab_item, item.getDescribe());

                    // The fourth group, which the presenter builds only for TYPE_SECOND.
                    if (selectedFour == index) {
                        resetTabStyles(commonHolder.mRcyChirld, ((List) homeItem.getData()).size());
                        applyTabStyle(viewHolder, true, false);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedFour = index;
                            resetTabStyles(commonHolder.mRcyChirld, ((List) homeItem.getData()).size());
                            applyTabStyle(viewHolder, true, false);
                        }
                    });
                }
            });
        } else if (position == TYPE_SUBMIT) {
            ((SubmitHolder) holder).mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // position here equals TYPE_SUBMIT, the type the fragment's callback
                        // checks for; the array always has four entries, even when fewer groups
                        // are shown.
                        callback.onResult(position, new int[]{selectedOne, selectedTwo, selectedThree, selectedFour });
                    }
                }
            });
        }
    }

    /**
     * 切换选项的选中样式
     */
    private void applyTabStyle(ViewHolder holder, boolean isSelected, boolean isHasIcon) {
        // A selected tab shows the icon only when isHasIcon is true, while deselecting always
        // hides it.
        if (isSelected) {
            holder.setTextColor(R.id.tv_tab_item, Color.parseColor("#f14a51"));
            holder.getView(R.id.tv_tab_item).setBackgroundResource(R.drawable.rank_tab_item_selected_strock);
            if (isHasIcon) {
                holder.setVisible(R.id.iv_tab_item, true);
            }
        } else {
            holder.setTextColor(R.id.tv_tab_item, Color.parseColor("#333333"));
            holder.getView(R.id.tv_tab_item).setBackgroundResource(R.drawable.rank_tab_item_def);
            holder.setVisible(R.id.iv_tab_item, false);
        }
    }

    /**
     * Only tabs with a laid-out view holder are reset, since findViewHolderForLayoutPosition
     * returns null for positions without one; count is the group's data size.
     */
    private void resetTabStyles(RecyclerView recyclerView, int count) {
        for (int i = 0; i < count; i++) {
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                applyTabStyle(holder, false, false);
            }
        }
    }

    /**
     * Holder for a group row: title text plus the nested grid of tabs, both bound by the generated
     * binding class.
     */
    class SelectOptCommonHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rc_view)
        RecyclerView mRcyChirld;

        public SelectOptCommonHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the submit row, whose button sends the current selections.
     */
    class SubmitHolder extends AbsRecyHolder {

        @BindView(R.id.tv_submit)
        TextView mTvSubmit;

        public SubmitHolder(View itemView) {
            super(itemView);
        }
    }
}
