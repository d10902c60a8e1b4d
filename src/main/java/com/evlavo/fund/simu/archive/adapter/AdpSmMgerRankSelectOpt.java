/*
 * Drives a ranking filter panel as a RecyclerView adapter whose rows are fixed by position: rows
 * 0, 1 and 3 are single-choice grids of RiskLevel2 options, row 2 is a multi-choice grid of
 * strings and row 4 is a submit button. Each option row hosts a three-column inner RecyclerView
 * whose CommonAdapter is rebuilt on every bind. Single choices live in selectedIndex0,
 * selectedIndex1 and selectedIndex3, which are shared by the inner convert code, the click
 * listeners and the public setters. Row 2's ticks live in checkedStates and selectedValues.
 * Tapping submit hands the three single-choice indexes to the OptSelectCallback.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.rank.selectopt.OptSelectCallback;
import com.evlavo.fund.simu.rank.selectopt.SmSelectOptSpaceDecoration;

import java.util.List;

/**
 * Description:排行筛选 <br/>
 */
public class AdpSmMgerRankSelectOpt extends AbsHbRecyAdapter {

    /**
     * onCreateViewHolder turns codes 0 to 3 into a titled grid holder and 4 into a submit holder,
     * but bindHolder branches on position and casts. The row at each position 0 to 4 must
     * therefore carry a view type that yields the holder its branch expects.
     */
    public static final int TYPE_SINGLE_SELECT_FIRST = 0;
    public static final int TYPE_SINGLE_SELECT_SECOND = 1;
    public static final int TYPE_MULTI_SELECT = 2;
    public static final int TYPE_SINGLE_SELECT_THIRD = 3;
    public static final int TYPE_SUBMIT = 4;

    /**
     * Chosen option index for each single-choice row, and the default 0 highlights each row's
     * first option. The suffix follows the row position, so row 3's choice is selectedIndex3, and
     * it is the third entry in index arrays.
     */
    private int selectedIndex0 = 0;
    private int selectedIndex1 = 0;
    private int selectedIndex3 = 0;

    /**
     * Row 2 tick state, keyed by the inner holder's adapter position; a missing key counts as
     * unchecked.
     */
    private SparseBooleanArray checkedStates ;
    /**
     * For each ticked row 2 option, holds its sub-item index as a string; for example, ticking the
     * third option stores key 2 with value "2", and unticking removes the key.
     */
    private SparseArrayCompat<String> selectedValues ;

    /**
     * May be null, so the submit click checks it before calling.
     */
    private OptSelectCallback submitListener;

    public AdpSmMgerRankSelectOpt(Context context, SparseArrayCompat<HomeItem> items,
                                  View.OnClickListener listener, OptSelectCallback rankListener) {
        super(context, items, listener);
        checkedStates = new SparseBooleanArray();
        selectedValues = new SparseArrayCompat<>();
        this.submitListener = rankListener;
    }

    /**
     * 更新筛选条件
     */
    public void setItems(SparseArrayCompat<HomeItem> items) {
        // Only swaps the data and notifies nothing, so the caller must refresh the adapter for the
        // new rows to be bound.
        mItems = items;
    }

    /**
     * Restores the single choices in the order {row 0, row 1, row 3}, which is the same order
     * onResult delivers. A null array or any length other than 3 is ignored without a refresh.
     */
    public void setSelectedIndexes(int[] indexes) {

        if ((indexes != null) && (indexes.length == 3)) {
            selectedIndex0 = indexes[0];
            selectedIndex1 = indexes[1];
            selectedIndex3 = indexes[2];
            notifyDataSetChanged();
        }
    }

    /**
     * Returns every single-choice row to its first option and rebinds. Row 2's ticks in
     * checkedStates and selectedValues are left as they are.
     */
    public void clearSelection() {
        selectedIndex0 = 0;
        selectedIndex1 = 0;
        selectedIndex3 = 0;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_SINGLE_SELECT_FIRST || viewType == TYPE_SINGLE_SELECT_SECOND
                || viewType == TYPE_MULTI_SELECT || viewType == TYPE_SINGLE_SELECT_THIRD) {
            return new SelectOptCommonHolder
                    (inflate(parent, R.layout.item_simu_recyclerview_with_title_line_no_arrow));
        } else if (viewType == TYPE_SUBMIT) {
            return new SubmitHolder(inflate(parent, R.layout.layout_item_submit));
        }
        return null;
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each branch handles one fixed row, and the generic cast of mItems.get(position) must
        // match the data type stored at that position.
        if (position == 0) {
            final SelectOptCommonHolder selectOptCommonHolder = (SelectOptCommonHolder) holder;
            final HomeItem <List<RiskLevel2>> homeItem = (HomeItem <List<RiskLevel2>>) mItems.get(position);

            selectOptCommonHolder.mTvTitle.setText(homeItem.getTitleDes());

            // A new three-column layout manager is installed on every bind, replacing any earlier
            // one.
            selectOptCommonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(mContext, 3));

