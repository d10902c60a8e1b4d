/*
 * Holds a subscription overview: a news count, a status flag and a list of Subscribe entries, all
 * parcelled so the object can be passed between Android components. The outer isSubscribe
 * interprets zkSubStatus, while each Subscribe entry keeps its own status string that setSubscribe
 * can overwrite. That change survives parceling because status is one of the strings written. In
 * both classes the Parcel constructor reads in the same order writeToParcel writes.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SubscribeList extends AbsNormalBody implements Parcelable {

    /**
     * Kept as a string; nothing here converts it to a number.
     */
    private String newsNum;
    private String zkSubStatus;
    private List<Subscribe> subscribeList;


    public String getNewsNum() {
        return newsNum;
    }

    /**
     * Only an exact "1" yields true, so "0" or any other string reads as not subscribed.
     */
    public boolean isSubscribe() {
        //是否已订阅  1-已订阅 0-未订阅
        return StringUtils.isEqual((Object) "1", (Object) zkSubStatus);
    }

    public List<Subscribe> getSubscribeList() {
        return subscribeList;
    }

    public SubscribeList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newsNum);
        dest.writeString(this.zkSubStatus);
        dest.writeTypedList(this.subscribeList);
    }

    protected SubscribeList(Parcel in) {
        this.newsNum = in.readString();
        this.zkSubStatus = in.readString();
        this.subscribeList = in.createTypedArrayList(Subscribe.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubscribeList> CREATOR = new Creator<SubscribeList>() {
        @Override
        public SubscribeList createFromParcel(Parcel source) {
            return new SubscribeList(source);
        }

        @Override
        public SubscribeList[] newArray(int size) {
            return new SubscribeList[size];
        }
    };

    /**
     * One subscribable item; status is the only field this class lets callers change after the
     * object is built.
     */
    public static class Subscribe implements Parcelable {
        private String code;
        private String name;
        private String describe;
        private String status;
        private String command;
        private String shortDescribe;

        public String getShortDescribe() {
            return shortDescribe;
        }

        public String getCommand() {
            return command;
        }

        //保存的状态（1：订阅 0：退订）
        public boolean isSubscribe() {
            return StringUtils.isEqual((Object) "1", (Object) getStatus());
        }

        //保存重新赋过的值
        public void setSubscribe(boolean isSubscribe) {
            // Stores the boolean as the same "1"/"0" strings that isSubscribe and getStatus read,
            // so setSubscribe(false) makes getStatus return "0" and isSubscribe return false.
            this.status = isSubscribe ? "1":"0";
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getStatus() {
            return status;
        }

        public Subscribe() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.describe);
            // Writing status means a value set through setSubscribe is carried across parceling
            // rather than lost.
            dest.writeString(this.status);
            dest.writeString(this.command);
            dest.writeString(this.shortDescribe);
        }

        protected Subscribe(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            this.describe = in.readString();
            this.status = in.readString();
            this.command = in.readString();
            this.shortDescribe = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Subscribe> CREATOR = new Creator<Subscribe>() {
            @Override
            public Subscribe createFromParcel(Parcel source) {
                return new Subscribe(source);
            }

            @Override
            public Subscribe[] newArray(int size) {
                return new Subscribe[size];
            }
        };
    }
}
