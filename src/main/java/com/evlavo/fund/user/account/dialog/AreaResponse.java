/*
 * Serializable shape of the country-region response: a code plus a body holding the AreaEntry list
 * that AreaPickDialog shows on its overseas tab.
 */
package com.evlavo.fund.user.account.dialog;

import java.io.Serializable;
import java.util.List;

public class AreaResponse implements Serializable {

    private String        code;
    private AreaBody body;

    public String getCode() {
        return code;
    }

    public AreaBody getBody() {
        return body;
    }

    public static class AreaBody implements Serializable {
        private List<AreaEntry> dataList;

        public List<AreaEntry> getDataList() {
            return dataList;
        }

    }

    public static class AreaEntry implements Serializable {
        private String      ChineseName;
        private String      firstPinyin;
        private String      shortCode;
        /**
         * Transient, so it is left out of Java serialization. AreaPickDialog sets it at display
         * time to mark the first entry of each pinyin letter group.
         */
        public transient boolean showLetter;

        public String getChineseName() {
            return ChineseName;
        }

        public String getFirstPinyin() {
            return  firstPinyin ;
        }

        public String getShortCode() {
            return shortCode;
        }

    }
}