            // Each addItemDecoration call adds another decoration. It is done only for a holder
            // not yet reused, so the 15 and 15 spacing does not stack on rebinds.
            if (!selectOptCommonHolder.isReused()) {
                selectOptCommonHolder.mRcyChirld.addItemDecoration(new SmSelectOptSpaceDecoration(15, 15));
            }

            // The adapter is rebuilt on each bind, and its callbacks capture this holder and
            // homeItem, so they act on the inner grid shown for this row.
            CommonAdapter<RiskLevel2> commonAdapter = new CommonAdapter<RiskLevel2>(mContext, R.layout
                    .lay_sm_type_item_layout, homeItem.getData()) {
                @Override
                protected void convert(final ViewHolder commonHolder, final RiskLevel2 item, final int subItemPosition) {

                    commonHolder.setText(R.id.tv_tab_item, item.getDescribe());
                    // For the chosen sub-item, every currently laid-out tab is cleared first and
                    // then this one is highlighted; the other sub-items get no explicit state
                    // here.
                    if (selectedIndex0 == subItemPosition) {
                        resetTabStates(selectOptCommonHolder.mRcyChirld, homeItem.getData().size());
                        updateTabState(commonHolder, true, false);
                    }
                    commonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice is stored before repainting, so a later rebind or submit
                            // sees the tapped index. No notify call is made; the tabs are updated
                            // directly.
                            selectedIndex0 = subItemPosition;
                            resetTabStates(selectOptCommonHolder.mRcyChirld, homeItem.getData().size());
                            updateTabState(commonHolder, true, false);
                        }
                    });
                }
            };
            selectOptCommonHolder.mRcyChirld.setAdapter(commonAdapter);
        } else if (position == 1) {
            final SelectOptCommonHolder selectOptCommonHolder = (SelectOptCommonHolder) holder;
            final HomeItem<List<RiskLevel2>> homeItem = (HomeItem<List<RiskLevel2>>) mItems.get(position);

            selectOptCommonHolder.mTvTitle.setText(homeItem.getTitleDes());
            selectOptCommonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(mContext, 3));

            if (!selectOptCommonHolder.isReused()) {
                selectOptCommonHolder.mRcyChirld.addItemDecoration(new SmSelectOptSpaceDecoration(15, 15));
            }

            CommonAdapter<RiskLevel2> commonAdapter = new CommonAdapter<RiskLevel2>(mContext, R.layout
                    .lay_sm_type_item_layout, homeItem.getData()) {
                @Override
                protected void convert(final ViewHolder commonHolder, RiskLevel2 item, final int subItemPosition) {
                    commonHolder.setText(R.id.tv_tab_item, item.getDescribe());

                    // Same single-choice scheme as row 0, using selectedIndex1.
                    if (selectedIndex1 == subItemPosition) {
                        resetTabStates(selectOptCommonHolder.mRcyChirld, homeItem.getData().size());
                        updateTabState(commonHolder, true, false);
                    }

                    commonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedIndex1 = subItemPosition;
                            resetTabStates(selectOptCommonHolder.mRcyChirld, homeItem.getData().size());
                            updateTabState(commonHolder, true, false);
                        }
                    });
                }
            };

            selectOptCommonHolder.mRcyChirld.setAdapter(commonAdapter);
        } else if (position == 2) {
            final SelectOptCommonHolder selectOptCommonHolder = (SelectOptCommonHolder) holder;
            final HomeItem <List<String>> homeItem = (HomeItem <List<String>>) mItems.get(position);

            selectOptCommonHolder.mTvTitle.setText(homeItem.getTitleDes());
            selectOptCommonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(mContext, 3));

            if (!selectOptCommonHolder.isReused()) {
                selectOptCommonHolder.mRcyChirld.addItemDecoration(new SmSelectOptSpaceDecoration(15, 15));
            }

            CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext, R.layout
                    .lay_sm_type_item_layout, homeItem.getData()) {
                @Override
                protected void convert(final ViewHolder commonHolder, final String s, final int subItemPosition) {

                    commonHolder.setText(R.id.tv_tab_item, s);
                    // Both branches set a state, so a recycled inner holder drops any tick left
                    // over from the option it showed before.
                    if (checkedStates.get(commonHolder.getAdapterPosition(), false)) {
                        updateTabState(commonHolder, true, true);
                    } else{
                        updateTabState(commonHolder, false, true);
                    }
                    commonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An absent key reads as false, so the first tap ticks an option and
                            // the next tap unticks it. Tapping index 1 twice first puts key 1 as
                            // "1" with true, then removes key 1 and stores false.
                            if (!checkedStates.get(commonHolder.getAdapterPosition())) {

                                updateTabState(commonHolder, true, true);
                                selectedValues.put(commonHolder.getAdapterPosition(), subItemPosition + "");
                                checkedStates.put(commonHolder.getAdapterPosition(), true);

                            } else {
                                updateTabState(commonHolder, false, true);

                                selectedValues.remove(commonHolder.getAdapterPosition());
                                checkedStates.put(commonHolder.getAdapterPosition(), false);

                            }
                        }
                    });

                }
            };

            selectOptCommonHolder.mRcyChirld.setAdapter(commonAdapter);
        } else if (position == 3) {
            final SelectOptCommonHolder selectOptCommonHolder = (SelectOptCommonHolder) holder;
            final HomeItem<List<RiskLevel2>> homeItem = (HomeItem<List<RiskLevel2>>) mItems.get(position);

            selectOptCommonHolder.mTvTitle.setText(homeItem.getTitleDes());
            selectOptCommonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(mContext, 3));


            if (!selectOptCommonHolder.isReused()) {
                selectOptCommonHolder.mRcyChirld.addItemDecoration(new SmSelectOptSpaceDecoration(15, 15));
            }

            CommonAdapter<RiskLevel2> commonAdapter = new CommonAdapter<RiskLevel2>(mContext, R.layout
                    .lay_sm_type_item_layout, homeItem.getData()) {
                @Override
                protected void convert(final ViewHolder commonHolder, RiskLevel2 item, final int subItemPosition) {
                    commonHolder.setText(R.id.tv_tab_item, item.getDescribe());

                    // Same single-choice scheme as rows 0 and 1, using selectedIndex3.
                    if (selectedIndex3 == subItemPosition) {
                        resetTabStates(selectOptCommonHolder.mRcyChirld, homeItem.getData().size());
                        updateTabState(commonHolder, true, false);
                    }

                    commonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedIndex3 = subItemPosition;
                            resetTabStates(selectOptCommonHolder.mRcyChirld, homeItem.getData().size());
                            updateTabState(commonHolder, true, false);
                        }
                    });
                }
            };

            selectOptCommonHolder.mRcyChirld.setAdapter(commonAdapter);

        } else if (position == 4) {
            SubmitHolder submitHolder = (SubmitHolder) holder;
            submitHolder.mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports this row's position, 4, together with {selectedIndex0,
                    // selectedIndex1, selectedIndex3}. Choosing the second option in row 0 and
                    // nothing else yields {1, 0, 0}.
                    if (submitListener != null) {
                        submitListener.onResult(position, new int[]{selectedIndex0, selectedIndex1, selectedIndex3});
                    }
                }
            });
        }
    }

    /**
     * A selected tab gets the highlight text colour and stroke background, plus the icon only when
     * needIcon is true, as in row 2. An unselected tab always gets the default colour and
     * background with the icon hidden, whatever needIcon is.
     */
    private void updateTabState(ViewHolder commonHolder, boolean isSelected, boolean needIcon) {
        if (isSelected) {
            commonHolder.setTextColor(R.id.tv_tab_item, Color.parseColor("#f14a51"));
            commonHolder.getView(R.id.tv_tab_item).setBackgroundResource(R.drawable
                    .rank_tab_item_selected_strock);
            if (needIcon) {
                commonHolder.setVisible(R.id.iv_tab_item, true);
            }
        } else {
            commonHolder.setTextColor(R.id.tv_tab_item, Color.parseColor("#333333"));
            commonHolder.getView(R.id.tv_tab_item).setBackgroundResource(R.drawable.rank_tab_item_def);
            commonHolder.setVisible(R.id.iv_tab_item, false);
        }
    }

    /**
     * Clears the highlight of each inner tab at layout positions 0 to itemDataSize - 1.
     * findViewHolderForLayoutPosition returns null for positions not currently laid out, and those
     * are skipped, so only laid-out tabs are repainted.
     */
    private void resetTabStates(RecyclerView dataRecyclerView, int itemDataSize) {

        for (int k = 0; k < itemDataSize; k++) {
            ViewHolder innerHolder = (ViewHolder) dataRecyclerView.findViewHolderForLayoutPosition(k);
            if (innerHolder != null) {
                updateTabState(innerHolder, false, false);
            }
        }
    }

    /**
     * Titled option-row holder, whose mTvTitle and mRcyChirld are filled by its _ViewBinding class
     * from tv_title and rc_view.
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
     * Submit row holder; bindHolder sets a new click listener on mTvSubmit each time position 4 is
     * bound.
     */
    class SubmitHolder extends AbsRecyHolder {
        @BindView(R.id.tv_submit)
        TextView mTvSubmit;

        public SubmitHolder(View itemView) {
            super(itemView);
        }
    }
}
