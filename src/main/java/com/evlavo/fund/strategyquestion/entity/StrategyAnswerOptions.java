/*
 * Holds a list of answer options as a response body and makes it Parcelable so it can pass between
 * Android components. Each option exposes code, label and xylx, plus an isChoose flag that callers
 * flip to track selection. Parcelling writes only the list, and the Parcel constructor rebuilds it
 * through CREATOR.
 */
package com.evlavo.fund.strategyquestion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StrategyAnswerOptions extends AbsNormalBody implements Parcelable, Serializable {
    /**
     * Serializable so that Parcel.writeList can store each option by Java serialization inside the
     * outer Parcelable.
     */
    public static class StrategyAnswerOption implements Serializable {
        private String code;
        private String label;
        private String xylx;
        private boolean isChoose;

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public String getXylx() {
            return xylx;
        }

        public boolean isChoose() {
            return isChoose;
        }

        /**
         * The only setter, so selection is the one state a caller changes; it is serialized along
         * with the option.
         */
        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }

    private List<StrategyAnswerOption> list;

    public List<StrategyAnswerOption> getList() {
        return list;
    }


    public StrategyAnswerOptions() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
    }

    protected StrategyAnswerOptions(Parcel in) {
        // readList appends into a list it is given, so an empty one is created first.
        this.list = new ArrayList<StrategyAnswerOption>();
        in.readList(this.list, StrategyAnswerOption.class.getClassLoader());
    }

    public static final Parcelable.Creator<StrategyAnswerOptions> CREATOR = new Parcelable.Creator<StrategyAnswerOptions>() {
        @Override
        public StrategyAnswerOptions createFromParcel(Parcel source) {
            return new StrategyAnswerOptions(source);
        }

        @Override
        public StrategyAnswerOptions[] newArray(int size) {
            return new StrategyAnswerOptions[size];
        }
    };
}
