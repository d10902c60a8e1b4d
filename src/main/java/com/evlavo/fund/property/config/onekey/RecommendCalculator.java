package com.evlavo.fund.property.config.onekey;

import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.common.proto.AssetAllocationListProto;
import com.evlavo.fund.entity.AllocationProduct;
import com.evlavo.fund.entity.InvestmentProgram;
import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The one-key configuration's sums: from the suggested weight of each asset class and what the user holds in
 * it, how much to put into each class (through its first recommended product) so that the holding moves to the
 * suggestion without selling anything.
 * <p>
 * The original amount is what brings every class up to its suggested weight: the holding grows to the smallest
 * total in which no class is over its weight (max of held / weight), and the original amount is that total less
 * what is held. An amount at or above it is spread so that the new total (held + amount) has each class at its
 * weight; a smaller amount (down to the lower limit, the smallest first-product minimum) is spread over the
 * classes in proportion to what each still lacks.
 */
public final class RecommendCalculator {

    /**
     * The product kinds (RecProductInfo.productTag): 0 a public fund (the public funds are bought together, in
     * one-click buy), 1 the piggy bank (bought as a deposit), 2 a private product (by telephone), 3 cash-plus, 4 a
     * regular product (both described by their page).
     */
    public static final String[] PRODUCT_TAGS = {"0", "1", "2", "3", "4"};
    /** The names of the product kinds, for a product without a name. */
    private static final String[] PRODUCT_TAG_NAMES = {"公募基金", "储蓄罐", "私募产品", "活期+", "定期"};
    /** The key of the programs to buy in calculatePrograms' result. */
    public static final int KEY_INVEST = 1;
    /** The key of the classes left as they are. */
    public static final int KEY_NOT_CHANGED = 2;

    private static final BigDecimal HUNDRED = new BigDecimal("100");

    private RecommendCalculator() {
    }

    /** The asset classes of the answer with their weights, holdings and recommended products; null without any. */
    public static List<AllocationProduct> getAllocations(AssetAllocationListProto.AssetAllocationListProtoInfo info) {
        if (info == null || info.getAllocationInfoArrayCount() == 0) {
            return null;
        }
        List<AllocationProduct> list = new ArrayList<>();
        for (AssetAllocationListProto.AssetAllocationInfo a : info.getAllocationInfoArrayList()) {
            AllocationProduct p = new AllocationProduct();
            p.setAllocationCode(a.getAllocationCode());
            p.setAllocationName(a.getAllocationName());
            p.setAllocationWeight(stripPercent(a.getAllocationWeight()));
            p.setCurHoldAmt(a.getCurHoldsAmount());
            p.setCurHoldWeight(stripPercent(a.getCurHoldsWeight()));
            List<InvestmentProgram> products = new ArrayList<>();
            for (AssetAllocationListProto.RecProductInfo r : a.getRecProductArrayList()) {
                InvestmentProgram ip = new InvestmentProgram();
                ip.setProductCode(r.getProductCode());
                ip.setProductName(r.getProductName());
                ip.setProductTag(r.getProductTag());
                ip.setProductLimit(r.getProductLimit());
                ip.setProductUrl(r.getProducturl());
                ip.setProductTimeLimit(r.getProductTimeLimit());
                ip.setAllowGm(r.getAllowGM());
                ip.setAllocationCode(a.getAllocationCode());
                ip.setAllocationName(a.getAllocationName());
                products.add(ip);
            }
            p.setRecProductList(products);
            list.add(p);
        }
        return list;
    }

    /** The amount that brings every class up to its suggested weight without selling (at least the lower limit). */
    public static BigDecimal getOriginalAmount(AssetAllocationListProto.AssetAllocationListProtoInfo info,
                                               List<AllocationProduct> allocations) {
        BigDecimal held = BigDecimal.ZERO;
        BigDecimal target = BigDecimal.ZERO;
        for (AllocationProduct a : allocations) {
            BigDecimal amount = nonNull(a.getCurHoldAmt());
            held = held.add(amount);
            BigDecimal weight = fraction(a.getAllocationWeight());
            if (weight.signum() > 0) {
                target = target.max(amount.divide(weight, 2, RoundingMode.UP));
            } else if (amount.signum() > 0) {
                // a class held but not suggested: it stays, and the total grows around it
                target = target.max(held);
            }
        }
        BigDecimal original = target.subtract(held).setScale(0, RoundingMode.UP);
        BigDecimal lower = getLowerLimit(allocations);
        return original.compareTo(lower) < 0 ? lower : original;
    }

    /** The smallest amount a program can start from: the lowest minimum of the classes' first products. */
    public static BigDecimal getLowerLimit(List<AllocationProduct> allocations) {
        BigDecimal lower = null;
        for (AllocationProduct a : allocations) {
            InvestmentProgram first = firstProduct(a);
            if (first != null && fraction(a.getAllocationWeight()).signum() > 0) {
                BigDecimal limit = nonNull(first.getProductLimit());
                lower = lower == null ? limit : lower.min(limit);
            }
        }
        return lower == null ? BigDecimal.ZERO : lower;
    }

