/*
 * Holds two lists of chart entries; each DataListBean can travel through a Parcel and exposes
 * flags read from "1"-valued strings.
 */
package com.evlavo.fund.archive.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 走势图
 */
public class ChartMode {
    public List<DataListBean> dataList1;
    public List<DataListBean> dataList2;

    /**
     * Its flag methods return true only when the field equals the string "1"; any other text gives
     * false.
     */
    public static class DataListBean implements Parcelable {

        public String code;
        public String name;
        public String showSmall;
        public String showBig;
        public String show;
        /**
         * 1：默认被选中的对比指数  0：默认不被选中
         **/
        public String showDefault;

        /**
         * 是否展示
         *
         * @return true：展示 false:不展示
         */
        public boolean isEnable() {
            return StringUtils.equals("1", show);
        }

        /**
         * 是否为迷你走势图对比指数
         *
         * @return true：是 false：不是
         */
        public boolean isShowSmall() {
            return StringUtils.equals("1", showSmall);
        }

        /**
         * 是否为详细走势图对比指数
         *
         * @return true：是 false：不是
         */
        public boolean isShowBig() {
            return StringUtils.equals("1", showBig);
        }
        /**
         * 是否默认被选中
         *
         * @return true：是 false：不是
         */
        public boolean isShowDefault(){
            return StringUtils.equals("1", showDefault);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.showSmall);
            dest.writeString(this.showBig);
            dest.writeString(this.show);
            dest.writeString(this.showDefault);
        }

        /**
         * Needed next to the Parcel constructor so the bean can still be built empty and filled
         * field by field.
         */
        public DataListBean() {
        }

        /**
         * Reads the six strings back in the order writeToParcel wrote them.
         */
        protected DataListBean(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            this.showSmall = in.readString();
            this.showBig = in.readString();
            this.show = in.readString();
            this.showDefault = in.readString();
        }

        /**
         * Used by Android to rebuild instances from a Parcel and to allocate typed arrays.
         */
        public static final Parcelable.Creator<DataListBean> CREATOR = new Parcelable.Creator<DataListBean>() {
            @Override
            public DataListBean createFromParcel(Parcel source) {
                return new DataListBean(source);
            }

            @Override
            public DataListBean[] newArray(int size) {
                return new DataListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means no special objects such as file descriptors are written.
            return 0;
        }
    }


}
