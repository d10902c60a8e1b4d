/*
 * Response header that carries a status code, a description and a server timestamp, plus constants
 * for known codes such as "0000" for success. The current fields code and desc take precedence:
 * each getter returns them when they are set and otherwise falls back to the deprecated
 * responseCode/responseDesc or contentCode/contentDesc pair. The header moves between components
 * as a Parcelable of seven strings in a fixed order, and it also supports Java serialization. The
 * extras object stays in memory only.
 */
package com.evlavo.fund.net.entity.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HeaderInfo implements Parcelable, Serializable {
    /**
     * A fixed version id keeps serialized HeaderInfo instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    //需要激活
    public static final String BUSSINESS_CODE_NEED_ACTIVE = "A006";
    /***
     * 其他设备登录
     */
    public static final String RESPONSE_RES_FORCELOGIN = "B9000";
    /***
     * 余额不足
     */
    public static final String RESPONSE_RES_Beyound = "1222";
    /**
     * 绑卡请稍后重试
     */
    public static final String RESPONSE_RES_leater = "4007";
    /***
     * 安全验证失败(对于密钥错误)
     */
    public final static String SECURITY_MSG_ERROR = "B003";

    /***
     * 安全校验字段为空
     */
    public final static String ENC_MSG_IS_EMPTY = "B1004";
    /***
     * 安全验证方式不允许
     */
    public final static String ENC_MSG_IS_NOT_ALLOWED = "B1005";
    /***
     * 安全验证方式不允许的常量值：B028、B029
     */
    public final static String GM_SECURITY_MSG_ERROR = "B028";
    /**
     * The second of the two codes named in the comment above, next to GM_SECURITY_MSG_ERROR.
     */
    public final static String ENC_MSG_NO_SUPPORT = "B029";
    /***
     * 安全验证失败(密钥过期)
     */
    public final static String SECURITY_KEY_HAS_EXPIRED = "B004";
    /***
     * 安全验证失败(信封错误)
     */
    public final static String ENVELOPE_MSG_ERROR = "B901";
    public final static String RESPONSE_RES_BindCard_Other = "B9800";
    /***
     * 安全验证失败(需要重新登录)
     */
    public final static String SECURITY_MSG_RELOGIN = "B006";
    /***
     * 安全验证失败(需要重新登录兼容新CRM逻辑)
     */
    public final static String SECURITY_MSG_RELOGIN_CRM = "C010003";
    /***
     * 账户非法
     */
    public final static String SECURITY_MSG_LLLEGAL = "B9005";
    /***
     * 账户非法
     */
    public final static String SECURITY_MSG_LLLEGAL0 = "B9004";

    /***
     * 应答码(responseCode)，成功
     */
    public static final String RESPONSE_RES_SUCCESS = "0000";



    /**
     * 响应码
     */
    private String code;
    /**
     * When desc is non-null it overrides both deprecated descriptions in getContentDesc and
     * getResponseDesc.
     */
    private String desc;

    @Deprecated
    private String responseCode;
    @Deprecated
    private String responseDesc;

    @Deprecated
    private String contentCode;
    @Deprecated
    private String contentDesc;

    /**
     * No getter falls back to or from this field; it is read and written on its own, including in
     * the parcel.
     */
    private String timestampServer;

    /**
     * Marked transient, so Java serialization skips it, and writeToParcel never writes it, so
     * extras is lost after either round trip.
     */
    private transient Object extras = null;

    /**
     * A non-null code always wins, so this returns the same value as getResponseCode whenever code
     * is set. For example, with code null and contentCode null it returns "", never null.
     */
    public String getContentCode() {
        if (code == null) {
            return contentCode == null ? "" : contentCode;
        } else {
            return code;
        }
    }

    /**
     * Unlike the code getters, this can return null when both desc and contentDesc are null.
     */
    public String getContentDesc() {
        return desc == null ? contentDesc : desc;
    }

    /**
     * Same shape as getContentCode, but it falls back to responseCode; for example, code null and
     * responseCode "B006" gives "B006".
     */
    public String getResponseCode() {
        if (code == null) {
            return responseCode == null ? "" : responseCode;
        } else {
            return code;
        }
    }

    public String getResponseDesc() {
        return desc == null ? responseDesc : desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order (contentCode, contentDesc, responseCode, responseDesc, timestampServer,
        // code, desc) must match the read order in CREATOR exactly, or the fields are swapped on
        // restore.
        dest.writeString(contentCode);
        dest.writeString(contentDesc);
        dest.writeString(responseCode);
        dest.writeString(responseDesc);
        dest.writeString(timestampServer);

        dest.writeString(code);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HeaderInfo> CREATOR = new Parcelable.Creator<HeaderInfo>() {
        @Override
        public HeaderInfo createFromParcel(Parcel in) {
            // Rebuilds the header through the setters, reading the seven strings in the order
            // writeToParcel wrote them; extras stays null.
            HeaderInfo info = new HeaderInfo();
            info.setContentCode(in.readString());
            info.setContentDesc(in.readString());
            info.setResponseCode(in.readString());
            info.setResponseDesc(in.readString());
            info.setTimestampServer(in.readString());

            info.setCode(in.readString());
            info.setDesc(in.readString());

            return info;
        }

        @Override
        public HeaderInfo[] newArray(int size) {
            return new HeaderInfo[size];
        }
    };

    public Object getExtras() {
        return extras;
    }

    public String getTimestampServer() {
        return timestampServer;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Deprecated
    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    @Deprecated
    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    @Deprecated
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    @Deprecated
    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setTimestampServer(String timestampServer) {
        this.timestampServer = timestampServer;
    }

    @Override
    public String toString() {
        return "HeaderInfo{" +
                "code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", responseDesc='" + responseDesc + '\'' +
                ", contentCode='" + contentCode + '\'' +
                ", contentDesc='" + contentDesc + '\'' +
                ", timestampServer='" + timestampServer + '\'' +
                ", extras=" + extras +
                '}';
    }
}
