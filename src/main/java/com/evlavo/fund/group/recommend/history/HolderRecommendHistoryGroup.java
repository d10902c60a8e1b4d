/*
 * Binds one entry of the recommendation history: its change date, an optional description, a
 * nested list of fund rows and an optional tip. Tapping the date toggles the group's expandGroup
 * flag on the data object. Tapping the button toggles expandDesc, which switches the description
 * between three lines and full length. Expansion state lives on the RecommendHistory object, not
 * on the holder, so it survives recycling. After a group toggle, the caller's runnable must rebind
 * for the new state to show.
 */
package com.evlavo.fund.group.recommend.history;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.widget.DashLineDecorationNormal;
import com.evlavo.fund.entity.CompDetail;
import com.evlavo.fund.entity.RecommendHistory;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

public class HolderRecommendHistoryGroup extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_top)
    View mLayTop;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.btn_expand)
    ImageView btnExpandDesc;
    @BindView(R.id.list_fund)
    RecyclerView listFund;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Kept only to supply a Context for the inner list's layout manager.
     */
    View rootView;

    public HolderRecommendHistoryGroup(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * runnable is expected to trigger a rebind of this item, because the date click only flips
     * flags and does not refresh the views itself.
     */
    public void bindData(final RecommendHistory data, final Runnable runnable) {
        mLayTop.setVisibility(View.VISIBLE);

        // Converts a yyyyMMdd value to yyyy-MM-dd. An empty result, meaning the input could not be
        // converted, shows the placeholder text instead.
        String s = DateUtils.convertFormat(data.zhDate, "yyyyMMdd", "yyyy-MM-dd");
        if (TextUtils.isEmpty(s)) {
            mTvDate.setText("暂无数据");
        } else {
            mTvDate.setText(s);
        }

        if (StringUtils.isEmpty(data.compDesc)) {
            btnExpandDesc.setVisibility(View.GONE);
            mTvDescription.setVisibility(View.GONE);
        } else {
            mTvDescription.setVisibility(View.VISIBLE);
            // Measured before setting the text, because the decision depends only on the string's
            // width, not on the laid-out TextView.
            updateExpandButton(data);
            mTvDescription.setText(data.compDesc);
        }

        // Runs after the line that made mLayTop visible, so a collapsed group ends up with mLayTop
        // hidden.
        updateExpandState(data);

        // Collapsing a group also resets expandDesc, so reopening it shows the description cut to
        // three lines again.
        mTvDate.setOnClickListener(view -> {
            data.expandGroup = !data.expandGroup;
            if (!data.expandGroup) {
                data.expandDesc = false;
            }
            runnable.run();
        });

        // With no fund details the inner list adapter is cleared, so a recycled holder shows no stale funds.
        if (data.compDetailList != null && data.compDetailList.size() > 0) {
            listFund.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            // A new state map and adapter are built on every bind, so fund rows never share state
            // with another group.
            SparseBooleanArray expandStates = new SparseBooleanArray();
            TypedAdapter<CompDetail> adapter = new TypedAdapter.AdapterBuilder<CompDetail>()
                    .viewFactory((parent, viewType) -> new HolderRecommendHistoryFund(ItemViewInflater.inflateItem(R.layout.gm_item_child_history, parent), expandStates))
                    .binder((holder, position, data1) -> {
                        if (holder instanceof HolderRecommendHistoryFund) {
                            ((HolderRecommendHistoryFund)holder).bindData(data1, position, () -> {
                                // The callback notifies whichever adapter is attached at that
                                // moment, which may be a newer one from a later bind.
                                RecyclerView.Adapter adapter1 = listFund.getAdapter();
                                if (adapter1 != null) {
                                    adapter1.notifyDataSetChanged();
                                }
                            });
                        }
                    })
                    .build();
            adapter.setItems(data.compDetailList);
            // The decoration is added only once per holder, so rebinding does not stack
            // decorations.
            if (listFund.getItemDecorationCount() == 0) {
                listFund.addItemDecoration(new DashLineDecorationNormal());
            }
            listFund.setAdapter(adapter);
        } else {
            listFund.setAdapter(null);
        }

        CharSequence notice = buildTipText(data);
        tvNotice.setText(notice);
        // A null tip, from missing data or an empty tssm, hides the notice row entirely.
        tvNotice.setVisibility(notice == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The prefix 【温馨提示】 is exactly 6 characters, so span range 0 to 6 styles it bold and dark. The
     * range 6 to 6 plus the tip length colours the tip text. Changing the prefix requires changing
     * these offsets.
     */
    private CharSequence buildTipText(RecommendHistory history) {
        if (history == null) {
            return null;
        }
        String txt = history.tssm;
        if (StringUtils.isEmpty(txt)) {
            return null;
        }
        return new SpanBuilder("【温馨提示】" + txt).setStyle(0, 6, Typeface.BOLD)
                .setColor(0, 6, ColorParser.parseColor("#2a3050"), false)
                .setColor(6, 6 + txt.length(), ColorParser.parseColor("#4b4e61"), false)
                .build();
    }

    /**
     * The arrow on the date, the top area and the fund list all follow expandGroup together.
     */
    private void updateExpandState(RecommendHistory history) {
        int arrowRes = history.expandGroup ? R.drawable.arrow_up_item : R.drawable.arrow_down;
        mTvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, arrowRes, 0);
        mLayTop.setVisibility(history.expandGroup ? View.VISIBLE : View.GONE);
        listFund.setVisibility(history.expandGroup ? View.VISIBLE : View.GONE);
    }

    private void updateExpandButton(RecommendHistory history) {
        // Treats the description as three lines of screen width minus 32dp. For example, a 1080px
        // screen at density 3 gives 1080 minus 96, so 984px per line and 2952px as the limit.
        float realWidth = SysUtils.getWidth(mTvDescription.getContext()) - DensityUtils.dp2px(32.0F);
        float maxWidth = realWidth * 3.0F;
        Paint paint = mTvDescription.getPaint();
        float textWidth = paint.measureText(history.compDesc);
        // Text that fits within three lines needs no button. Text that fits does not get maxLines
        // set in this path.
        if (textWidth <= maxWidth) {
            btnExpandDesc.setVisibility(View.GONE);
            return;
        }

        btnExpandDesc.setVisibility(View.VISIBLE);
        refreshDescLines(history);
        // Toggling only refreshes the line limit and icon here. No outer rebind is needed for the
        // description.
        btnExpandDesc.setOnClickListener(view -> {
            history.expandDesc = !history.expandDesc;
            refreshDescLines(history);
        });
    }

    private void refreshDescLines(RecommendHistory history) {
        btnExpandDesc.setImageResource(history.expandDesc
                ? R.drawable.btn_njb_tc_close : R.drawable.btn_njb_tc_open);
        // Integer.MAX_VALUE removes the line cap. Ellipsizing then applies only in the three-line
        // state.
        int maxLines = history.expandDesc ? Integer.MAX_VALUE : 3;
        mTvDescription.setMaxLines(maxLines);
        mTvDescription.setEllipsize(TextUtils.TruncateAt.END);
    }
}
