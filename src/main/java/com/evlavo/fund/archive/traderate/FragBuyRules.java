/*
 * Shows a fund's buy-fee table in one of two modes chosen by isRgFee. With isRgFee set, only the
 * rg list fills one column. Otherwise the sg list fills the buy column and the dt list fills the
 * fix column, and a buy/confirm/profit time line is shown. bindData fills each column with the
 * first tier of its list, then attaches selector click listeners. A tap opens one shared bottom
 * sheet whose adapter is re-pointed at that column's list and selection index, and picking a row
 * stores the index and redraws only that column. The sheet is built lazily once and dropped in
 * onDestroyView.
 */
package com.evlavo.fund.archive.traderate;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.fund.archive.traderate.view.TradeNoticeTimesShow;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.user.acctnew.tax.SpaceDecoration;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 买入规则
 **/
public class FragBuyRules extends ItemFrag {

    /**
     * Header text, set by bindTable to the rg label or the sg-plus-dt label.
     */
    private TextView mLabelRate;

    /**
     * Exactly one of mEmptyTable and mValueTable is visible, decided in bindTable by whether the
     * relevant lists have any entries.
     */
    private View mEmptyTable;
    private View mValueTable;
    private TextView mNameRateBuy;
    private TextView mNameRateFix;
    /**
     * Shows the selected tier's section text with a down-arrow icon; tapping it opens the range
     * sheet for the buy column.
     */
    private TextView mSelectorRateBuy;
    private TextView mValueRateBuyRaw;
    private TextView mValueRateBuyBank;
    private TextView mSelectorRateFix;
    private TextView mValueRateFixRaw;
    private TextView mValueRateFixBank;
    private TextView mValueRateFixCurrent;
    private TextView mValueRateBuyCurrent;
    private TextView mValueRateBuyNetBank;
    private TextView mValueRateFixNetBank;

    /**
     * Hidden in rg mode; otherwise bound with the trade, confirm and profit dates.
     */
    private TradeNoticeTimesShow mBuyTimeShow;

    /**
     * Created on the first selector tap and reused by both columns; onDestroyView dismisses it and
     * sets it to null so a later tap builds a fresh one.
     */
    private BottomSheetDialog mRangeDialog;
    private RecyclerView mRangeList;
    /**
     * Single adapter shared by both columns; its item binder and data are replaced on every tap,
     * so it always reflects the column that last opened the sheet.
     */
    private TypedAdapter<TradeNotesEntity.FundRate> mRangeAdapter;

