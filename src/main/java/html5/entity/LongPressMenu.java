/*
 * Describes a long-press menu, a list of MenuInfo entries to add plus an isClean string, and
 * carries both across Android Parcels. The only constructor is the protected parcel one, so in
 * this code instances come from CREATOR. MenuInfo writes and reads its eight strings in one fixed
 * order, nested inside the parent's parcel after isClean.
 */
package html5.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 长安弹出操作条目
 */

public class LongPressMenu implements Parcelable {
    /**
     * addMenus : [{"menuTitle":"标题","type":"标的连接","url":"bbb"}]
     */

    private List<MenuInfo> addMenus;
    /**
     * 是否需要清除内置菜单列表
     */
    private String isClean;

    public List<MenuInfo> getAddMenus() {
        return addMenus;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // isClean must be written before the list because the parcel constructor reads it first.
        // Swapping either side shifts every later read.
        dest.writeString(this.isClean);
        // A null list is written as a null marker and comes back as null from
        // createTypedArrayList, so callers of getAddMenus must still handle null.
        dest.writeTypedList(this.addMenus);
    }

    protected LongPressMenu(Parcel in) {

        this.isClean = in.readString();
        // Each element is rebuilt through MenuInfo.CREATOR, matching writeTypedList on the writing
        // side.
        this.addMenus = in.createTypedArrayList(LongPressMenu.MenuInfo.CREATOR);
    }

    public static final Creator<LongPressMenu> CREATOR = new Creator<LongPressMenu>() {
        @Override
        public LongPressMenu createFromParcel(Parcel source) {
            return new LongPressMenu(source);
        }

        @Override
        public LongPressMenu[] newArray(int size) {
            return new LongPressMenu[size];
        }
    };

    public String getIsClean() {
        return isClean;
    }

    public static class MenuInfo implements Parcelable {
        /**
         * menuTitle : 标题
         * type : 标的连接
         * url : bbb
         */
        
        private String type;
        private String menuTitle;
        private String contentTitle;
        private String url;
        private String contentId;
        private String sourceId;
        private String theme;
        private String subSourceId;


        /**
         * Sets only four of the eight fields. contentId, sourceId, theme and subSourceId stay null
         * and are parceled as null.
         */
        public  MenuInfo( String type,  String menuTitle, String contentTitle, String url) {
            this.type = type;
            this.menuTitle = menuTitle;
            this.contentTitle = contentTitle;
            this.url = url;
        }

        /**
         * Reads the eight strings in exactly the order writeToParcel writes them. Adding a field
         * means adding it at the same position in both places.
         */
        protected MenuInfo(Parcel in) {
            this.type = in.readString();
            this.menuTitle = in.readString();
            this.contentTitle = in.readString();
            this.url = in.readString();
            this.contentId = in.readString();
            this.sourceId = in.readString();
            this.theme = in.readString();
            this.subSourceId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }




        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.menuTitle);
            dest.writeString(this.contentTitle);
            dest.writeString(this.url);
            dest.writeString(this.contentId);
            dest.writeString(this.sourceId);
            dest.writeString(this.theme);
            dest.writeString(this.subSourceId);
        }

        public static final Creator<MenuInfo> CREATOR = new Creator<MenuInfo>() {
            @Override
            public MenuInfo createFromParcel(Parcel source) {
                return new MenuInfo(source);
            }

            @Override
            public MenuInfo[] newArray(int size) {
                return new MenuInfo[size];
            }
        };

        public String getContentId() {
            return contentId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getMenuTitle() {
            return menuTitle;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSubSourceId() {
            return subSourceId;
        }

        public String getTheme() {
            return theme;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
