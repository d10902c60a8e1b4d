/*
 * Wraps a list of question records, each pairing a question's user, type, content, state and time
 * with its answer content and time, and makes the wrapper Parcelable. Records are Serializable, so
 * writeList stores them by Java serialization and the Parcel constructor reads them back into a
 * new list. The static isReply check interprets a record's q_state.
 */
package com.evlavo.fund.strategyquestion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StrategyAskEntity extends AbsNormalBody implements Parcelable {
    public List<StrategyAskFirstLevelEntity> getList() {
        return list;
    }

    public static class StrategyAskFirstLevelEntity implements Serializable {

        private String user_name;
        private String q_type;
        private String q_type_name;
        private String q_content;
        private String q_state;
        private String q_time;
        private String a_content;
        private String a_time;
        /**
         * Unlike the other fields, position is public with no getter, so callers read and write it
         * directly.
         */
        public String position;

        public String getUser_name() {
            return user_name;
        }

        public String getQ_type() {
            return q_type;
        }

        public String getQ_type_name() {
            return q_type_name;
        }

        public String getQ_content() {
            return q_content;
        }

        public String getQ_state() {
            return q_state;
        }

        public String getQ_time() {
            return q_time;
        }

        public String getA_content() {
            return a_content;
        }

        public String getA_time() {
            return a_time;
        }
    }

    /** A question state of "1" means it has been answered. */
    public static boolean isReply(String q_state) {
        // The casts pick the Object overload of StringUtils.isEqual.
        return StringUtils.isEqual((Object) q_state, (Object) "1");
    }

    private List<StrategyAskFirstLevelEntity> list;


    public StrategyAskEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
    }

    protected StrategyAskEntity(Parcel in) {
        // readList fills an existing list rather than returning one, so the list must exist before
        // reading.
        this.list = new ArrayList<StrategyAskFirstLevelEntity>();
        in.readList(this.list, StrategyAskFirstLevelEntity.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild this entity from a Parcel through the protected constructor.
     */
    public static final Creator<StrategyAskEntity> CREATOR = new Creator<StrategyAskEntity>() {
        @Override
        public StrategyAskEntity createFromParcel(Parcel source) {
            return new StrategyAskEntity(source);
        }

        @Override
        public StrategyAskEntity[] newArray(int size) {
            return new StrategyAskEntity[size];
        }
    };
}
