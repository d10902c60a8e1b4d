/*
 * Single-fund yesterday-profit detail page showing the latest total profit, four breakdown rows
 * and a non-scrolling FAQ list. The breakdown rows cover value fluctuation, purchase fees,
 * redemption fees and dividend. initArgs needs IT_ID; it builds a SingleFundProfitPresenter, calls
 * load(), fills the FAQ adapter from presenter.getFaqItems() and sends an analytics event, so it
 * relies on qaAdapter having been created in setupViews. The presenter then calls the show*
 * methods, which convert a yyyyMMdd date to MM-dd. The breakdown rows hide their time line when
 * that conversion yields an empty string, and they show "--" for empty values.
 */
package com.evlavo.fund.hold.profitdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.DateUtils;

/**
 * 单基金，昨日收益
 */
public class FragLastDayProfitDetailSingleFund extends AbsHbFrag implements SingleFundProfitContract.View2 {

    private SingleFundProfitContract.Presenter presenter;

    private TextView tvTimeProfit;
    private TextView tvValueProfit;
    private TextView tvFluctuation;
    private TextView tvTimeFluctuation;
    private TextView tvFeePurchase;
    private TextView tvTimeBuy;
    private TextView tvRedeem;
    private TextView tvTimeRedeem;
    private TextView tvNameShare;
    private TextView tvReturns;
    private TextView tvTimeReturns;

    /**
     * Adapter for the FAQ list; each item carries its own expanded flag, so the open or closed
     * state survives rebinding.
     */
    private TypedAdapter<ProfitQaItem> qaAdapter;

    /**
     * FAQ entry; expanded starts false, so each answer is collapsed until its question is tapped.
     */
    public static class ProfitQaItem {
        public String question;
        public String answer;
        public boolean expanded;

        public ProfitQaItem(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }
    }


    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_last_day_profit_detail_single_fund;
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        tvFluctuation = $(R.id.tv_fluctuation);
        tvTimeFluctuation = $(R.id.tv_time_fluctuation);

        tvFeePurchase = $(R.id.tv_fee_purchase);
        tvTimeBuy = $(R.id.tv_time_buy);

        tvRedeem = $(R.id.tv_redeem);
        tvTimeRedeem = $(R.id.tv_time_redeem);

        tvNameShare = $(R.id.tv_name_share);
        tvReturns = $(R.id.tv_returns);
        tvTimeReturns = $(R.id.tv_time_returns);

        tvTimeProfit = $(R.id.tv_time_profit);
        tvValueProfit = $(R.id.tv_value_profit);

