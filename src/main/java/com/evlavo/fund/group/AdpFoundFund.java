/*
 * Adapts a list of FundInfo rows, each with a checkbox, title, percent text, optional SeekBar and
 * a tip shown under the last row. MViewHolder binds its views once in initView and hands itself to
 * FoundFundSeekBarListener and FoundFundItemClickListener. bindData then redraws the row from the
 * FundInfo on every bind. Rows whose fund cannot be bought are greyed, made unclickable and forced
 * unchecked. That last step also writes the unchecked state back into the FundInfo.
 */
package com.evlavo.fund.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.entity.FundInfo;
import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;

import evlavo.android.palmfund.R;

import java.util.List;

public class AdpFoundFund extends AbsAdapter<FundInfo> {
    private static final int COLOR_TITLE_ENABLED = 0xFF333333;
    private static final int COLOR_TITLE_DISABLED = 0xFF999999;
    private static final int COLOR_PERCENT_HIGHLIGHT = 0xFFFF8800;
    static int MAX_PROGRESS = 100;


    public AdpFoundFund(Context context, List<FundInfo> list, FragFoundGroup.FundListListener mListener) {
        super(context, list);
        this.listener = mListener;
    }


    @Override
    protected AbsViewHolder<FundInfo> createViewHolder() {
        return new MViewHolder();
    }

    /**
     * Set from the constructor argument and kept with package visibility.
     */
    FragFoundGroup.FundListListener listener;

    @Override
    protected View createItemView(int position, ViewGroup intoView) {
        return mLayoutInflater.inflate(R.layout.item_found_group, null);
    }

    /**
     * Zero uses the normal title color and any nonzero value the highlight color. For example, 0
     * shows "0%" plainly and 25 shows "25%" highlighted.
     */
    public void bindPercent(TextView textView, int percent) {
        if (percent == 0) {
            textView.setTextColor(COLOR_TITLE_ENABLED);
        } else {
            textView.setTextColor(COLOR_PERCENT_HIGHLIGHT);
        }
        textView.setText(percent + "%");
    }

    class MViewHolder extends AbsViewHolder<FundInfo> {
        @BindView(R.id.checkBox)
        CheckBox mCheckBox;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_percent)
        TextView mTvPercent;
        @BindView(R.id.seekBar)
        SeekBar mSeekBar;
        @BindView(R.id.tv_unable_found_tip)
        View mTvNotFound;
        @BindView(R.id.rl_item)
        View itemView;

        int mInitialValue = 0;

        @Override
        protected void initView(View parentView, int posInList) {
            // Binding must come first, because the next two lines attach listeners to mSeekBar and
            // itemView.
            ButterKnife.bind(this, parentView);
            // Each listener gets the holder itself, so it can reach the row's current views and
            // position when it fires.
            mSeekBar.setOnSeekBarChangeListener(new FoundFundSeekBarListener(this));
            itemView.setOnClickListener(new FoundFundItemClickListener(this));


        }

        @Override
        protected void bindData(FundInfo data, boolean isCurrent) {
            // 仅当最后一项不可购买时显示提示
            if (mPosition != -1) {
                if (mPosition == mItems.size() - 1) {
                    if (!data.isCanBuy())
                        mTvNotFound.setVisibility(View.VISIBLE);
                    else
                        mTvNotFound.setVisibility(View.GONE);
                } else {
                    mTvNotFound.setVisibility(View.GONE);
                }
            } else {
                mTvNotFound.setVisibility(View.GONE);
            }
            mTvTitle.setText(data.getJjjc());

            // For a fund that cannot be bought, both the checkbox and the FundInfo flag are
            // cleared, so the model no longer counts the row as selected.
            if (!data.isCanBuy()) {
                itemView.setClickable(false);
                mCheckBox.setChecked(false);
                data.setIsCheckbox(false);
                mTvTitle.setTextColor(COLOR_TITLE_DISABLED);
                // The percent text shows this fund's value in grey.
                mTvPercent.setTextColor(COLOR_TITLE_DISABLED);
                // This bypasses bindPercent, so the grey color holds even for a nonzero percent.
                mTvPercent.setText(data.getPercent() + "%");
            } else {
                itemView.setClickable(true);
                mCheckBox.setChecked(data.isCheckbox());
                mTvTitle.setTextColor(COLOR_TITLE_ENABLED);
                bindPercent(mTvPercent,data.getPercent());
            }
            // The progress is set even when the SeekBar is hidden, so it is already correct if
            // isShow later turns true.
            mSeekBar.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
            mSeekBar.setProgress(data.getPercent());


        }

    }
}
