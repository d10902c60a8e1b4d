/*
 * Loads one fund's latest-day profit and fills the single-fund detail view. load creates its
 * ProfitViewModel on first use and attaches a fixed observer to loadLastDayProfit(fundCode); the
 * observer turns the response into a SingleLastProfit through ProfitDetailMapper and sends each
 * title and value pair to a view method. getFaqItems builds a fixed five-entry FAQ list on the
 * first call and returns that same list afterwards.
 */
package com.evlavo.fund.hold.profitdetail;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evlavo.fund.hold.profitdetail.model.EntityLastDayProfitList;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.hold.profitdetail.model.ProfitViewModel;
import com.evlavo.fund.hold.profitdetail.model.SingleLastProfit;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

import java.util.LinkedList;
import java.util.List;

public class SingleFundProfitPresenter implements SingleFundProfitContract.Presenter {


    private ProfitViewModel viewModel;
    private LifecycleOwner owner;
    private String fundCode;
    private List<FragLastDayProfitDetailSingleFund.ProfitQaItem> faqItems;
    SingleFundProfitContract.View2 view;
    /**
     * The lambda reads view when it runs, not when this field is initialized, so the view set in
     * the constructor is the one used.
     */
    private Observer<ReqResult<ReqNetOpt>> observer = (ReqResult<ReqNetOpt> result) -> {
        // Null results, null data and a null mapping are ignored silently, and a failure without
        // mErr shows nothing, so the view keeps whatever it showed before.
        if (result == null) {
            return;
        }
        if (!result.isSuccess()) {
            if (result.mErr != null) {
                view.showError(result.mErr);
            }
            return;
        }
        if (result.mData == null) {
            return;
        }
        EntityLastDayProfitList data = (EntityLastDayProfitList) result.mData;
        final SingleLastProfit singleLastProfit = ProfitDetailMapper.buildSingleLastProfit(data);

        if (singleLastProfit == null) {
            return;
        }
        // Pairs as written: the total row gets dayProfit, the daily row fluctuation, the share row
        // purchase, and the fee row redeem.
        view.showTotalProfit(singleLastProfit.dateTotal, singleLastProfit.dayProfit);
        view.showDailyProfit(singleLastProfit.dateFluctuation, singleLastProfit.fluctuation);
        view.showShareProfit(singleLastProfit.datePurchase, singleLastProfit.purchase);
        view.showFeeProfit(singleLastProfit.dateRedeem, singleLastProfit.redeem);

        // When estimate is set, share goes to the note text instead of the redeem row, and that
        // row is not updated.
        if (singleLastProfit.estimate) {
            view.showNote(singleLastProfit.share);
        } else {
            view.showRedeemProfit(singleLastProfit.dateShare, singleLastProfit.share);
        }
    };

    public SingleFundProfitPresenter(SingleFundProfitContract.View2 view, String fundCode, LifecycleOwner owner) {
        this.view = view;
        this.fundCode = fundCode;
        this.owner = owner;
    }

    @Override
    public void load() {
        if (viewModel == null) {
            viewModel = new ProfitViewModel(owner);
        }
        viewModel.loadLastDayProfit(fundCode).observe(owner, observer);
    }

    @Override
    public List<FragLastDayProfitDetailSingleFund.ProfitQaItem> getFaqItems() {
        // Built lazily once; callers get the same mutable list, so changes they make persist into
        // later calls.
        if (faqItems == null) {
            faqItems = new LinkedList<>();
            faqItems.add(new FragLastDayProfitDetailSingleFund.ProfitQaItem(
                    "什么是最新收益？",
                    "最新收益由市值波动收益（当日净值波动和份额变动收益）、现金分红、以及当日完成确认的交易所含申购费和赎回费组成"
            ));
            faqItems.add(new FragLastDayProfitDetailSingleFund.ProfitQaItem(
                    "基金分红时计入收益的时间是哪天？",
                    "分红派发的基金收益是基金净值的一部分，在除息日这天从基金资产中减去所分的红利金额。即分红实际是在除息日这天发生的，因此实际分红会计算到除息日当天的收益中。但分红的确认文件通常在除息日之后的交易日才下发，下发后会回算到除息日中。"
            ));
            faqItems.add(new FragLastDayProfitDetailSingleFund.ProfitQaItem(
                    "基金没有除息除权，为何会分红，这类分红怎么处理？",
                    "有些基金譬如定开债，不是每个交易日都有净值，分红下发的时候真实除息日还没到，这类分红会等除息日那天再算到收益中。"
            ));
            faqItems.add(new FragLastDayProfitDetailSingleFund.ProfitQaItem(
                    "除息日当天分红还没下发收益怎么算的？",
                    "为防止除息日这天由于净值下降较多导致收益波动较大，在分红下发前会预估分红金额，因此直到分红下发之前的收益均为预估收益，实际以分红下发后为准。"
            ));
            faqItems.add(new FragLastDayProfitDetailSingleFund.ProfitQaItem(
                    "什么是预估分红？",
                    "当基金在分红中已发生除息时，红利尚未发放时，为避免您的收益波动异常，最新收益中会将预估分红进行补充展示，实际收益请在分红实际下发后查看"
            ));
        }
        return faqItems;
    }
}