    /**
     * Row index highlighted in the sheet for the buy column; it starts at 0 to match bindTable,
     * which displays the first tier.
     */
    private int mBuySelectedIndex = 0;
    private int mFixSelectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_buy_rules;
    }

    @Override
    protected void stepAllViews(View view, Bundle savedInstanceState) {
        AppLog.logTagged("BuyRule", "stepAllViews");
        mLabelRate = (TextView) findView(R.id.tv_label_rate);

        mEmptyTable = findView(R.id.tv_empty_table);
        mValueTable = findView(R.id.cl_value_table);

        mNameRateBuy = (TextView) findView(R.id.tv_name_rate_buy);
        mNameRateFix = (TextView) findView(R.id.tv_name_rate_fix);

        mSelectorRateBuy = (TextView) findView(R.id.tv_selector_rate_buy);
        mValueRateBuyRaw = (TextView) findView(R.id.tv_value_rate_buy_raw);
        mValueRateBuyBank = (TextView) findView(R.id.tv_value_rate_buy_bank);

        mSelectorRateFix = (TextView) findView(R.id.tv_selector_rate_fix);
        mValueRateFixRaw = (TextView) findView(R.id.tv_value_rate_fix_raw);
        mValueRateFixBank = (TextView) findView(R.id.tv_value_rate_fix_bank);

        mValueRateFixCurrent = (TextView) findView(R.id.tv_value_rate_fix_current);
        mValueRateBuyCurrent = (TextView) findView(R.id.tv_value_rate_buy_current);

        mValueRateBuyNetBank = (TextView) findView(R.id.tv_value_rate_buy_net_bank);
        mValueRateFixNetBank = (TextView) findView(R.id.tv_value_rate_fix_net_bank);

        mBuyTimeShow = (TradeNoticeTimesShow) findView(R.id.buy_time_show);
    }

    private void showRangeDialog() {
        // The event is tracked on every selector tap, before the early return, so reopening an
        // existing sheet is counted too.
        AnalyticsHelper.trackEventVarargs(getActivity(),"76910");
        // 创建Range Dialog
        if (mRangeDialog != null) {
            // The sheet is built once; later calls only reach this return, and the caller is
            // responsible for showing it.
            return;
        }
        mRangeDialog = new BottomSheetDialog(getContext());
        View dialogContentView = LayoutInflater.from(getContext()).inflate(R.layout.gm_selector_range_trade_notice, null);
        // Cancel only dismisses, so the dialog and its list survive for the next tap.
        dialogContentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mRangeDialog.dismiss());
        mRangeList = (RecyclerView) dialogContentView.findViewById(R.id.rcl_range);
        mRangeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRangeList.addItemDecoration(new SpaceDecoration(0, 1));

        // The holder creator only inflates the row layout; the text, color and click handling come
        // from the item binder each click listener installs.
        mRangeAdapter = new TypedAdapter.AdapterBuilder<TradeNotesEntity.FundRate>()
                .setHolderCreator((parent, viewType) -> {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gm_item_range_trade_notice, parent, false);
                    return new RecyclerView.ViewHolder(v) {
                    };
                }).build();
        mRangeList.setAdapter(mRangeAdapter);

        mRangeDialog.setContentView(dialogContentView);
    }

    /**
     * Lookups go through the inherited contentView, so this is only usable once that view exists,
     * as in stepAllViews and later.
     */
    private <T extends View> T findView(int id) {
        return contentView.findViewById(id);
    }

    /**
     * 绑定默认数据
     */
    @Override
    protected void bindData(TradeNotesEntity tradeInfo, boolean isRgFee) {
        // The table is bound before the listeners; both receive the same tradeInfo and mode, and
        // the listeners read the lists again at click time.
        bindTable(tradeInfo, isRgFee);
        bindClickListeners(tradeInfo, isRgFee);
        if (isRgFee) {
            mBuyTimeShow.setVisibility(View.GONE);
        } else {
            mBuyTimeShow.bind("买入时间", "确认份额", "查看盈亏",
                    tradeInfo.getNowDtm(),
                    tradeInfo.getTradeDt(),
                    tradeInfo.getSgAckDt(),
                    tradeInfo.getSgProfitDt());
            // Keeps the existing left, top and right padding and sets the bottom padding to 33dp
            // converted to pixels.
            mBuyTimeShow.setPadding(mBuyTimeShow.getPaddingLeft(), mBuyTimeShow.getPaddingTop(), mBuyTimeShow.getPaddingRight(), DensityUtils.dip2px(33));
        }
    }

    private void bindClickListeners(TradeNotesEntity tradeInfo, boolean isRgFee) {
        mSelectorRateBuy.setOnClickListener(v -> {
            if (getContext() == null) {
                return;
            }
            // When the column's list is null or empty there is nothing to pick, so no sheet is
            // created or shown; the list counted here must be the same one passed to setData
            // below.
            if (isRgFee ? countBuyRates(tradeInfo) <= 0 : countSubscribeRates(tradeInfo) <= 0) {
                return;
            }

            showRangeDialog();
            // Skips showing the sheet when the tapped view is no longer attached to a window.
            if (mRangeDialog == null || v.getWindowToken() == null) {
                return;
            }

            // Rows are colored by comparing their position with mBuySelectedIndex, so only the
            // previously picked tier uses the highlight color.
            mRangeAdapter.setItemBinder((holder, pos, bean) -> {
                TextView tvItem = holder.itemView.findViewById(R.id.tv_item_range);
                tvItem.setText(bean.getRateSection());
                tvItem.setTextColor(pos == mBuySelectedIndex ? 0xffff5736 : 0xff4b4c61);

                // A row tap dismisses the sheet, records that position as the new buy selection
                // and redraws the buy column from that FundRate.
                holder.itemView.setOnClickListener(click -> {
                    mRangeDialog.dismiss();
                    mBuySelectedIndex = pos;
                    showBuyRate(bean);
                });
            });
            mRangeAdapter.setData(isRgFee ? tradeInfo.getRgList() : tradeInfo.getSgList());
            mRangeAdapter.notifyDataSetChanged();

            // The isShowing check keeps a second tap from calling show on a sheet that is already
            // open.
            if (!mRangeDialog.isShowing()) {
                mRangeDialog.show();
            }
        });

        // Same flow as the buy selector, but always uses the dt list and mFixSelectedIndex,
        // whatever the mode.
        mSelectorRateFix.setOnClickListener(v -> {
            if (getContext() == null) {
                return;
            }
            if (countDtRates(tradeInfo) <= 0) {
                return;
            }
            showRangeDialog();
            if (mRangeDialog == null || v.getWindowToken() == null) {
                return;
            }

            mRangeAdapter.setItemBinder((holder, pos, bean) -> {
                TextView tvItem = holder.itemView.findViewById(R.id.tv_item_range);
                tvItem.setText(bean.getRateSection());
                tvItem.setTextColor(pos == mFixSelectedIndex ? 0xffff5736 : 0xff4b4c61);

                holder.itemView.setOnClickListener(click -> {
                    mRangeDialog.dismiss();
                    mFixSelectedIndex = pos;
                    showFixRate(bean);
                });
            });
            mRangeAdapter.setData(tradeInfo.getDtList());
            mRangeAdapter.notifyDataSetChanged();

            if (!mRangeDialog.isShowing()) {
                mRangeDialog.show();
            }
        });
    }

    private void bindTable(TradeNotesEntity tradeInfo, boolean isRgFee) {
        mLabelRate.setText(isRgFee ? "认购费率" : "申购与定投费率");
        // In rg mode the table needs at least one rg entry; otherwise sg and dt together must have
        // one. For example, 0 sg and 2 dt entries still enable the table, and the buy column then
        // shows the "--" placeholder.
        boolean beEnable = isRgFee ? countBuyRates(tradeInfo) > 0 : (countSubscribeRates(tradeInfo) + countDtRates(tradeInfo)) > 0;
        if (!beEnable) {
            mEmptyTable.setVisibility(View.VISIBLE);
            mValueTable.setVisibility(View.GONE);
        } else {
            mEmptyTable.setVisibility(View.GONE);
            mValueTable.setVisibility(View.VISIBLE);

            String fundShare = tradeInfo.getFundShareClass();
            String shareType = tradeInfo.getFundShareClassLabel(fundShare);
            // An empty label is replaced by "", so the format below drops it: a null label gives
            // "认购费率".
            if (StringUtils.isEmpty(shareType)) {
                shareType = "";
            }

            if (isRgFee) {
                String text = String.format("认购%s费率", shareType);
                mNameRateBuy.setText(text);
                hideFixHeader();
                showBuyRateList(tradeInfo.getRgList());
            } else {
                // 考虑A类C类！！！
                mNameRateBuy.setText("申购(前端)费率");
                String text = String.format("申购%s费率", shareType);
                mNameRateBuy.setText(text);
                // The fix column header is shown only in this non-rg mode, where bindFixRate fills
                // the fix values.
                showFixHeader();
                showBuyRateList(tradeInfo.getSgList());
                bindFixRate(tradeInfo);
            }
        }
    }

    /**
     * Counts the rg list, returning 0 for a null entity or a null list; the two helpers below do
     * the same for the sg and dt lists.
     */
    private int countBuyRates(TradeNotesEntity tradeInfo) {
        if (tradeInfo == null) {
            return 0;
        }
        return tradeInfo.getRgList() == null ? 0 : tradeInfo.getRgList().size();
    }

    private int countSubscribeRates(TradeNotesEntity tradeInfo) {
        if (tradeInfo == null) {
            return 0;
        }
        return tradeInfo.getSgList() == null ? 0 : tradeInfo.getSgList().size();
    }

    private int countDtRates(TradeNotesEntity tradeInfo) {
        if (tradeInfo == null) {
            return 0;
        }
        return tradeInfo.getDtList() == null ? 0 : tradeInfo.getDtList().size();
    }

    private void bindFixRate(TradeNotesEntity tradeInfo) {
        TradeNotesEntity.FundRate bean;
        // Uses the first dt tier, matching mFixSelectedIndex's starting value of 0; with no tiers,
        // a new FundRate whose section is "--" is used instead.
        if (tradeInfo.getDtList() != null && tradeInfo.getDtList().size() > 0) {
            bean = tradeInfo.getDtList().get(0);
        } else {
            bean = new TradeNotesEntity.FundRate();
            bean.setRateSection("--");
        }
        showFixRate(bean);
    }

    private void showFixRate(TradeNotesEntity.FundRate bean) {
        // The "--" placeholder is written as plain text, without the arrow, so an empty column
        // does not look selectable.
        if (StringUtils.isEqual("--", bean.getRateSection())) {
            mSelectorRateFix.setText("--");
        } else {
            setRateText(bean.getRateSection(), mSelectorRateFix);
        }
        // The raw fee is shown without a memo; the other three fees add their own memo in
        // parentheses when it is present.
        setFeeText(mValueRateFixRaw, bean.getFeeRate(), "");
        setFeeText(mValueRateFixBank, bean.getDkFeeRate(), bean.dkDisFeeRateMemo);

        setFeeText(mValueRateFixCurrent, bean.getCxgFeeRate(), bean.cxgDisFeeRateMemo);

        setFeeText(mValueRateFixNetBank, bean.zhkFeeRate, bean.zhkDisFeeRateMemo);
    }

    private void hideFixHeader() {
        mNameRateFix.setVisibility(View.GONE);
    }

    private void showFixHeader() {
        mNameRateFix.setVisibility(View.VISIBLE);
    }

    /**
     * Same first-item-or-placeholder rule as bindFixRate, applied to whichever list the caller
     * passes for the buy column.
     */
    private void showBuyRateList(List<TradeNotesEntity.FundRate> rates) {
        TradeNotesEntity.FundRate bean;
        if (rates != null && rates.size() > 0) {
            bean = rates.get(0);
        } else {
            bean = new TradeNotesEntity.FundRate();
            bean.setRateSection("--");
        }
        showBuyRate(bean);
    }

    private void showBuyRate(TradeNotesEntity.FundRate bean) {
        if (StringUtils.isEqual("--", bean.getRateSection())) {
            mSelectorRateBuy.setText("--");
        } else {
            setRateText(bean.getRateSection(), mSelectorRateBuy);
        }
        setFeeText(mValueRateBuyRaw, bean.getFeeRate(), "");
        setFeeText(mValueRateBuyBank, bean.getDkFeeRate(), bean.dkDisFeeRateMemo);
        setFeeText(mValueRateBuyCurrent, bean.getCxgFeeRate(), bean.cxgDisFeeRateMemo);
        setFeeText(mValueRateBuyNetBank, bean.zhkFeeRate, bean.zhkDisFeeRateMemo);
    }

    /**
     * Appends a "_" placeholder and covers it with an ImageSpan. For text "ABC" (length 3), the
     * span covers 3 to 4, so the arrow replaces the "_". The bounds start at a 4dp left offset,
     * which leaves a gap before the icon. With no context or no drawable, the text is applied
     * without the arrow.
     */
    private void setRateText(String text, TextView textView) {
        // 文本加一小三角
        SpanBuilder builder = new SpanBuilder(text);

        if (getContext() != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_fund_down);
            if (drawable != null) {
                int margin = DensityUtils.dip2px(4);
                drawable.setBounds(new Rect(margin, 0, margin + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                builder = new SpanBuilder(text + "_");
                builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), text.length(), text.length() + 1);
            }
        }

        builder.applyTo(textView);
    }

    private void setFeeText(TextView textView, String value, String memo) {
        // An empty value shows "--" even if a memo exists. Otherwise the value, and any non-empty
        // memo, pass through FormatUtils.format with 0 and "--", giving "value(memo)".
        if (StringUtils.isEmpty(value)) {
            textView.setText("--");
        } else {
            if (TextUtils.isEmpty(memo)) {
                textView.setText(FormatUtils.format(value, 0, "--"));
            } else {
                textView.setText(FormatUtils.format(value, 0, "--") + "(" + FormatUtils.format(memo, 0, "--") + ")");
            }
        }
    }

    @Override
    public void onDestroyView() {
        AppLog.logTagged("BuyRule", "onDestroyView");
        // The sheet is dismissed before super.onDestroyView so it does not outlive the view.
        // Clearing the field makes the next selector tap rebuild the sheet, list and adapter.
        if (mRangeDialog != null) {
            mRangeDialog.dismiss();
            mRangeDialog = null;
        }
        super.onDestroyView();
    }
}
