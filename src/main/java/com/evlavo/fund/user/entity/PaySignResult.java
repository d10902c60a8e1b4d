/*
 * Models a payment-signing response: a result code and description, the verification method, a
 * contract number, and an optional DirectParam block with extra values for the signing step. It
 * extends AbsBody and implements Parcelable. writeToParcel and the parcel constructor move the
 * four strings in declaration order and then the nested DirectParam, so both must change together.
 * Only the parcel constructor assigns fields, and there are no setters.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 支付签约
 */
public class PaySignResult extends AbsBody implements Parcelable {
    private String signResultCode;//签约结果码
    private String signDesc;//	签约结果描述
    private String vefyType;//	签约验证方式 需要密码的才传 2-银行验证
    private String appContractNo; //	协议号(新增协议必填)
    private DirectParam directParam;


    @Override
    public String toString() {
        // Builds a debug string from the four string fields; directParam is not part of the
        // output.
        return "PaySignResult{" +
                ", signResultCode='" + signResultCode + '\'' +
                ", signDesc='" + signDesc + '\'' +
                ", vefyType='" + vefyType + '\'' +
                ", appContractNo='" + appContractNo + '\'' +

                '}';
    }

    /**
     * @return 协议号(新增协议必填)
     */
    public String getAppContractNo() {
        return appContractNo;
    }



    public String getSignResultCode() {
        return signResultCode;
    }

    public String getVefyType() {
        return vefyType;
    }



    /**
     * 拓展比较特殊
     * @return directParam
     */
    public DirectParam getDirectParam() {
        return directParam;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signResultCode);
        dest.writeString(this.signDesc);
        dest.writeString(this.vefyType);
        dest.writeString(this.appContractNo);
        // writeParcelable records the nested object's class name, so a null directParam is written
        // as null and comes back as null.
        dest.writeParcelable(this.directParam,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PaySignResult(Parcel in) {
        this.signResultCode = in.readString();
        this.signDesc = in.readString();
        this.vefyType = in.readString();
        this.appContractNo = in.readString();
        // Passing DirectParam's class loader lets readParcelable find the nested class. This read
        // stays last so that it mirrors writeToParcel.
        this.directParam = in.readParcelable(DirectParam.class.getClassLoader());

    }

    public static final Creator<PaySignResult> CREATOR = new Creator<PaySignResult>() {
        @Override
        public PaySignResult createFromParcel(Parcel source) {
            return new PaySignResult(source);
        }

        @Override
        public PaySignResult[] newArray(int size) {
            return new PaySignResult[size];
        }
    };

    /**
     * 拓展字段
     */
    public static class DirectParam implements Parcelable{
        /**
         * Extension fields of the signing response, all strings, which the Creator rebuilds
         * through the protected parcel constructor.
         */
        public static final Creator<DirectParam> CREATOR = new Creator<DirectParam>() {
            @Override
            public DirectParam createFromParcel(Parcel source) {
                return new DirectParam(source);
            }

            @Override
            public DirectParam[] newArray(int size) {
                return new DirectParam[size];
            }
        };

        /**
         * supportHref decides which other fields should be present, since the field comments tie
         * four of them to the value "O". Nothing in this class checks that rule; it only carries
         * the value.
         */
        private String supportHref;
        /**
         * 临柜签约是必填，线上签约需要判断是否有此字段
         */
        private String directUrl;
        /**
         * supportHref=O是必填，
         */
        private String encryptParams;
        /**
         * supportHref=O是必填
         */
        private String callbackUrl;
        /**
         *  supportHref=O是必填
         */
        private String applyDealNo;
        /**
         * supportHref=O是必填
         */
        private String acceptcharset;

        public String getSupportHref() {
            return supportHref;
        }

        public String getDirectUrl() {
            return directUrl;
        }

        public String getEncryptParams() {
            return encryptParams;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public String getApplyDealNo() {
            return applyDealNo;
        }

        public String getAcceptcharset() {
            return acceptcharset;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes six strings in declaration order, and the parcel constructor reads them back
            // in the same order, so a new field must be added to both.
            dest.writeString(this.supportHref);
            dest.writeString(this.directUrl);
            dest.writeString(this.encryptParams);
            dest.writeString(this.callbackUrl);
            dest.writeString(this.applyDealNo);
            dest.writeString(this.acceptcharset);
        }

        protected DirectParam(Parcel in) {
            this.supportHref = in.readString();
            this.directUrl = in.readString();
            this.encryptParams = in.readString();
            this.callbackUrl = in.readString();
            this.applyDealNo = in.readString();
            this.acceptcharset = in.readString();
        }
    }

    public String getSignDesc() {
        return signDesc;
    }
}
