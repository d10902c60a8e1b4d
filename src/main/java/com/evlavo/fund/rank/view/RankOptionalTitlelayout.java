/*
 * Header row with two sortable columns: the net-value column and a sort-type column. Tapping a
 * column flips its own direction, resets the other column's icon to neutral and reports to an
 * OnSortChangeListener. Shared state is sortField, the net-value key, sortType and one ascending
 * flag per column. Expected order: build with the attribute constructor, call setOptions to set
 * the labels and listener, then call setSortState to choose the field and emit a first change.
 */
package com.evlavo.fund.rank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.StringUtils;

/**
 * 排行和自选设定的 排序布局view
 */
public class RankOptionalTitlelayout extends LinearLayout {
    /**
     * Order strings handed to the listener.
     */
    public static String ORDER_ASC = "asc";
    /**
     * Net-value field key, "wfsy" or "jjjz" once setSortState has run; empty before then.
     */
    public String sortField = "";
    public static String ORDER_DESC = "desc";
    /**
     * Key for the second column, set by updateSortAndNotify.
     */
    public String sortType = "";
    private boolean netValueAscending;//净值是否升序排列
    private boolean sortTypeAscending;//排序类型是否升序
    private Context context;
    @BindView(R.id.lay_option_netvalue)
    LinearLayout mLayOptionNetvalue;
    @BindView(R.id.lay_option_sortype)
    LinearLayout mLayOptionSortype;
    @BindView(R.id.tv_option_netvalue)
    TextView mTvOptionNetvalue;
    @BindView(R.id.tv_option_sortype)
    TextView mTvOptionSortype;
    @BindView(R.id.tv_option_fund_name)
    TextView mTvOptionFundName;
    @BindView(R.id.iv_option_netvalue)
    ImageView mIvOptionNetvalue;
    @BindView(R.id.iv_option_sortype)
    ImageView mIvOptionSortype;
    private OnSortChangeListener listener;

    /**
     * Does not inflate or bind, so every method touching the bound views needs the two-argument
     * constructor.
     */
    public RankOptionalTitlelayout(Context context) {
        super(context);
        this.context = context;
    }

    public RankOptionalTitlelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.include_optiona_title_layout,
                        this, true);
        // inflate with attachToRoot true returns this layout, so the binding fills this instance's
        // fields.
        ButterKnife.bind(view);
        // Must follow binding because the listeners are attached to bound layouts.
        setupClickListeners();
    }

    /**
     * 设置两个排序标题的文字和监听
     */
    public void setOptions(String sortField, String order, OnSortChangeListener listener) {
        // Both strings are shown only as column labels; the sortField field is not changed here.
        mTvOptionNetvalue.setText(sortField);
        mTvOptionSortype.setText(order);
            this.listener = listener;
    }

    /**
     * The active column is found from the net-value icon. If it is not the neutral icon_sort, the
     * net-value column reports sortField with its own direction. Otherwise the sort-type column
     * reports sortType. After setSortState the net icon is neutral and sortTypeAscending is false,
     * so the listener gets (sortType, "desc", sortField, sortType).
     */
    public void updateSortAndNotify(String sortText, String sortType) {
        this.sortType = sortType;
        mTvOptionSortype.setText(sortText);
        if (!StringUtils.isEqual(mIvOptionNetvalue.getDrawable().getConstantState(), ContextCompat.getDrawable(context, R.drawable.icon_sort).getConstantState())) {
            if (this.listener != null) {
                if (netValueAscending) {
                    listener.onSortChanged(sortField, ORDER_ASC, sortField, this.sortType);
                } else {
                    listener.onSortChanged(sortField, ORDER_DESC, sortField, this.sortType);
                }
            }
        } else {
            if (this.listener != null) {
                if (sortTypeAscending) {
                    listener.onSortChanged(this.sortType, ORDER_ASC, sortField, this.sortType);
                } else {
                    listener.onSortChanged(this.sortType, ORDER_DESC, sortField, this.sortType);
                }
            }
        }
    }

    /** 净值/万份收益排序字段：isWfsy 为 true 时是 wfsy，否则是 jjjz */
    public void setSortState(String sortText, String sortType,boolean isWfsy) {
        {
            // Puts the net-value column in neutral and shows the sort-type column as descending.
            mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);//净值默认图标
            mIvOptionSortype.setImageResource(R.drawable.icon_sort_down);
            // Matches the descending icon while keeping the net-value direction for its next tap.
            setAscending(netValueAscending, false);

            // Must be set before the notify call below, which passes sortField to the listener.
            if (isWfsy) sortField =  "wfsy";
            else sortField = "jjjz";

            updateSortAndNotify(sortText, sortType);

        }
    }

    private void setupClickListeners() {
        // Toggles the net-value direction and keeps the sort-type flag. From descending, a tap
        // shows the up icon and reports (sortField, "asc", sortField, sortType).
        mLayOptionNetvalue.setOnClickListener((View v) -> {
            if (netValueAscending) {
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort_down);
                mIvOptionSortype.setImageResource(R.drawable.icon_sort);
                setAscending(false, sortTypeAscending);
                if (listener != null)
                 listener.onSortChanged(sortField, ORDER_DESC, sortField, sortType);
            } else {
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort_up);
                mIvOptionSortype.setImageResource(R.drawable.icon_sort);
                setAscending(true, sortTypeAscending);
                if (listener != null)
                    listener.onSortChanged(sortField, ORDER_ASC, sortField, sortType);
            }
        });

        // Mirrors the net-value handler: it flips sortTypeAscending and reports sortType as the
        // active field.
        mLayOptionSortype.setOnClickListener((View v) -> {
            if (sortTypeAscending) {
                mIvOptionSortype.setImageResource(R.drawable.icon_sort_down);
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);
                setAscending(netValueAscending, false);
                if (listener != null)
                    listener.onSortChanged(sortType, ORDER_DESC, sortField, sortType);
            } else {
                mIvOptionSortype.setImageResource(R.drawable.icon_sort_up);
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);
                setAscending(netValueAscending, true);
                if (listener != null)
                    listener.onSortChanged(sortType, ORDER_ASC, sortField, sortType);
            }
        });
    }

    private void setAscending(boolean ascending, boolean sortAscending) {
        netValueAscending = ascending;
        sortTypeAscending = sortAscending;
    }

    /**
     * Returns the sort-type column's current label text.
     */
    public String getTvOptionSortype() {
        return mTvOptionSortype.getText().toString();
    }

    /**
     * In every call from this class, the last two arguments are sortField and sortType, whichever
     * column changed.
     */
    public interface OnSortChangeListener {
        /**
         * @param sortField1 当前排序字段
         * @param order1 升序 asc 降序 desc
         * @param sortField2 净值排序字段
         * @param order2 排序类型字段
         */
        void onSortChanged(String sortField1, String order1, String sortField2, String order2);
    }
}
