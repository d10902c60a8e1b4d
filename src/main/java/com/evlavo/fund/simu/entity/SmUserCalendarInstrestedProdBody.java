package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The private funds the user follows, with their latest messages (SIMU_V652_SIMUHMRLCAREPRODUCT).
 */
public class SmUserCalendarInstrestedProdBody extends AbsNormalBody {
    private String totalCount;
    private List<Item> dataList;

    public String getTotalCount() {
        return totalCount;
    }

    public List<Item> getDataList() {
        return dataList;
    }

    /** One followed fund: code, name, type, whether it is a favourite (fav "1") and its messages. */
    public static class Item {
        private String jjdm;
        private String jjjc;
        private String cpfl;
        private String fav;
        private List<Msg> messageList;

        public String getJjdm() {
            return jjdm;
        }

        public String getJjjc() {
            return jjjc;
        }

        public String getCpfl() {
            return cpfl;
        }

        public String getFav() {
            return fav;
        }

        public void setFav(String fav) {
            this.fav = fav;
        }

        public boolean isFavorite() {
            return "1".equals(fav);
        }

        public List<Msg> getMessageList() {
            return messageList;
        }

        /**
         * One message of a followed fund: its type ("1" a net value update, "9"/"10" tagged, others
         * text), its text, the net value with its date and unit, the return, the rating, the type of
         * the private placement message and the url it opens.
         */
        public static class Msg {
            private String type;
            private String text;
            private String jjjz;
            private String jzrq;
            private String jzdw;
            private String jjhb;
            private String hmpj;
            private String srjdTxType;
            private String contentUrl;

            public String getType() {
                return type;
            }

            public String getText() {
                return text;
            }

            public String getJjjz() {
                return jjjz;
            }

            public String getJzrq() {
                return jzrq;
            }

            public String getJzdw() {
                return jzdw;
            }

            public String getJjhb() {
                return jjhb;
            }

            public String getHmpj() {
                return hmpj;
            }

            public String getSrjdTxType() {
                return srjdTxType;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            private String text1;
            private String text2;

            /** The message's label (type name or tag). */
            public String getText1() {
                return text1;
            }

            /** The message's body text. */
            public String getText2() {
                return text2;
            }
        }
    }
}
