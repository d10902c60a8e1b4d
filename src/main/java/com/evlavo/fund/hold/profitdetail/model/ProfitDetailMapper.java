/*
 * Turns the income replies into display models and lists of HomeItem rows. Every amount goes
 * through formatAmount, which cuts it to two decimals, adds thousands grouping and can put a plus
 * sign on positive values. A missing amount becomes "--" or "", depending on the overload. Each
 * list builder wraps the reply in a Single, builds rows on the computation scheduler and emits
 * them on the Android main thread. Each builder mixes typed payloads with null-payload HomeItems
 * at its own fixed positions, so code reading the lists depends on each builder's order.
 */
package com.evlavo.fund.hold.profitdetail.model;

import android.text.TextUtils;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

public class ProfitDetailMapper {

    /**
     * Returns null when there is no reply or no detail. Otherwise only the first detail is used,
     * and the date and signed total come from the list itself, e.g. latestIncome 12.3 becomes
     * "+12.30".
     */
    public static SingleLastProfit buildSingleLastProfit(EntityLastDayProfitList responseData) {
        if (responseData == null) return null;
        if (responseData.detailList == null || responseData.detailList.isEmpty()) return null;
        SingleLastProfit mInitData = buildSingleProfit(responseData.detailList.get(0));
        mInitData.dateTotal = responseData.incomeDt;
        mInitData.dayProfit = ProfitDetailMapper.formatAmount(responseData.latestIncome, true);
        return mInitData;
    }

    /**
     * Expects a non-null entry. Date fields are copied unformatted, while amounts are signed and
     * truncated.
     */
    private static SingleLastProfit buildSingleProfit(EntityLastDayProfit entityLastDayProfit) {
        SingleLastProfit initData = new SingleLastProfit();
        initData.dateShare = entityLastDayProfit.profitDt;
        initData.dateFluctuation = entityLastDayProfit.navWaveIncomeDt;
        initData.datePurchase = entityLastDayProfit.purchaseFeeDt;
        initData.dateRedeem = entityLastDayProfit.redemptionFeeDt;
        initData.fluctuation = formatAmount(entityLastDayProfit.navWaveIncome);
        initData.purchase = formatAmount(entityLastDayProfit.purchaseFee);
        initData.redeem = formatAmount(entityLastDayProfit.redemptionFee);
        // Only when both flags hold does share show estimateAmt; in every other case it shows
        // profit.
        initData.estimate = entityLastDayProfit.isShareProfit() && entityLastDayProfit.isEstimate();
        if (initData.estimate) {
            initData.share = formatAmount(entityLastDayProfit.estimateAmt);
        } else {
            initData.share = formatAmount(entityLastDayProfit.profit);
        }
        initData.incomeStatus = entityLastDayProfit.incomeStatus;
        return initData;
    }