        RecyclerView rv = $(R.id.qa_list);
        // Vertical scrolling is turned off on the layout manager so the FAQ list does not scroll
        // on its own inside the page.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        qaAdapter = new TypedAdapter.AdapterBuilder<ProfitQaItem>()
                .setCreator((viewGroup, i) -> {
                    return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gm_last_profit_qa, viewGroup, false)) {
                    };
                })
                .setBinder((holder, i, item) -> {
                    TextView tvQ = holder.itemView.findViewById(R.id.tv_q_last_profit);
                    TextView tvA = holder.itemView.findViewById(R.id.tv_a_last_profit);
                    CheckedTextView ctvStatus = holder.itemView.findViewById(R.id.ctv_status_icon_last_profit);
                    // State is restored from the item on every bind, because a recycled holder may
                    // still show another item's expanded state.
                    ctvStatus.setChecked(item.expanded);
                    tvA.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
                    tvQ.setText(item.question);
                    tvA.setText(item.answer);

                    // A tap flips the flag on the item and updates the views directly, without
                    // notifying the adapter.
                    tvQ.setOnClickListener(v -> {
                        item.expanded = !item.expanded;
                        ctvStatus.setChecked(item.expanded);
                        tvA.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
                    });
                })
                .build();
        rv.setAdapter(qaAdapter);
    }

    /**
     * Shorthand that looks up a view in the fragment's contentView, with the result type inferred
     * from the assignment target.
     */
    private <T extends View> T $(int id) {
        return contentView.findViewById(id);
    }


    @Override
    protected void initArgs(Bundle bundle) {
        // IT_ID defaults to null so that a missing bundle and an empty id both close the activity.
        String itId = null;
        if (bundle != null) {
            itId = bundle.getString("IT_ID");
        }
        if (TextUtils.isEmpty(itId)) {
            getActivity().finish();
            return;
        }
        if(presenter == null){
            presenter = new SingleFundProfitPresenter(this, itId,this);
        }
        presenter.load();

        // FAQ content is taken from the presenter's return value right away, independent of the
        // load callbacks.
        qaAdapter.setData(presenter.getFaqItems());

        // Records an analytics event for this page, passing IT_ID as the extra value.
        TagBuild tag =  new TagBuild("3",null, "391600","");
        AnalyticsHelper.trackFragmentEvent(getActivity(),tag,itId,"");
    }

    @Override
    public void showTotalProfit(String date, String value) {
        String formattedDate = DateUtils.formatDate(date, "yyyyMMdd", "MM-dd");
        // Unlike the breakdown rows, the total has no "--" fallback and keeps its title visible
        // even when the date is empty.
        tvTimeProfit.setText(String.format("最新收益(%s)", formattedDate));
        tvValueProfit.setText(value);
    }

    @Override
    public void showDailyProfit(String date, String value) {
        tvFluctuation.setText(orDashIfEmpty(value));
        String formattedDate = DateUtils.formatDate(date, "yyyyMMdd", "MM-dd");
        // An empty formatted date hides the time line instead of showing the template with a blank
        // date.
        if (TextUtils.isEmpty(formattedDate)) {
            tvTimeFluctuation.setVisibility(View.GONE);
        } else {
            tvTimeFluctuation.setVisibility(View.VISIBLE);
            tvTimeFluctuation.setText(String.format(getString(R.string.template_desc_flutuation), formattedDate));
        }
    }

    @Override
    public void showShareProfit(String date, String value) {
        tvFeePurchase.setText(orDashIfEmpty(value));
        String formattedDate = DateUtils.formatDate(date, "yyyyMMdd", "MM-dd");
        if (TextUtils.isEmpty(formattedDate)) {
            tvTimeBuy.setVisibility(View.GONE);
        } else {
            tvTimeBuy.setVisibility(View.VISIBLE);
            // The template takes the date and a transaction label; this row uses the
            // subscription/purchase trade label.
            tvTimeBuy.setText(String.format(getString(R.string.template_desc_profit_time_item), formattedDate, "认购/申购交易"));
        }
    }

    @Override
    public void showFeeProfit(String date, String value) {
        tvRedeem.setText(orDashIfEmpty(value));
        String formattedDate = DateUtils.formatDate(date, "yyyyMMdd", "MM-dd");
        if (TextUtils.isEmpty(formattedDate)) {
            tvTimeRedeem.setVisibility(View.GONE);
        } else {
            tvTimeRedeem.setVisibility(View.VISIBLE);
            // Same template as the purchase row, with a redemption-trade label.
            tvTimeRedeem.setText(String.format(getString(R.string.template_desc_profit_time_item), formattedDate, "赎回交易"));
        }
    }

    @Override
    public void showRedeemProfit(String date, String value) {
        // showRedeemProfit and showNote share one row: this method labels it as dividend, while
        // showNote relabels it as estimated dividend and hides the time line.
        tvNameShare.setText("分红");
        tvReturns.setText(orDashIfEmpty(value));
        String formattedDate = DateUtils.formatDate(date, "yyyyMMdd", "MM-dd");
        if (TextUtils.isEmpty(formattedDate)) {
            tvTimeReturns.setVisibility(View.GONE);
        } else {
            tvTimeReturns.setVisibility(View.VISIBLE);
            tvTimeReturns.setText(String.format(getString(R.string.template_desc_return), formattedDate));
        }
    }

    @Override
    public void showNote(String text) {
        tvNameShare.setText("预估分红");
        // The note text is shown as is, without the "--" fallback.
        tvReturns.setText(text);
        tvTimeReturns.setVisibility(View.GONE);
    }

    @Override
    public void showError(WrapException e) {
        // Errors go only to the shared handler; the fields keep their current content.
        HandleErrorMgr.handTradeErr(e, true);
    }

    /**
     * Used for every breakdown value: null or "" becomes "--".
     */
    private static String orDashIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }
}