    /**
     * The programs for an amount: under KEY_INVEST what to buy in each class (its first product, with the amount,
     * the class's suggested weight and the share of the new total it adds), under KEY_NOT_CHANGED the classes that
     * get nothing. reachTarget: the amount is at least the original amount, so each class goes to its weight.
     * Among the public funds, the last one is marked (its row carries the one-click buy).
     */
    public static SparseArrayCompat<List<InvestmentProgram>> calculatePrograms(BigDecimal investAmount,
            BigDecimal originalAmount, BigDecimal lowerLimit, BigDecimal holdsAmount,
            List<AllocationProduct> allocations, boolean reachTarget) {
        if (allocations == null || investAmount == null || investAmount.signum() <= 0
                || investAmount.compareTo(nonNull(lowerLimit)) < 0) {
            return null;
        }
        BigDecimal held = BigDecimal.ZERO;
        for (AllocationProduct a : allocations) {
            held = held.add(nonNull(a.getCurHoldAmt()));
        }
        BigDecimal newTotal = held.add(investAmount);
        BigDecimal originalTotal = held.add(nonNull(originalAmount));
        BigDecimal[] buys = new BigDecimal[allocations.size()];
        BigDecimal lackSum = BigDecimal.ZERO;
        for (int i = 0; i < buys.length; i++) {
            AllocationProduct a = allocations.get(i);
            BigDecimal base = reachTarget ? newTotal : originalTotal;
            BigDecimal lack = fraction(a.getAllocationWeight()).multiply(base).subtract(nonNull(a.getCurHoldAmt()));
            buys[i] = lack.signum() > 0 ? lack : BigDecimal.ZERO;
            lackSum = lackSum.add(buys[i]);
        }
        if (!reachTarget && lackSum.signum() > 0) {
            for (int i = 0; i < buys.length; i++) {
                buys[i] = buys[i].multiply(investAmount).divide(lackSum, 2, RoundingMode.DOWN);
            }
        }
        List<InvestmentProgram> invest = new ArrayList<>();
        List<InvestmentProgram> unchanged = new ArrayList<>();
        InvestmentProgram lastFund = null;
        for (int i = 0; i < buys.length; i++) {
            AllocationProduct a = allocations.get(i);
            InvestmentProgram first = firstProduct(a);
            BigDecimal buy = buys[i].setScale(2, RoundingMode.DOWN);
            if (first != null && buy.signum() > 0 && buy.compareTo(nonNull(first.getProductLimit())) >= 0) {
                InvestmentProgram p = copy(first);
                p.setProductBuyAmt(buy);
                p.setAlloWeight(nonNull(a.getAllocationWeight()));
                p.setAdjustWeight(buy.divide(newTotal, 4, RoundingMode.HALF_UP));
                invest.add(p);
                if (PRODUCT_TAGS[0].equals(p.getProductTag())) {
                    lastFund = p;
                }
            } else {
                InvestmentProgram p = new InvestmentProgram();
                p.setAllocationCode(a.getAllocationCode());
                p.setAllocationName(a.getAllocationName());
                p.setAlloWeight(nonNull(a.getAllocationWeight()));
                p.setAdjustWeight(BigDecimal.ZERO);
                unchanged.add(p);
            }
        }
        if (lastFund != null) {
            lastFund.setLast(true);
        }
        SparseArrayCompat<List<InvestmentProgram>> result = new SparseArrayCompat<>();
        result.put(KEY_INVEST, invest);
        result.put(KEY_NOT_CHANGED, unchanged);
        return result;
    }

    /** The product's name, or the name of its kind when it has none. */
    public static String getProductName(String productName, String productTag) {
        if (!TextUtils.isEmpty(productName)) {
            return productName;
        }
        for (int i = 0; i < PRODUCT_TAGS.length; i++) {
            if (PRODUCT_TAGS[i].equals(productTag)) {
                return PRODUCT_TAG_NAMES[i];
            }
        }
        return "";
    }

    private static InvestmentProgram firstProduct(AllocationProduct a) {
        List<InvestmentProgram> list = a.getRecProductList();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static InvestmentProgram copy(InvestmentProgram from) {
        InvestmentProgram p = new InvestmentProgram();
        p.setProductCode(from.getProductCode());
        p.setProductName(from.getProductName());
        p.setProductTag(from.getProductTag());
        p.setProductLimit(from.getProductLimit());
        p.setProductUrl(from.getProductUrl());
        p.setProductTimeLimit(from.getProductTimeLimit());
        p.setAllowGm(from.getAllowGm());
        p.setAllocationCode(from.getAllocationCode());
        p.setAllocationName(from.getAllocationName());
        return p;
    }

    /** A weight in percent as a fraction (30 -> 0.30). */
    private static BigDecimal fraction(BigDecimal percent) {
        return nonNull(percent).divide(HUNDRED, 6, RoundingMode.HALF_UP);
    }

    private static BigDecimal nonNull(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    private static String stripPercent(String s) {
        return s == null ? null : s.replace("%", "");
    }

    static BigDecimal parse(String s) {
        return NumberUtils.parseBigDecimal(stripPercent(s));
    }
}
