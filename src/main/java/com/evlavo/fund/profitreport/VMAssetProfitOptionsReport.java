/*
 * Holds the report page's shared state on a ClearViewModel. Each MutableLiveData field carries one
 * kind of loaded report data, such as total profit, investment behaviour, asset analysis or CMS
 * layers. Plain public fields hold the current tab and year selections, profit and options types,
 * the chosen rate model and the read status. These selections are written directly; the fragment's
 * page controller sets the four selection fields back to null.
 */
package com.evlavo.fund.profitreport;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.hold.model.FundCmsRecommendModel;
import com.evlavo.fund.profitreport.bean.AccumuIncomeRateModel;
import com.evlavo.fund.profitreport.bean.AssetAnalysisResponse;
import com.evlavo.fund.profitreport.bean.Dtscylgl;
import com.evlavo.fund.profitreport.bean.Dtylgl;
import com.evlavo.fund.profitreport.bean.InvestmentBehavior;
import com.evlavo.fund.profitreport.bean.ProfitReportOptions;
import com.evlavo.fund.profitreport.bean.ProfitReportReadStatus;
import com.evlavo.fund.profitreport.bean.ScheRecordCalModel;
import com.evlavo.fund.profitreport.bean.StudyBehavior;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.fund.profitreport.bean.TotalProfit;
import com.evlavo.fund.profitreport.bean.Tzscylgl;
import com.evlavo.fund.profitreport.bean.Ydxw;

public class VMAssetProfitOptionsReport extends ClearViewModel {
    public MutableLiveData<TotalProfit> totalProfit = new MutableLiveData<>();
    /**
     * profitType and optionsType both start as "1", and the page controller's reset leaves them
     * unchanged.
     */
    public String profitType = "1";
    public String optionsType = "1";
    public MutableLiveData<InvestmentBehavior> investmentBehavior = new MutableLiveData<>();
    public MutableLiveData<ScheRecordCalModel> scheduleRecordCal = new MutableLiveData<>();
    public MutableLiveData<Ydxw> ydxwData = new MutableLiveData<>();
    public MutableLiveData<StudyBehavior> studyBehavior = new MutableLiveData<>();
    public MutableLiveData<FundCmsRecommendModel> cmsRecommend = new MutableLiveData<>();
    public MutableLiveData<TotalAccumulateIncomeTab> totalAccumulateIncome = new MutableLiveData<>();
    public MutableLiveData<Dtylgl> dtylglData = new MutableLiveData<>();
    public MutableLiveData<Dtscylgl> dtscylglData = new MutableLiveData<>();
    public MutableLiveData<Tzscylgl> tzscylglData = new MutableLiveData<>();
    public MutableLiveData<AssetAnalysisResponse> assetAnalysis = new MutableLiveData<>();
    public MutableLiveData<ProfitReportOptions> layerData = new MutableLiveData<>();

    /**
     * These four selections are exactly the fields that the fragment's PageController.reset sets
     * to null; null means no tab or year has been chosen yet.
     */
    public TotalAccumulateIncomeTab.IncomeTypeTab incomeTypeTab;
    public TotalAccumulateIncomeTab.IncomeRangeTypeTab incomeRangeTab;
    public TotalAccumulateIncomeTab.IncomeRangeTypeTab incomeRangeTabSecond;
    public TotalAccumulateIncomeTab.YearIncomes yearIncomes;

    /**
     * 累计收益、 累计收益率
     */
    public AccumuIncomeRateModel accumuIncomeRate;
    /**
     * A plain field rather than LiveData, so observers are not told when it changes.
     */
    public ProfitReportReadStatus readStatus;

    /**
     * How range rates are worked out on the chart (the total profit reply's accumuIncomeRateCalType):
     * "2" the average daily capital cost, else the largest.
     */
    public String accumuIncomeRateCalType;
}
