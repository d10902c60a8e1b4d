package com.evlavo.fund.tax;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The tax-deferral deduction vouchers of one fund holding (FundApi.getTaxVouchers): one row per deduction,
 * newest first. Its fields are this build's choice; no code in the tree names them.
 */
public class TaxVoucherList extends AbsNormalBody {
    public List<TaxVoucher> dataList;

    public static class TaxVoucher {
        /** Voucher number. */
        public String voucherNo;
        /** Deduction date, yyyy-MM-dd. */
        public String taxDate;
        /** The trade the tax was deducted on (赎回, 分红, ...). */
        public String busiName;
        /** Amount the tax was reckoned on, and the tax deducted, in yuan. */
        public String taxableAmount;
        public String taxAmount;
    }
}
