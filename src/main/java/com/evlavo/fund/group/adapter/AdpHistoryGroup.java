/*
 * Adapter that renders recommendation-history records. Each row shows an optional date header, a
 * fund name with before and after percentages, an up, down or hidden trend icon, and a description
 * that expands on tap. createItemView inflates the row, initView binds its views through Butter
 * Knife, and initData fills them each time an item is shown. Every holder shares the adapter's two
 * selection fields: a tap records the tapped position and item index, then refreshes the whole
 * list so other rows can collapse.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.entity.RecommendHistory;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.adapter.AbsViewHolderAdapter;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.MathUtils;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpHistoryGroup extends AbsViewHolderAdapter<RecommendHistory> {

    /**
     * Adapter position of the row last expanded by a tap, -1 until the first tap. initData
     * compares it with each holder's mPosition.
     */
    private int selectedPosition = -1;
    /**
     * getIndex value of the record last expanded. Together with selectedPosition it lets initData
     * collapse other rows that share that index.
     */
    private int selectedItemIndex = -1;

    public AdpHistoryGroup(Context context, List<RecommendHistory> datas) {
        super(context, datas);
    }

    @Override
    protected AbsViewHolder<RecommendHistory> createViewHolder() {
        return new AdpHistoryGroup.HistoryGroupViewHolder();
    }

    @Override
    protected View createItemView(int type, ViewGroup parentView) {
        // The row is inflated with a null parent, so the inflater does not apply layout params
        // from the root of the item layout.
        return mLayoutInflater.inflate(R.layout.lay_history_group_item, null);
    }

    class HistoryGroupViewHolder extends AbsViewHolder<RecommendHistory> {
        @BindView(R.id.lay_top)
        View mLayTop;
        @BindView(R.id.view_padding)
        View mViewPadding;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.lay_content)
        View mLayContent;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_pre_percent)
        TextView mTvPrePercent;
        @BindView(R.id.tv_after_percent)
        TextView mTvAfterPercent;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.tv_item_description)
        TextView mTvItemDescription;
        @BindView(R.id.line_item_description)
        View mLineItemDescription;

        @Override
        protected void initView(View root, int position) {
            ButterKnife.bind(this, root);
        }

        @Override
        protected void initData(RecommendHistory item, boolean isSelect) {
            // Records with an empty date get no header at all. The padding view inside the header
            // is hidden only for records flagged as top.
            if (StringUtils.isEmpty(item.getDate())) {
                mLayTop.setVisibility(View.GONE);
            } else {
                mLayTop.setVisibility(View.VISIBLE);
                mViewPadding.setVisibility(item.isTop() ? View.GONE : View.VISIBLE);
                // The date is reformatted from yyyyMMdd to yyyy-MM-dd. If formatting yields an
                // empty result, a placeholder text is shown instead.
                String date = DateUtils.formatDate(item.getDate(), "yyyyMMdd", "yyyy-MM-dd");
                if (TextUtils.isEmpty(date)) {
                    mTvDate.setText("暂无数据");
                } else {
                    mTvDate.setText(date);
                }
                if (!StringUtils.isEmpty(item.getDescription())) {
                    mTvDescription.setVisibility(View.VISIBLE);
                    mTvDescription.setText(item.getDescription());
                } else {
                    mTvDescription.setVisibility(View.GONE);
                }
            }

            if (item.getCompDetail() != null) {
                TextHelper.setText(mTvName, item.getCompDetail().getJjjc(), 0);
                //百分比
                float afterPercent = MathUtils.parseFloat(item.getCompDetail().getZhbl(), 0);
                float preThreePercent = MathUtils.parseFloat(item.getCompDetail().getPreZhbl(), 0);
                mTvAfterPercent.setText(MathUtils.formatNumber(afterPercent, "0.00") + "%");
                mTvPrePercent.setText(MathUtils.formatNumber(preThreePercent, "0.00") + "%");

                // Exact float comparison. Equal values hide the icon but keep its space
                // (INVISIBLE); 12.5 after against 10 before shows the up arrow.
                if (afterPercent == preThreePercent) {
                    mIvStatus.setVisibility(View.INVISIBLE);
                } else {
                    mIvStatus.setVisibility(View.VISIBLE);
                    mIvStatus.setImageResource(afterPercent > preThreePercent ? R.drawable.icon_group_arrow_up : R.drawable.icon_group_arrow_down);
                }
            } else {
                // Rows are recycled, so every view set in the other branch is reset here.
                // Otherwise a row could show the previous record's values.
                mTvName.setText("");
                mTvAfterPercent.setText("");
                mTvPrePercent.setText("");
                mIvStatus.setVisibility(View.INVISIBLE);
            }

            // Only rows with a non-empty fund description become clickable and show the arrow.
            if (null != item.getCompDetail() && !StringUtils.isEmpty(item.getCompDetail().getFundDesc())) {
                mLayContent.setClickable(true);
                mIvArrow.setVisibility(View.VISIBLE);
                mTvItemDescription.setText(item.getCompDetail().getFundDesc());
                mLayContent.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Collapsing is done locally without a list refresh. Expanding records the
                        // selection and rebinds every row, so initData can close the others.
                        if (mTvItemDescription.getVisibility() == View.VISIBLE) {
                            mTvItemDescription.setVisibility(View.GONE);
                            mLineItemDescription.setVisibility(View.GONE);
                            mIvArrow.setImageResource(R.drawable.arrow_down);
                            item.setChecked(false);
                        } else {
                            selectedPosition = mPosition;
                            selectedItemIndex = item.getIndex();
                            item.setChecked(true);
                            AdpHistoryGroup.this.notifyDataSetChanged();
                        }
                    }
                });
                // A row with the selected index but not at the selected position is collapsed, so
                // among rows sharing that index only the tapped one stays open. Rows with other
                // indexes keep their own checked flag.
                if (selectedItemIndex == item.getIndex() && selectedPosition != mPosition) {
                    item.setChecked(false);
                }
                // Expanded state comes from the record's checked flag, not from the view, so it
                // survives view recycling.
                if (item.isChecked()) {
                    mTvItemDescription.setVisibility(View.VISIBLE);
                    mLineItemDescription.setVisibility(View.VISIBLE);
                    mIvArrow.setImageResource(R.drawable.arrow_up_item);
                } else {
                    mTvItemDescription.setVisibility(View.GONE);
                    mLineItemDescription.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.drawable.arrow_down);
                }

            } else {
                // Rows without a description hide both the arrow and the description area.
                mLayContent.setClickable(false);
                mIvArrow.setVisibility(View.INVISIBLE);
                mTvItemDescription.setVisibility(View.GONE);
                mLineItemDescription.setVisibility(View.GONE);
            }

        }
    }
}
