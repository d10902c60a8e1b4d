/*
 * Header row for a list with two sortable columns, net value and change, that share one sortType.
 * A tap on the net value column cycles 0, 3 or 4 to 1, then 2, then back to 0. A tap on the change
 * column cycles 0, 1 or 2 to 3, then 4, then back to 0, so switching columns starts the new column
 * at its first state and drops the other column's sort. After each tap updateSortIcons sets the
 * arrow icons and calls onSortChanged. That callback carries no value, and the current type is
 * read through getSortType. Views are bound only by the two-argument constructor.
 */
package com.evlavo.fund.optional.widgets;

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
import com.evlavo.fund.base.utils.ShapeCreator;

/**
 * @Description: 自选列表的标题
 */
public class GmOptionalTitlelView extends LinearLayout {
    @BindView(R.id.tv_option_netvalue)
    TextView mTvOptionNetvalue;
    @BindView(R.id.lay_option_sortype)
    LinearLayout mLayOptionSortype;
    @BindView(R.id.tv_option_sortype)
    TextView mTvOptionSortype;
    @BindView(R.id.iv_option_sortype)
    ImageView mIvOptionSortype;
    @BindView(R.id.tv_sortype_date)
    TextView mSortTypeDate;
    //排序类型 0：默认排序  1：下跌排序 2：上涨排序 3：收益率降序 4：收益率升序
    private int sortType = 0;
    @BindView(R.id.iv_option_netvalue)
    ImageView mIvOptionNetvalue;
    @BindView(R.id.tv_option_fund_name)
    TextView mTvOptionFundName;
    @BindView(R.id.lay_option_netvalue)
    LinearLayout mLayOptionNetvalue;
    @BindView(R.id.lay_edit)
    LinearLayout lay_edit;
    @BindView(R.id.tv_netvalue_date)
    TextView mNetValueDate;

    /**
     * Optional; updateSortIcons skips the callback while it is null.
     */
    OptionTitleListener listener;

    public void setListenerOptionTitle(OptionTitleListener listener) {
        this.listener = listener;
    }

    public interface OptionTitleListener {
        public void onSortChanged();
    }


    public GmOptionalTitlelView(Context context) {
        super(context);
    }

    public GmOptionalTitlelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true returns this view itself, so bind fills this view's
        // annotated fields.
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_optiona_title_layout, this, true);
        ButterKnife.bind(rootView);
        // Pill-shaped edit button background: corner radius 30, white fill, 1 px grey outline.
        lay_edit.setBackground(new ShapeCreator()
                .setCornerRadius(30f)
                .setColor(ContextCompat.getColor(getContext(), R.color.white))
                .setStrokeWidth(1f)
                .setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_878ba5)).build());
        //净值列排序监听
        mLayOptionNetvalue.setOnClickListener(v -> {
            //净值
            switch (sortType) {
                // For example, with the change column sorted ascending (4), tapping net value
                // switches to 1 rather than continuing the other column's cycle.
                case 0:
                case 3:
                case 4:
                    sortType = 1;
                    break;
                case 1:
                    sortType = 2;
                    break;
                case 2:
                    sortType = 0;
                    break;
            }
            // Taps always pass true, so the listener hears about every change, including a return
            // to 0.
            updateSortIcons(true);
        });
//        涨跌幅列排序监听
        mLayOptionSortype.setOnClickListener(v -> {
            //涨跌幅
            switch (sortType) {
                // Mirror of the net value cycle; any net value state (1 or 2) jumps straight to 3.
                case 0:
                case 1:
                case 2:
                    sortType = 3;
                    break;
                case 3:
                    sortType = 4;
                    break;
                case 4:
                    sortType = 0;
                    break;
            }
            updateSortIcons(true);
        });
    }

    /**
     * 更新标题栏排序图标
     *
     * @param needRefresh :是否通知监听
     */
    public void updateSortIcons(boolean needRefresh) {
        // Each non-zero case shows an arrow on the sorted column and resets the other column's
        // arrow to the neutral icon.
        switch (sortType) {
            case 4:
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);
                mIvOptionSortype.setImageResource(R.drawable.icon_sort_up);
                break;
            case 3:
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);
                mIvOptionSortype.setImageResource(R.drawable.icon_sort_down);
                break;
            case 2:
                mIvOptionSortype.setImageResource(R.drawable.icon_sort);
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort_up);
                break;
            case 1:
                mIvOptionSortype.setImageResource(R.drawable.icon_sort);
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort_down);
                break;
            case 0:
                // Only the default state also resets both column title colours.
                mTvOptionSortype.setTextColor(getResources().getColor(R.color.fd_text_1));
                mIvOptionSortype.setImageResource(R.drawable.icon_sort);
                mTvOptionNetvalue.setTextColor(getResources().getColor(R.color.fd_text_1));
                mIvOptionNetvalue.setImageResource(R.drawable.icon_sort);
                break;
        }
        // Passing false refreshes only the icons, without calling the listener.
        if (listener != null && needRefresh)
            listener.onSortChanged();
    }

    public TextView getTvOptionNetvalue() {
        return mTvOptionNetvalue;
    }

    public TextView getmNetValueDate() {
        return mNetValueDate;
    }

    public TextView getmSortTypeDate() {
        return mSortTypeDate;
    }

    public TextView getTvOptionSortype() {
        return mTvOptionSortype;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setLayEditVisible(int visible) {
        lay_edit.setVisibility(visible);
    }

    public LinearLayout getLay_edit() {
        return lay_edit;
    }

    public LinearLayout getmLayOptionNetvalue() {
        return mLayOptionNetvalue;
    }

    public LinearLayout getmLayOptionSortype() {
        return mLayOptionSortype;
    }
}
