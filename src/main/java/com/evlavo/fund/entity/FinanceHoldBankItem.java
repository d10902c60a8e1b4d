/*
 * Describes one bank-card holding of a product, with public string fields for amounts, share
 * counts, card details and redemption state, and a productMould code for the product kind. Helper
 * methods turn these code strings into boolean checks. The object is parcelled through a CREATOR
 * that fills a new instance field by field, in the same order writeToParcel uses.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

public class FinanceHoldBankItem implements Parcelable {
    /**
     * These are the productMould values the type checks compare against, and a value matching
     * neither one is treated as another product.
     */
    public final static transient String TYPE_FINANCIAL = "1";
    public final static transient String TYPE_FOF = "2";
    /**
     * 总金额
     */
    public String totalAmt;
    /**
     * 份额
     */
    public String balanceVol;
    /**
     * 可用份额
     */
    public String availVol;
    /**
     * 当前收益
     */
    public String currentIncome;
    /**
     * 账号
     */
    public String custBankId;
    /**
     * 卡号
     */
    public String bankAcct;
    /**
     * 银行名称
     */
    public String bankName;
    /**
     * 银行code
     */
    public String bankCode;
    /**
     * 是否能否赎回：0 可赎回
     */
    public String canRedeemFlag;
    /**
     * 产品可赎回日期
     */
    public String allowRedeemDt;
    /**
     * 预约赎回份额
     */
    public String reservationSaleVol;
    /**
     * 赎回状态
     */
    public int redeemStatus;
    public String canReservationVol;
    public String scheId;

    /**
     * Returns true only for the exact string "0". Calling equals on the literal means a null flag
     * returns false without throwing.
     */
    public boolean isCanRedeem() {
        return "0".equals(canRedeemFlag);
    }

    /**
     * 是否是基金超市理财产品
     *
     * @return
     */
    public boolean isFofProduct() {
        // Compares productMould with TYPE_FOF through StringUtils.isEqual.
        return StringUtils.isEqual((Object) TYPE_FOF, (Object) productMould);
    }

    /**
     * 是否是理财产品
     *
     * @return
     */
    public boolean isFinancialProduct() {
        return StringUtils.isEqual((Object) TYPE_FINANCIAL, (Object) productMould);
    }

    /**
     * 是否是其他产品
     *
     * @return
     */
    public boolean isOtherProduct() {
        // True when productMould matches neither type constant, so a new product code falls into
        // this group rather than into either named kind.
        return !isFinancialProduct() && !isFofProduct();
    }

    /**
     * 产品类型：1:理财产品2：基金超市
     */
    public String productMould;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * redeemStatus is written as an int between strings, so the reader must call readInt at
     * exactly that position. productMould goes last even though it is declared further down the
     * class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalAmt);
        dest.writeString(this.balanceVol);
        dest.writeString(this.availVol);
        dest.writeString(this.currentIncome);
        dest.writeString(this.custBankId);
        dest.writeString(this.bankAcct);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCode);
        dest.writeString(this.canRedeemFlag);
        dest.writeString(this.allowRedeemDt);
        dest.writeString(this.reservationSaleVol);
        dest.writeInt(this.redeemStatus);
        dest.writeString(this.canReservationVol);
        dest.writeString(this.scheId);
        dest.writeString(this.productMould);
    }

    /**
     * The label is "MoneyManageHoldBankItem", not the class name, and the output stops at
     * allowRedeemDt, so it leaves out redeemStatus, scheId, productMould and the other later
     * fields.
     */
    @Override
    public String toString() {
        return "MoneyManageHoldBankItem [totalAmt=" + totalAmt + ", balanceVol=" + balanceVol + ", availVol="
                + availVol + ", currentIncome=" + currentIncome + ", custBankId=" + custBankId + ", bankAcct="
                + bankAcct + ", bankName=" + bankName + ", bankCode=" + bankCode + ", canRedeemFlag = " +
                canRedeemFlag + ",allowRedeemDt = " + allowRedeemDt + "]";
    }

    /**
     * Because this class declares no constructor, the creator builds instances with Java's
     * implicit no-arg constructor and assigns the public fields directly.
     */
    public static final Parcelable.Creator<FinanceHoldBankItem> CREATOR = new Parcelable.Creator<FinanceHoldBankItem>() {
        @Override
        public FinanceHoldBankItem[] newArray(int size) {
            return new FinanceHoldBankItem[size];
        }

        // Fills a fresh instance in the same order writeToParcel used. productMould is the last
        // of the parcelled fields.
        @Override
        public FinanceHoldBankItem createFromParcel(Parcel source) {
            FinanceHoldBankItem bankitem = new FinanceHoldBankItem();
            bankitem.totalAmt = source.readString();
            bankitem.balanceVol = source.readString();
            bankitem.availVol = source.readString();
            bankitem.currentIncome = source.readString();
            bankitem.custBankId = source.readString();
            bankitem.bankAcct = source.readString();
            bankitem.bankName = source.readString();
            bankitem.bankCode = source.readString();
            bankitem.canRedeemFlag = source.readString();
            bankitem.allowRedeemDt = source.readString();
            bankitem.reservationSaleVol = source.readString();
            // Matches the writeInt call in writeToParcel, and any change from int to string has to
            // be made on both sides.
            bankitem.redeemStatus = source.readInt();
            bankitem.canReservationVol = source.readString();
            bankitem.scheId = source.readString();
            bankitem.productMould = source.readString();
            return bankitem;
        }
    };
}