    /**
     * The list is built on the subscribeOn scheduler and delivered on the observeOn one (the
     * main thread). An empty or null detailList gives an empty list, not an error.
     */
    public static Single<List<HomeItem>> buildLastDayProfitItems(EntityLastDayProfitList responseData) {
        // responseData must not be null, because RxJava 2's Single.just rejects null. The layout
        // is summary, null row, one ProfitItem per detail, then a null row, so 3 details give 6
        // rows.
        return Single.just(responseData)
            .subscribeOn(Schedulers.computation())
            .flatMap(responseData1 -> {
                List<HomeItem> dataArray = new LinkedList<>();
                if (responseData.detailList != null && !responseData.detailList.isEmpty()) {
                    ProfitSummary summary = new ProfitSummary(responseData.incomeDt
                        , formatAmount(responseData.latestIncome));
                    dataArray.add(new HomeItem(0, summary));
                    dataArray.add(new HomeItem(0, null));
                    for (EntityLastDayProfit anEntityLastDayProfitList : responseData.detailList) {
                        ProfitItem listItem = ProfitDetailMapper.buildProfitItem(anEntityLastDayProfitList);
                        dataArray.add(new HomeItem(0, listItem));
                    }
                    dataArray.add(new HomeItem(0, null));
                }
                return Single.just(dataArray);
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * profit and share both come from the entry's profit, and latestProfit uses the entry's own
     * latestIncome; each amount gets a plus sign when positive.
     */
    private static ProfitItem buildProfitItem(EntityLastDayProfit anEntityLastDayProfitList) {
        ProfitItem listItem = new ProfitItem();
        listItem.shareTime = anEntityLastDayProfitList.profitDt;
        listItem.fluctuationTime = anEntityLastDayProfitList.navWaveIncomeDt;
        listItem.purchaseTime = anEntityLastDayProfitList.purchaseFeeDt;
        listItem.redeemTime = anEntityLastDayProfitList.redemptionFeeDt;
        listItem.profit = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.profit);
        listItem.latestProfit = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.latestIncome);
        listItem.share = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.profit);
        listItem.fluctuation = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.navWaveIncome);
        listItem.purchaseFee = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.purchaseFee);
        listItem.redeemFee = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.redemptionFee);
        listItem.incomeStatus = anEntityLastDayProfitList.incomeStatus;
        listItem.fundName = anEntityLastDayProfitList.fundName;
        return listItem;
    }

    /**
     * Fills only amounts and fund name; date and hasDetail are left to the caller, and both
     * callers overwrite profit with the list entry's dayIncome.
     */
    private static ProfitItem buildDayIncomeItem(EntityDayIncome entityDayIncome) {
        ProfitItem item = new ProfitItem();
        item.profit = ProfitDetailMapper.formatAmount(entityDayIncome.dayIncome);
        item.fluctuation = ProfitDetailMapper.formatAmount(entityDayIncome.navWaveIncome);
        item.purchaseFee = ProfitDetailMapper.formatAmount(entityDayIncome.purchaseFee);
        item.redeemFee = ProfitDetailMapper.formatAmount(entityDayIncome.redemptionFee);
        item.share = ProfitDetailMapper.formatAmount(entityDayIncome.profit);
        item.fundName = entityDayIncome.fundName;
        return item;
    }

    /**
     * 日收益详情列表
     */
    public static Single<List<HomeItem>> buildDailyProfitItems(EntityDailyProfitListWrapper responseData
        , boolean isFundCode, boolean hasHeader) {
        // Layout is an optional summary when hasHeader is set, then two null rows, then one
        // ProfitItem per day. For example, 2 days give 5 rows with the header and 4 without. An
        // empty day list yields no rows at all, header included.
        return Single.just(responseData)
            .subscribeOn(Schedulers.computation())
            .flatMap(responseData1 -> {
                List<HomeItem> dataArray = new LinkedList<>();
                if (responseData.dayIncomeList != null && !responseData.dayIncomeList.isEmpty()) {
                    if (hasHeader) {
                        ProfitSummary summary = new ProfitSummary();
                        summary.profit = formatAmount(responseData.accumulatedIncome);
                        summary.date = responseData.accumulatedIncomeDt;
                        dataArray.add(new HomeItem(0, summary));
                    }
                    // Adding at index size() appends, so both null rows land after the optional
                    // summary.
                    dataArray.add(dataArray.size(), new HomeItem(0, null));
                    dataArray.add(dataArray.size(), new HomeItem(0, null));
                    for (EntityDayIncomeList anEntityLastDayProfitList : responseData.dayIncomeList) {
                        ProfitItem listItem;
                        {
                            EntityDayIncome dayIncomeDetail = anEntityLastDayProfitList.dayIncomeDetail;
                            if (dayIncomeDetail != null) {
                                listItem = buildDayIncomeItem(dayIncomeDetail);
                                listItem.hasDetail = true;
                            } else {
                                listItem = new ProfitItem();
                                listItem.hasDetail = false;
                                listItem.fluctuation = "--";
                                listItem.purchaseFee = "--";
                                listItem.redeemFee = "--";
                                listItem.share = "--";
                            }
                            // Replaces the profit buildDayIncomeItem took from the detail with the
                            // list entry's dayIncome.
                            listItem.profit = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.dayIncome);
                            listItem.date = anEntityLastDayProfitList.date;
                            dataArray.add(new HomeItem(0, listItem));
                        }
                    }
                }
                return Single.just(dataArray);
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 日收益详情
     */
    public static Single<List<HomeItem>> buildDailyProfitGroups(EntityDailyProfitListWrapper responseData, boolean isFundCode) {
        // Here isFundCode decides the summary and the two null rows after it. Each day becomes a
        // GroupSomeDayProfit holding only date, signed total and whether a detail exists; 4 days
        // with isFundCode give 7 rows.
        return Single.just(responseData)
            .subscribeOn(Schedulers.computation())
            .flatMap(responseData1 -> {
                List<HomeItem> dataArray = new LinkedList<>();
                if (responseData.dayIncomeList != null && !responseData.dayIncomeList.isEmpty()) {
                    if (isFundCode) {
                        ProfitSummary summary = new ProfitSummary();
                        summary.profit = formatAmount(responseData.accumulatedIncome);
                        summary.date = responseData.accumulatedIncomeDt;
                        dataArray.add(new HomeItem(0, summary));
                        dataArray.add(new HomeItem(0, null));
                        dataArray.add(new HomeItem(0, null));
                    }

                    for (EntityDayIncomeList anEntityLastDayProfitList : responseData.dayIncomeList) {
                        GroupSomeDayProfit dayProfit = new GroupSomeDayProfit();
                        dayProfit.date = anEntityLastDayProfitList.date;
                        dayProfit.dayProfit = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.dayIncome);
                        if (anEntityLastDayProfitList.dayIncomeDetail != null) {
                            dayProfit.hasProfitDetail = true;
                        } else {
                            dayProfit.hasProfitDetail = false;
                        }
                        dataArray.add(new HomeItem(0, dayProfit));
                    }
                }
                return Single.just(dataArray);
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 日收益详情
     */
    public static Single<List<HomeItem>> buildSomeGroupProfitItems(EntitySomeGroupSomeDayProfit responseData) {
        // No header; one ProfitItem per entry, then one trailing null row, so 2 entries give 3
        // rows. hasDetail is not assigned here and keeps its default false.
        return Single.just(responseData)
            .subscribeOn(Schedulers.computation())
            .flatMap(responseData1 -> {
                List<HomeItem> dataArray = new LinkedList<>();
                if (responseData.dayIncomeList != null && !responseData.dayIncomeList.isEmpty()) {
                    for (EntityDayIncomeList anEntityLastDayProfitList : responseData.dayIncomeList) {
                        ProfitItem listItem;
                        {
                            EntityDayIncome dayIncomeDetail = anEntityLastDayProfitList.dayIncomeDetail;
                            if (dayIncomeDetail != null) {
                                listItem = buildDayIncomeItem(dayIncomeDetail);
                            } else {
                                listItem = new ProfitItem();
                                listItem.fluctuation = "--";
                                listItem.purchaseFee = "--";
                                listItem.redeemFee = "--";
                                listItem.share = "--";
                            }
                            listItem.profit = ProfitDetailMapper.formatAmount(anEntityLastDayProfitList.dayIncome);
                            listItem.date = anEntityLastDayProfitList.date;
                            dataArray.add(new HomeItem(0, listItem));
                        }
                    }
                    dataArray.add(new HomeItem(0, null));
                }
                return Single.just(dataArray);
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The pattern with RoundingMode.DOWN truncates toward zero and groups by thousands, e.g.
     * 1234.567 becomes "1,234.56". The plus sign is tested on the unrounded value, so 0.009 gives
     * "+0.00". A new DecimalFormat per call means concurrent callers share no formatter state.
     */
    public static String formatAmount(BigDecimal a, boolean withPos) {
        String res = "";
        if (a != null) {
            DecimalFormat df = new DecimalFormat("###,##0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            res = df.format(a);
            if (withPos && a.doubleValue() > 0) {
                res = "+" + res;
            }
        }
        // res is empty only when a was null, so a null amount shows as "--".
        if (TextUtils.isEmpty(res)) {
            res = "--";
        }
        return res;
    }

    /**
     * Unlike the BigDecimal overload, an empty or unparsable string returns "" rather than "--",
     * e.g. "abc" gives "".
     */
    public static String formatAmount(String a, boolean withPos) {
        if (TextUtils.isEmpty(a)) {
            return "";
        }
        BigDecimal decimalAmt = null;
        // A parse failure is swallowed and leaves decimalAmt null, which the check below turns
        // into "".
        try {
            decimalAmt = new BigDecimal(a);
        } catch (Exception e) {
        }
        if (decimalAmt == null) {
            return "";
        } else {
            return formatAmount(decimalAmt, withPos);
        }
    }

    // 如果a为空，则返回默认值defaultValue
    public static String formatAmountOrDefault(String a, String defaultValue, boolean withPos) {
        // The default covers both empty and unparsable input, e.g. "abc" with default "0.00"
        // returns "0.00".
        if (TextUtils.isEmpty(a)) {
            return defaultValue;
        }
        String amountStr = formatAmount(a, withPos);
        // Only a parse failure can reach here empty, since the BigDecimal overload never returns
        // an empty string.
        if (TextUtils.isEmpty(amountStr)) {
            return defaultValue;
        } else {
            return amountStr;
        }
    }

    /**
     * Always requests the plus sign, so every one-argument call shows positives as "+".
     */
    public static String formatAmount(BigDecimal a) {
        return formatAmount(a, true);
    }

    /**
     * Returns "--" both when StringUtils.isEmpty reports the input empty and when BigDecimal
     * cannot parse it.
     */
    public static String formatPercent(String a, boolean withPos) {
        if (StringUtils.isEmpty(a)) {
            return "--";
        }
        BigDecimal decimalAmt = null;
        try {
            decimalAmt = new BigDecimal(a);
        } catch (Exception e) {
            return "--";
        }
        return formatPercent(decimalAmt, withPos);
    }

    /**
     * No scaling by 100: "5.678" becomes "5.67%", or "+5.67%" with withPos, and "-1.5" becomes
     * "-1.50%".
     */
    public static String formatPercent(BigDecimal decimal, boolean withPos) {
        if (decimal == null) {
            return "--";
        } else {
            return String.format("%s%%", formatAmount(decimal, withPos));
        }
    }
}
