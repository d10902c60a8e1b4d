/*
 * Carries three strings, a mobile number for the bank lookup, a bank name and a card number, and
 * moves them across Android Parcels. writeToParcel, readFromParcel and the parcel constructor all
 * handle the same three strings in the same fixed order. Any field added or reordered must change
 * all three together, or later reads pick up the wrong values.
 */
package html5.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 快捷添加银行
 */
public class BankMobileInfo extends AbsBody implements Parcelable {
    //根据手机查询银行
    private String verifybankMobile;
    //银行名称
    private String mobileBank;
    //银行卡号
    private String mobileBankMask;


    public BankMobileInfo(HeaderInfo head) {
        super(head);
    }

    /**
     * Refills an existing instance in place. It expects exactly the order that writeToParcel
     * writes and reads nothing beyond these three strings.
     */
    public void readFromParcel(Parcel source) {
        verifybankMobile = source.readString();
        mobileBank = source.readString();
        mobileBankMask = source.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these three strings are written. No call to a superclass write is made, so nothing
        // passed in through the head constructor goes into the parcel.
        dest.writeString(verifybankMobile);
        dest.writeString(mobileBank);
        dest.writeString(mobileBankMask);

    }
    /**
     * Used by CREATOR. It takes no HeaderInfo, so unlike the public constructor it passes no head
     * to the superclass.
     */
    protected BankMobileInfo(Parcel in) {
        verifybankMobile = in.readString();
        mobileBank = in.readString();
        mobileBankMask = in.readString();
    }

    public static final Creator<BankMobileInfo> CREATOR = new Creator<BankMobileInfo>() {
        @Override
        public BankMobileInfo createFromParcel(Parcel source) {
            return new BankMobileInfo(source);
        }

        @Override
        public BankMobileInfo[] newArray(int size) {
            return new BankMobileInfo[size];
        }
    };

    public String getMobileBank() {
        return mobileBank;
    }

    public String getMobileBankMask() {
        return mobileBankMask;
    }

    public String getVerifybankMobile() {
        return verifybankMobile;
    }

    public void setMobileBank(String mobileBank) {
        this.mobileBank = mobileBank;
    }

    public void setMobileBankMask(String mobileBankMask) {
        this.mobileBankMask = mobileBankMask;
    }

    public void setVerifybankMobile(String verifybankMobile) {
        this.verifybankMobile = verifybankMobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
