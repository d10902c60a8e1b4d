/*
 * Wraps a customer's list of CustCard and a PiggyCfg in a response body that is either built with
 * a HeaderInfo through AbsBody or rebuilt from a parcel. The query methods scan bankCardList in
 * list order and apply CustCard's own checks: the identify and verify test, the default flag,
 * lookup by id, hash or account, and a sort by available amount. All of them accept a null list,
 * but some return null and others an empty list when nothing matches.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustCards extends AbsBody implements Parcelable{

    private List<CustCard> bankCardList;
    private PiggyCfg piggyCfg;

    public CustCards(HeaderInfo header) {
        super(header);
    }

    public PiggyCfg getPiggyCfg() {
        return piggyCfg;
    }

    /**
     * Returns the held list itself rather than a copy, so changes a caller makes show up in later
     * queries.
     */
    public List<CustCard> getCustCards() {
        return bankCardList;
    }

    public void setBankCardList(List<CustCard> list) {
        bankCardList = list;
    }

    /**
     * 检查是否有已认证的卡
     *
     * @param needAuthIdentify 为true时不校验银行卡验证状态
     * @return 是否有认证卡
     */
    public boolean hasIdentifyAndVery(boolean needAuthIdentify) {
        // Stops at the first card that passes, so the rest of the list is not scanned once a match
        // is found.
        if (bankCardList != null && bankCardList.size() > 0) {
            int size = bankCardList.size();
            for (int i = 0; i < size; i++) {
                if (bankCardList.get(i).checkIdentifyAdVerify(needAuthIdentify)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null rather than an empty list when no card passes, because the hasIdentifyAndVery
     * check fails first; getAuthCards returns an empty list in the same case. Matching cards keep
     * their original order.
     */
    public List<CustCard> filterIdentifyAndVery(boolean needAuthIdentify) {
        if (hasIdentifyAndVery(needAuthIdentify)) {
            List<CustCard> mCustCardLis = new ArrayList<>();
            int size = bankCardList.size();
            for (int i = 0; i < size; i++) {
                CustCard prod = bankCardList.get(i);
                if (prod.checkIdentifyAdVerify(needAuthIdentify)) {
                    mCustCardLis.add(prod);
                }
            }
            return mCustCardLis;
        }

        return null;
    }

    /**
     * Returns the first card in list order whose custBankId, decimal hash string or bankAcct
     * equals the argument; for example, "0" matches any card whose hash was never set. A null list
     * or null argument gives null.
     */
    public CustCard getCardByIdOrAcct(String bankAcctIdOrAcct) {
        Log.d("AAA 参数:", "getCardByIdOrAcct");
        if (bankCardList != null && bankAcctIdOrAcct != null) {
            // This logs only the number of cards in the list.
            Log.d("AAA 卡:", String.valueOf(bankCardList.size()));
            for (int i = 0; i < bankCardList.size(); i++) {
                CustCard mCard = bankCardList.get(i);
                String acctId = mCard.getCustBankId();
                String acct = mCard.getBankAcct();
                int acctHash = mCard.getBankAcctHash();
                if (StringUtils.isEquals(bankAcctIdOrAcct, acctId)
                        || StringUtils.isEquals(bankAcctIdOrAcct, String.valueOf(acctHash))
                        || StringUtils.isEquals(bankAcctIdOrAcct, acct)) {
                    return mCard;
                }
            }
        }

        return null;
    }

    /**
     * 默认银行卡，如果没有使用第一个
     */
    public CustCard getDefaultCard() {
        int size = bankCardList == null ? 0 : bankCardList.size();
        for (int i = 0; i < size; i++) {
            CustCard mCard = bankCardList.get(i);
            if (mCard.getDefaultFlag() == 1) {
                return mCard;
            }
        }

        // With no card flagged 1, the first card is returned; a null or empty list gives null.
        return size > 0 ? bankCardList.get(0) : null;
    }

    /**
     * 查询有鉴权的银行卡
     *
     * @param needAuthIdentify 为true时不校验银行卡验证状态
     */
    public List<CustCard> getAuthCards(boolean needAuthIdentify) {
        // Never returns null; a null list gives an empty result.
        List<CustCard> authCardList = new ArrayList<>();
        int size = bankCardList == null ? 0 : bankCardList.size();
        for (int i = 0; i < size; i++) {
            CustCard mCard = bankCardList.get(i);
            if (mCard.checkIdentifyAdVerify(needAuthIdentify)) {
                authCardList.add(mCard);
            }
        }
        return authCardList;
    }

    /**
     * 按可用金额从高到低排序的银行卡列表，没有卡列表时返回null
     */
    public List<CustCard> getSoftCards() {
        List<CustCard> softCardList = null;
        if (bankCardList != null) {
            // Copies into a new list so that bankCardList keeps its order; only the copy is
            // sorted.
            softCardList = new ArrayList<>();
            for (CustCard myCustCard : bankCardList) {
                softCardList.add(myCustCard);
            }

            // 对额度进行排序
            for (int i = 0; i < softCardList.size(); i++) {
                for (int j = i + 1; j < softCardList.size(); j++) {
                    CustCard custCard = softCardList.get(i);
                    CustCard custCard1 = softCardList.get(j);
                    // Null or empty amounts count as 0.0; any other text goes to
                    // Double.parseDouble, which throws NumberFormatException if it is not a
                    // number. This sort does not use CustCard.compareTo.
                    Double aDouble = StringUtils.isEmpty(custCard.getAvailAmt()) ? 0.0 : Double.parseDouble(custCard.getAvailAmt());
                    Double bDouble = StringUtils.isEmpty(custCard1.getAvailAmt()) ? 0.0 : Double.parseDouble(custCard1.getAvailAmt());
                    // Swapping whenever slot i holds less than slot j leaves the largest remaining
                    // amount in slot i after each outer pass; for amounts "5", "" and "12" the
                    // result is "12", "5", "".
                    if (aDouble < bDouble) {
                        softCardList.set(i, custCard1);
                        softCardList.set(j, custCard);
                    }
                }
            }

        }
        return softCardList;


    }


    @Override
    public String toString() {
        return "UserCardListDto [bankCardList=" + bankCardList + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the card list and piggyCfg, so no state held by AbsBody is written here.
        dest.writeTypedList(this.bankCardList);
        dest.writeParcelable(this.piggyCfg, flags);
    }

    /**
     * Implicitly calls AbsBody's no-argument constructor, then reads the list and piggyCfg in the
     * order they were written, loading piggyCfg with PiggyCfg's class loader.
     */
    protected CustCards(Parcel in) {
        this.bankCardList = in.createTypedArrayList(CustCard.CREATOR);
        this.piggyCfg = in.readParcelable(PiggyCfg.class.getClassLoader());
    }

    public static final Creator<CustCards> CREATOR = new Creator<CustCards>() {
        public CustCards createFromParcel(Parcel source) {
            return new CustCards(source);
        }

        public CustCards[] newArray(int size) {
            return new CustCards[size];
        }
    };
}
