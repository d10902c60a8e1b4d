/*
 * Drives the fund-ranking filter page as a RecyclerView whose adapter positions double as section
 * types. Positions 1 to 3 are option sections, each a title over a three-column grid of
 * FundFilterOption tabs; position 4 is the submit row. Each section keeps its chosen tab index in
 * its own selectedPos field. Tab clicks write that field and restyle only the visible tabs,
 * without rebinding. The submit click reads all three fields at that moment and passes them to
 * RankOptionCallback.onSubmit. setSelectedPositions and resetSelection overwrite the fields from
 * outside and rebind everything so convert() re-applies the highlights.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.BaseRecycleAdapter;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.CommonViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.core.entity.FundFilterOption;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.rank.RankOptionCallback;
import com.evlavo.fund.simu.rank.selectopt.GridSpaceDecoration;

import java.util.List;

/**
 * <p>
 * Description:基金排行选型页RecycleView 适配器
 * <p>
 */
public class AdpRankSelectOpt extends BaseRecycleAdapter {

    /**
     * These values serve both as view types and as keys into items, because onBindItem compares
     * the adapter position directly against them.
     */
    public static final int TYPE_SECTION_1 = 1;
    public static final int TYPE_SECTION_2 = 2;
    public static final int TYPE_SECTION_3 = 3;
    public static final int TYPE_SUBMIT = 4;
    /**
     * Receives the final selection when the submit row is tapped; it may be null, in which case
     * tapping does nothing.
     */
    private RankOptionCallback optionCallback;

    /**
     * Zero-based index of the selected option within the section's own option list, not an adapter
     * position; all three default to the first option.
     */
    private int selectedPos1 = 0;
    private int selectedPos2 = 0;
    private int selectedPos3 = 0;

    public AdpRankSelectOpt(Context context, SparseArrayCompat<HomeItem> items,
                            View.OnClickListener clickListener, RankOptionCallback optionCallback) {
        super(context, items, clickListener);

        this.optionCallback = optionCallback;
    }

    /**
     * Swaps the backing map without notifying, so the screen shows the new items only after the
     * caller or a later rebind triggers a refresh.
     */
    public void setItems(SparseArrayCompat<HomeItem> items) {
        this.items = items;
    }

    /**
     * Ignores null or any array whose length is not exactly 3, leaving the current selection
     * untouched; for example {2, 0, 1} selects the third, first and second options of sections 1,
     * 2 and 3.
     */
    public void setSelectedPositions(int[] selectedPositions) {
        if (selectedPositions != null && selectedPositions.length == 3) {
            this.selectedPos1 = selectedPositions[0];
            this.selectedPos2 = selectedPositions[1];
            this.selectedPos3 = selectedPositions[2];
            notifyDataSetChanged();
        }
    }

