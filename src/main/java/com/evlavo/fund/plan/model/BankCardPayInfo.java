/*
 * Holds the payment options for a purchase: estimated fees, the last payment mode, a chosen
 * custBankId, the bank cards that can pay and the piggy cards. Its static helpers take those lists
 * and an amount as decimal strings and compare the values as double. isPiggyAvail checks whether a
 * piggy card can cover the amount. getSoftCards puts the cards that fit the amount first, and
 * getSoftPiggyCards orders piggy cards by balance and can pin one card to the top. Both ordering
 * helpers build a new list and leave the order of the caller's list unchanged.
 */
package com.evlavo.fund.plan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardPayInfo extends AbsBody implements Parcelable {

    private String piggyEstimatedFee;
    private String lastPmtMode;
    private String custBankId;
    private String estimatedFee;


    public String getEstimatedFee() {
        return estimatedFee;
    }

    public void setEstimatedFee(String estimatedFee) {
        this.estimatedFee = estimatedFee;
    }

    public String getPiggyEstimatedFee() {
        return piggyEstimatedFee;
    }

    public void setPiggyEstimatedFee(String piggyEstimatedFee) {
        this.piggyEstimatedFee = piggyEstimatedFee;
    }

    public String getLastPmtMode() {
        return lastPmtMode;
    }

    public void setLastPmtMode(String lastPmtMode) {
        this.lastPmtMode = lastPmtMode;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public ArrayList<CustCard> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<CustCard> bankList) {
        this.bankList = bankList;
    }

    /**
     * Before returning, marks every piggy card with setPiggyCur(true) and setPaySign(2), so each
     * call changes the CustCard objects in this list; getSoftCards then judges those cards by
     * their balance instead of bank limits. A null list is returned without marking.
     */
    public ArrayList<CustCard> getPiggyBankList() {
        if (piggyBankList != null) {
            for (int i = 0; i < piggyBankList.size(); i++) {
                piggyBankList.get(i).setPiggyCur(true);
                piggyBankList.get(i).setPaySign(2);
                // paySign=2
            }
        }
        return piggyBankList;
    }

    public void setPiggyBankList(ArrayList<CustCard> piggyBankList) {
        this.piggyBankList = piggyBankList;
    }



    /** 查询用于支付的银行卡 */
    private ArrayList<CustCard> bankList;
    /**
     * 查询到的零钱包的卡片
     */
    private ArrayList<CustCard> piggyBankList;

    /**
     * This is the only public constructor. It hands the header to AbsBody, and both card lists
     * stay null until set.
     */
    public BankCardPayInfo(HeaderInfo headerInfo) {
        super(headerInfo);
    }

    /**
     * Returns true as soon as one card's availAmt is at least money. If payCardInfo has a
     * custBankId, only the card with that id is considered; otherwise any card with a non-empty
     * availAmt can qualify. For example, money "100" and a matching card with availAmt "100" give
     * true, because the test is >=.
     */
    public static boolean isPiggyAvail(ArrayList<CustCard> mCheckCard, String money, BankCardPayInfo payCardInfo) {
        // 判断零钱包可用金额是否不小于申购额
        // payCardInfo 已经指定好的银行卡信息
        if (mCheckCard == null || mCheckCard.size() == 0) {
            return false;
        }
        String ids = payCardInfo.getCustBankId();
        if (!StringUtils.isEmpty(ids)) {
            for (CustCard custCard : mCheckCard) {
                if (StringUtils.isEqual((Object) ids, (Object) custCard.getCustBankId())
                        && Double.parseDouble(custCard.getAvailAmt()) >= Double.parseDouble(money)) {
                    return true;
                }
            }
        } else {
            for (CustCard custCard : mCheckCard) {
                if (!StringUtils.isEmpty(custCard.getAvailAmt())) {
                    if (Double.parseDouble(custCard.getAvailAmt()) >= Double.parseDouble(money)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns a new list with the cards that can take currentMoney ahead of those that cannot. A
     * bank card cannot take it when the amount is above its limitPerTime or below its
     * singleMinLimitAmount; a piggy card cannot only when the amount is above its availAmt. A null
     * list gives null. An empty currentMoney marks no card as over, so the copy keeps the input
     * order.
     */
    public static List<CustCard> getSoftCards(List<CustCard> mCardInfo, String currentMoney) {
        if (mCardInfo == null) {
            return null;
        }
        // currentMoney 购买金额
        // mCardInfo 可用银行卡
        List<CustCard> mList = new ArrayList<CustCard>();
        for (CustCard mCard : mCardInfo) {
            mList.add(mCard);
        }
        // In this pairwise pass, for each i, a later card j that fits while card i does not is
        // swapped in; after that card i fits and swaps no more. For example, [A over, B ok, C ok]
        // becomes [B, A, C] at i=0 and then [B, C, A] at i=1, so the order within each group is
        // not kept.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = i + 1; j < mList.size(); j++) {
                CustCard mCard1 = mList.get(i);
                CustCard mCard2 = mList.get(j);
                // 单笔最高限额
                Double mCard1DDouble = (StringUtils.isEmpty(mCard1.getLimitPerTime())) ? Double.MAX_VALUE : Double
                        .parseDouble(mCard1.getLimitPerTime());
                // 单笔最低限额
                Double mCard1SLeastDouble = (StringUtils.isEmpty(mCard1.getSingleMinLimitAmount())) ? 0d : Double
                        .parseDouble(mCard1.getSingleMinLimitAmount());

                boolean mCard1LimitOver = false;// 购买金额超出单笔限额时为true
                // 如果购买金额大于银行每次限额 或者 小于银行每次的低限额
                if (!StringUtils.isEmpty(currentMoney)) {
                    if ((Double.parseDouble(currentMoney) > mCard1DDouble
                            || Double.parseDouble(currentMoney) < mCard1SLeastDouble)) {
                        mCard1LimitOver = true;
                    }
                }
                // For piggy cards the bank limits computed above are ignored, and only the wallet
                // balance decides.
                if (mCard1.isPiggyCur()) {
                    mCard1LimitOver = false;
                    if (!StringUtils.isEmpty(currentMoney)) {
                        if (Double.parseDouble(currentMoney) > Double.parseDouble(mCard1.getAvailAmt())) {
                            // 零钱包可用余额不足
                            mCard1LimitOver = true;
                        }
                    }
                }

                Double Card2DDouble = (StringUtils.isEmpty(mCard2.getLimitPerTime())) ? Double.MAX_VALUE : Double
                        .parseDouble(mCard2.getLimitPerTime());
                Double Card2SLeastDouble = (StringUtils.isEmpty(mCard2.getSingleMinLimitAmount())) ? 0d : Double
                        .parseDouble(mCard2.getSingleMinLimitAmount());
                boolean mCard2LimitOver = false;
                if (!StringUtils.isEmpty(currentMoney)) {
                    if ((Double.parseDouble(currentMoney) > Card2DDouble
                            || Double.parseDouble(currentMoney) < Card2SLeastDouble)) {
                        mCard2LimitOver = true;
                    }
                }
                if (mCard2.isPiggyCur()) {
                    mCard2LimitOver = false;
                    if (!StringUtils.isEmpty(currentMoney)) {
                        if (Double.parseDouble(currentMoney) > Double.parseDouble(mCard2.getAvailAmt())) {
                            // 零钱包可用余额不足
                            mCard2LimitOver = true;
                        }
                    }
                }
                // Cards swap only when the earlier one is over and the later one fits; two cards
                // that both fit, or are both over, keep their places.
                if (mCard1LimitOver && !mCard2LimitOver) {
                    mList.set(i, mCard2);
                    mList.set(j, mCard1);
                }
            }
        }
        return mList;
    }

    /**
     * 零钱包卡排序：按可用余额从高到低，可用余额大于购买金额的排前，指定的卡可置顶
     */
    public static List<CustCard> getSoftPiggyCards(String currentMoney, BankCardPayInfo mQueryPayCard,
                                                   String condMin, boolean othorCard) {
        // currentMoney 购买金额
        // mQueryPayCard bank集合
        // condMin 需置顶的银行卡id
        ArrayList<CustCard> mCard = mQueryPayCard.getPiggyBankList();
        // getPiggyBankList marks each piggy card with paySign 2 before this copy is made; a null
        // piggy list returns null.
        if (mCard != null) {
            List<CustCard> mList = new ArrayList<CustCard>();
            for (CustCard custCard : mCard) {
                mList.add(custCard);
            }
            // The first pass puts the cards in descending availAmt order, with 0.0 passed as the
            // parse fallback, and after each i loop position i holds the largest remaining
            // balance. For example, balances 100, 500, 300 become 500, 300, 100.
            for (int i = 0; i < mList.size(); i++) {
                for (int j = i + 1; j < mList.size(); j++) {
                    CustCard cardLead = mList.get(i);
                    CustCard cardTrial = mList.get(j);
                    Double LeadAvailDouble = FormatUtils.parseDoubleOrDefault(cardLead.getAvailAmt(), 0.0);
                    Double TrialAvailDouble = FormatUtils.parseDoubleOrDefault(cardTrial.getAvailAmt(), 0.0);
                    if (LeadAvailDouble < TrialAvailDouble) {
                        mList.set(i, cardTrial);
                        mList.set(j, cardLead);
                    }
                }
            }
            // The second pass moves cards whose availAmt is strictly greater than currentMoney
            // ahead of those that are not, so a balance equal to the amount counts as not enough
            // here.
            for (int i = 0; i < mList.size(); i++) {
                for (int j = i + 1; j < mList.size(); j++) {
                    CustCard cardLead = mList.get(i);
                    CustCard cardTrial = mList.get(j);

                    boolean condMinIsLeadAvail = false;
                    boolean condMinIsTrialAvail = false;
                    if (!StringUtils.isEmpty(currentMoney)) {
                        if (Double.parseDouble(currentMoney) < Double.parseDouble(cardLead.getAvailAmt())) {
                            // 零钱包可用余额足够
                            condMinIsLeadAvail = true;
                        }

                    }
                    if (!StringUtils.isEmpty(currentMoney)) {
                        if (Double.parseDouble(currentMoney) < Double.parseDouble(cardTrial.getAvailAmt())) {
                            // 零钱包可用余额足够
                            condMinIsTrialAvail = true;
                        }

                    }
                    if (!condMinIsLeadAvail && condMinIsTrialAvail) {
                        mList.set(i, cardTrial);
                        mList.set(j, cardLead);
                    }
                }
            }
            // When othorCard is true and condMin is non-empty, the first card whose custBankId
            // equals condMin moves to index 0 and the rest keep their order. For example, [C, A,
            // B] with condMin naming B becomes [B, C, A]; with no match the list is left as is.
            if (othorCard) {
                if (!StringUtils.isEmpty(condMin)) {
                    for (int i = 0; i < mList.size(); i++) {
                        CustCard lead = mList.get(i);
                        if (StringUtils.isEqual((Object) condMin, (Object) lead.getCustBankId())) {
                            mList.remove(i);
                            mList.add(0, lead);
                            break;
                        }
                    }
                }
            }

            return mList;
        } else {
            return null;
        }
    }


    /**
     * Reads the values in the order writeToParcel writes them. AbsBody's no-argument constructor
     * runs implicitly here, so no HeaderInfo is passed in on this path.
     */
    protected BankCardPayInfo(Parcel in) {
        piggyEstimatedFee = in.readString();
        lastPmtMode = in.readString();
        custBankId = in.readString();
        estimatedFee = in.readString();
        // Each list is rebuilt with CustCard.CREATOR, and a null list written by writeTypedList
        // comes back null.
        bankList = in.createTypedArrayList(CustCard.CREATOR);
        piggyBankList = in.createTypedArrayList(CustCard.CREATOR);
    }

    public static final Creator<BankCardPayInfo> CREATOR = new Creator<BankCardPayInfo>() {
        @Override
        public BankCardPayInfo createFromParcel(Parcel in) {
            return new BankCardPayInfo(in);
        }

        @Override
        public BankCardPayInfo[] newArray(int size) {
            return new BankCardPayInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor: four strings, then bankList, then
     * piggyBankList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.piggyEstimatedFee);
        dest.writeString(this.lastPmtMode);
        dest.writeString(this.custBankId);
        dest.writeString(this.estimatedFee);
        dest.writeTypedList(this.bankList);
        dest.writeTypedList(this.piggyBankList);
    }
}
