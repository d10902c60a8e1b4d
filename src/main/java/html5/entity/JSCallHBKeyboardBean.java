/*
 * Bundles a set of string settings with two maps, params of arbitrary values and sensitiveInfo of
 * string pairs, and carries them across Android components as a Parcelable. writeToParcel writes
 * five strings, then each map as a count followed by its entries, then eight more strings; the
 * Parcel constructor reads the same sequence back into fresh HashMaps. Both maps must be set
 * before writing, since the no-argument constructor leaves them null. toString prints params but
 * not sensitiveInfo.
 */
package html5.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class JSCallHBKeyboardBean implements Parcelable {
    private String  keyType;
    private String isBtnEnale;
    private String type;
    private String errorCode;

    /**
     * 原生请求网络
     */
    private String url;
    /**
     * Values are written with Parcel.writeValue when parceled, so only types it supports (or null)
     * can be placed here if this bean will be written to a Parcel.
     */
    private Map<String,Object> params;
    /**
     * Written as alternating key and value strings, so a null key or value survives the round trip
     * as null.
     */
    private Map<String,String> sensitiveInfo;
    private String pwdKey;
    private String promptText;
    private String custBankId;
    private String callBack;
    private String promptType;
    private String promptLink;
    private String promptMsg;
    private String mobile;

    public Map<String, String> getSensitiveInfo() {
        return sensitiveInfo;
    }

    public void setSensitiveInfo(Map<String, String> sensitiveInfo) {
        this.sensitiveInfo = sensitiveInfo;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getIsBtnEnale() {
        return isBtnEnale;
    }

    public void setIsBtnEnale(String isBtnEnale) {
        this.isBtnEnale = isBtnEnale;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPwdKey() {
        return pwdKey;
    }

    public void setPwdKey(String pwdKey) {
        this.pwdKey = pwdKey;
    }

    public String getPromptText() {
        return promptText;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public String getPromptType() {
        return promptType;
    }

    public void setPromptType(String promptType) {
        this.promptType = promptType;
    }

    public String getPromptLink() {
        return promptLink;
    }

    public void setPromptLink(String promptLink) {
        this.promptLink = promptLink;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the stored map itself, so callers can add entries after it is set; getSensitiveInfo
     * behaves the same way.
     */
    public Map<String,Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        // Leaves out sensitiveInfo, so its contents never reach log output through this method.
        return "JSCallHBKeyboardBean{" +
                "keyType='" + keyType + '\'' +
                ", isBtnEnale='" + isBtnEnale + '\'' +
                ", type='" + type + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", url='" + url + '\'' +
                ", params=" + params +
                ", pwdKey='" + pwdKey + '\'' +
                ", promptText='" + promptText + '\'' +
                ", custBankId='" + custBankId + '\'' +
                ", callBack='" + callBack + '\'' +
                ", promptType='" + promptType + '\'' +
                ", promptLink='" + promptLink + '\'' +
                ", promptMsg='" + promptMsg + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    /**
     * Leaves params and sensitiveInfo null; call setParams and setSensitiveInfo before
     * writeToParcel, which reads the size of both.
     */
    public JSCallHBKeyboardBean() {
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show up here and in any
     * parcel written afterwards.
     */
    public void setParams(Map<String,Object> params) {
        this.params = params;
    }


    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyType);
        dest.writeString(this.isBtnEnale);
        dest.writeString(this.type);
        dest.writeString(this.errorCode);
        dest.writeString(this.url);
        // A null params map throws NullPointerException here. Any value of a type Parcel cannot
        // write throws RuntimeException in the loop.
        dest.writeInt(this.params.size());
        for (Map.Entry<String, Object> entry : this.params.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue records the value's type, so the reader can recreate the value without
            // knowing its type here.
            dest.writeValue(entry.getValue());
        }
        // Handled like params, a count then its entries, and this map must likewise be non-null
        // here.
        dest.writeInt(this.sensitiveInfo.size());
        for (Map.Entry<String, String> entry : this.sensitiveInfo.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        // These trailing eight strings are read only after both maps are consumed, so the map
        // sections must stay in this position in both methods.
        dest.writeString(this.pwdKey);
        dest.writeString(this.promptText);
        dest.writeString(this.custBankId);
        dest.writeString(this.callBack);
        dest.writeString(this.promptType);
        dest.writeString(this.promptLink);
        dest.writeString(this.promptMsg);
        dest.writeString(this.mobile);
    }

    protected JSCallHBKeyboardBean(Parcel in) {
        this.keyType = in.readString();
        this.isBtnEnale = in.readString();
        this.type = in.readString();
        this.errorCode = in.readString();
        this.url = in.readString();
        // The count written before the entries tells the loop how many key and value pairs to
        // read; a map of two entries is laid out as 2, key1, value1, key2, value2. A negative
        // count makes the HashMap constructor throw IllegalArgumentException.
        int paramsSize = in.readInt();
        // Always rebuilds as a HashMap, so the type and iteration order of the map that was
        // written are not kept.
        this.params = new HashMap<String, Object>(paramsSize);
        for (int i = 0; i < paramsSize; i++) {
            String key = in.readString();
            // Uses the class loader of this bean, so app-defined Parcelable values can be loaded
            // on read.
            Object value = in.readValue(JSCallHBKeyboardBean.class.getClassLoader());
            this.params.put(key, value);
        }
        // Same count-then-pairs layout as params, but values are read with readString since both
        // sides are strings.
        int sensitiveInfoSize = in.readInt();
        this.sensitiveInfo = new HashMap<String, String>(sensitiveInfoSize);
        for (int i = 0; i < sensitiveInfoSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.sensitiveInfo.put(key, value);
        }
        this.pwdKey = in.readString();
        this.promptText = in.readString();
        this.custBankId = in.readString();
        this.callBack = in.readString();
        this.promptType = in.readString();
        this.promptLink = in.readString();
        this.promptMsg = in.readString();
        this.mobile = in.readString();
    }

    /**
     * Android finds this public static field by name; createFromParcel uses the Parcel constructor
     * and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<JSCallHBKeyboardBean> CREATOR = new Parcelable.Creator<JSCallHBKeyboardBean>() {
        @Override
        public JSCallHBKeyboardBean createFromParcel(Parcel source) {
            return new JSCallHBKeyboardBean(source);
        }

        @Override
        public JSCallHBKeyboardBean[] newArray(int size) {
            return new JSCallHBKeyboardBean[size];
        }
    };
}