    /**
     * Only TYPE_SECTION_3 and TYPE_SECTION_2 change the selection, to {1, 0, 0} and {0, 4, 0}
     * respectively; any other type just rebinds with the current values.
     */
    public void resetSelection(int type) {
        if (type == TYPE_SECTION_3) {
            this.selectedPos1 = 1;
            this.selectedPos2 = 0;
            this.selectedPos3 = 0;
        } else if (type == TYPE_SECTION_2) {
            this.selectedPos1 = 0;
            this.selectedPos2 = 4;
            this.selectedPos3 = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The three option sections share one row layout and one holder type, and differ only in
        // which selectedPos field their tabs read and write.
        if (viewType == TYPE_SECTION_1 || viewType == TYPE_SECTION_3 || viewType == TYPE_SECTION_2) {
            return new SelectOptCommonHolder(inflate(parent,
                    R.layout.item_simu_rank_select_page_layout));

        } else if (viewType == TYPE_SUBMIT) {
            return new SubmitHolder(inflate(parent,
                    R.layout.layout_item_submit));
        }

        return null;
    }

    /**
     * 按分区类型绑定数据, position 即分区类型
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, final int position) {

        // Each section takes its HomeItem from items by the same key, and its getData() is cast to
        // a list of FundFilterOption.
        if (position == TYPE_SECTION_1) {
            final SelectOptCommonHolder commonHolder = (SelectOptCommonHolder) holder;
            final HomeItem item = items.get(position);
            commonHolder.mTvTitle.setText(item.getTitleDes());
            // A fresh three-column layout manager and adapter are installed on every bind, so the
            // grid always reflects the current item list and selectedPos field.
            commonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(context, 3));
            // RecyclerView item decorations accumulate, so the 15/15 spacing is added under the
            // holder's isInitialized() check rather than on every bind.
            if (!commonHolder.isInitialized()) {
                commonHolder.mRcyChirld.addItemDecoration(new GridSpaceDecoration(15, 15));
            }
            CommonAdapter<FundFilterOption> sectionOne = new CommonAdapter<FundFilterOption>(context, R.layout.lay_sm_type_item_layout, (List<FundFilterOption>) item.getData()) {
                @Override
                protected void convert(final CommonViewHolder viewHolder, FundFilterOption filterOption, final int index) {
                    viewHolder.setText(R.id.tv_tab_item, filterOption.getDescribe());
                    // When the bound tab is the selected one, the visible tabs in this grid are
                    // reset first, so only one tab shows the highlight.
                    if (selectedPos1 == index) {
                        clearHighlights(commonHolder.mRcyChirld, ((List) item.getData()).size());
                        setTabHighlight(viewHolder, true, false);
                    }
                    // The click handler captures this tab's index and holder, so tapping records
                    // the index in selectedPos1 and restyles in place without notifying the inner
                    // adapter.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedPos1 = index;
                            clearHighlights(commonHolder.mRcyChirld, ((List) item.getData()).size());
                            setTabHighlight(viewHolder, true, false);
                        }
                    });
                }

            };
            commonHolder.mRcyChirld.setAdapter(sectionOne);
        } else if (position == TYPE_SECTION_2) {
            final SelectOptCommonHolder commonHolder = (SelectOptCommonHolder) holder;
            final HomeItem item = items.get(position);
            commonHolder.mTvTitle.setText(item.getTitleDes());
            commonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(context, 3));
            if (!commonHolder.isInitialized()) {
                commonHolder.mRcyChirld.addItemDecoration(new GridSpaceDecoration(15, 15));
            }
            CommonAdapter<FundFilterOption> sectionOne = new CommonAdapter<FundFilterOption>(context, R.layout.lay_sm_type_item_layout, (List<FundFilterOption>) item.getData()) {
                @Override
                protected void convert(final CommonViewHolder viewHolder, FundFilterOption filterOption, final int index) {
                    viewHolder.setText(R.id.tv_tab_item, filterOption.getDescribe());
                    // This section mirrors section 1 but reads and writes selectedPos2.
                    if (selectedPos2 == index) {
                        clearHighlights(commonHolder.mRcyChirld, ((List) item.getData()).size());
                        setTabHighlight(viewHolder, true, false);
                    }
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedPos2 = index;
                            clearHighlights(commonHolder.mRcyChirld, ((List) item.getData()).size());
                            setTabHighlight(viewHolder, true, false);
                        }
                    });
                }

            };
            commonHolder.mRcyChirld.setAdapter(sectionOne);
        } else if (position == TYPE_SECTION_3) {
            final SelectOptCommonHolder commonHolder = (SelectOptCommonHolder) holder;
            final HomeItem item = items.get(position);
            commonHolder.mTvTitle.setText(item.getTitleDes());
            commonHolder.mRcyChirld.setLayoutManager(new GridLayoutManager(context, 3));
            if (!commonHolder.isInitialized()) {
                commonHolder.mRcyChirld.addItemDecoration(new GridSpaceDecoration(15, 15));
            }
            CommonAdapter<FundFilterOption> sectionOne = new CommonAdapter<FundFilterOption>(context, R.layout.lay_sm_type_item_layout, (List<FundFilterOption>) item.getData()) {
                @Override
                protected void convert(final CommonViewHolder viewHolder, FundFilterOption filterOption, final int index) {
                    viewHolder.setText(R.id.tv_tab_item, filterOption.getDescribe());
                    // This section mirrors section 1 but reads and writes selectedPos3.
                    if (selectedPos3 == index) {
                        clearHighlights(commonHolder.mRcyChirld, ((List) item.getData()).size());
                        setTabHighlight(viewHolder, true, false);
                    }
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedPos3 = index;
                            clearHighlights(commonHolder.mRcyChirld, ((List) item.getData()).size());
                            setTabHighlight(viewHolder, true, false);
                        }
                    });
                }

            };
            commonHolder.mRcyChirld.setAdapter(sectionOne);
        } else if (position == TYPE_SUBMIT) {
            final SubmitHolder submitHolder = (SubmitHolder) holder;
            // The selection array is built when the tap happens, not at bind time, so tab clicks
            // made after this row was bound are included.
            submitHolder.mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (optionCallback != null) {
                        // The position passed here is always TYPE_SUBMIT, because this branch runs
                        // only for that position.
                        optionCallback.onSubmit(position, new int[]{selectedPos1, selectedPos2, selectedPos3});

                    }
                }
            });
        }

    }

    /**
     * The row for one option section; its two views are filled in by the matching ViewBinding
     * class.
     */
    class SelectOptCommonHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rc_view)
        RecyclerView mRcyChirld;

        public SelectOptCommonHolder(View view) {
            super(view);
        }
    }

    /**
     * The row holding the submit button text view.
     */
    class SubmitHolder extends BaseViewHolder {
        @BindView(R.id.tv_submit)
        TextView mTvSubmit;

        public SubmitHolder(View view) {
            super(view);
        }
    }

    /**
     * 设置tab文字颜色及边框色
     *
     * @param boo
     */
    private void setTabHighlight(CommonViewHolder holder, boolean boo, boolean addImage) {
        // Highlighting sets the accent text color and the selected border drawable, and shows the
        // tab's image only when addImage is true; every caller here passes false, so that image is
        // never shown.
        if (boo) {
            holder.setTextColor(R.id.tv_tab_item, Color.parseColor("#f14a51"));
            View tvView = holder.getView(R.id.tv_tab_item);
            tvView.setBackgroundResource(R.drawable.rank_tab_item_selected_strock);
            if (addImage) holder.setVisible(R.id.iv_tab_item, true);
        } else {
            // Un-highlighting always hides the tab image, whatever addImage says.
            holder.setTextColor(R.id.tv_tab_item, Color.parseColor("#333333"));
            View tvView = holder.getView(R.id.tv_tab_item);
            tvView.setBackgroundResource(R.drawable.rank_tab_item_def);
            holder.setVisible(R.id.iv_tab_item, false);
        }
    }

    /**
     * 清理tab选型高亮
     */
    private void clearHighlights(RecyclerView recyclerView, int otherSize) {
        // Walks layout positions 0 to otherSize-1; with six options it checks positions 0 to 5.
        for (int i = 0; i < otherSize; i++) {
            // findViewHolderForLayoutPosition returns null for positions not currently laid out,
            // so tabs off screen are skipped and get their style when convert() binds them again.
            CommonViewHolder viewHolder = (CommonViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
            if (viewHolder != null) {
                setTabHighlight(viewHolder, false, false);
            }
        }
    }

}
