/*
 * Describes a page's navigation bar: a title, a hidden-left-item string, a raw rightItems string
 * and its parsed RightItems list. It carries all of them across Android Parcels. Nothing here
 * parses rightItems or keeps it in step with rightItemsObj, since each is set on its own.
 * writeToParcel and the parcel constructor must keep the same order: three strings, then the list.
 */
package html5.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * H5页面的导航栏
 */
public class WebNavBar implements Parcelable {
    /**
     * 用来过滤使用
     * */
    @Nullable
    private String navTitle;

    private String hiddenLeftItem;

    /**
     * 用来过滤
     *
     * */
    @Nullable
    private String rightItems;

    /**
     * rightItems 解析后的列表
     * */
    @Nullable
    private ArrayList<RightItems>  rightItemsObj;

    /**
     * One button on the right of the bar, holding a title, a callback name and an icon type. All
     * three are nullable strings, written and read in that order.
     */
    public static class RightItems implements Parcelable{

        @Nullable
        private String rightItemTitle;//右侧标题字段
        @Nullable
        private String rightCallback; //右侧操作函数名
        @Nullable
        private String rightImageType;//右侧显示图标类型

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rightItemTitle);
            dest.writeString(rightCallback);
            dest.writeString(rightImageType);
        }

        /**
         * Gives an item with all three fields null, to be filled through the setters.
         */
        public RightItems() {}

        protected RightItems(Parcel in) {
            rightItemTitle  = in.readString();
            rightCallback   = in.readString();
            rightImageType  = in.readString();
        }

        public static final Creator<RightItems> CREATOR = new Creator<RightItems>() {
            @Override
            public RightItems createFromParcel(Parcel in) {
                return new RightItems(in);
            }

            @Override
            public RightItems[] newArray(int size) {
                return new RightItems[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Nullable
        public String getRightCallback() {
            return rightCallback;
        }

        @Nullable
        public String getRightImageType() {
            return rightImageType;
        }

        @Nullable
        public String getRightItemTitle() {
            return rightItemTitle;
        }

        public void setRightCallback(@Nullable String rightCallback) {
            this.rightCallback = rightCallback;
        }

        public void setRightImageType(@Nullable String rightImageType) {
            this.rightImageType = rightImageType;
        }

        public void setRightItemTitle(@Nullable String rightItemTitle) {
            this.rightItemTitle = rightItemTitle;
        }

        @Override
        public String toString() {
            return "RightItems{" +
                    "rightItemTitle='" + rightItemTitle + '\'' +
                    ", rightCallback='" + rightCallback + '\'' +
                    ", rightImageType='" + rightImageType + '\'' +
                    '}';
        }
    }

    /**
     * Starts with every field null, including rightItemsObj. The parcel constructor instead always
     * sets a list.
     */
    public WebNavBar() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(navTitle);
        dest.writeString(hiddenLeftItem);
        dest.writeString(rightItems);
        // writeList stores each RightItems together with its class name, so reading needs a class
        // loader that can find RightItems. A null list is written as a null marker.
        dest.writeList(rightItemsObj);
    }

    protected WebNavBar(Parcel in) {
        navTitle        = in.readString();
        hiddenLeftItem  = in.readString();
        rightItems      = in.readString();
        // The list is created before reading, so after a round trip rightItemsObj is never null. A
        // list written as null comes back empty.
        rightItemsObj   = new ArrayList<>();
        // RightItems' class loader lets each stored class name resolve, and each element is
        // rebuilt through RightItems.CREATOR.
        in.readList(rightItemsObj, RightItems.class.getClassLoader());
    }

    public static final Creator<WebNavBar> CREATOR = new Creator<WebNavBar>() {
        @Override
        public WebNavBar createFromParcel(Parcel in) {
            return new WebNavBar(in);
        }

        @Override
        public WebNavBar[] newArray(int size) {
            return new WebNavBar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public String getHiddenLeftItem() {
        return hiddenLeftItem;
    }

    @Nullable
    public String getNavTitle() {
        return navTitle;
    }

    @Nullable
    public String getRightItems() {
        return rightItems;
    }

    @Nullable
    public ArrayList<RightItems> getRightItemsObj() {
        return rightItemsObj;
    }

    public void setHiddenLeftItem(@Nullable String hiddenLeftItem) {
        this.hiddenLeftItem = hiddenLeftItem;
    }

    public void setNavTitle(@Nullable String navTitle) {
        this.navTitle = navTitle;
    }

    public void setRightItems(@Nullable String rightItems) {
        this.rightItems = rightItems;
    }

    public void setRightItemsObj(@Nullable ArrayList<RightItems> rightItemsObj) {
        this.rightItemsObj = rightItemsObj;
    }
}
