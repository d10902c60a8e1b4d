package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * A page of the news of the user's held private funds (SIMU_V652_SIMUHMRLPRODUCTMSG): how many messages there are, the total for paging, whether the user holds any product (haveProduct "1"), and the messages.
 */
public class SmUserCalendarProdMsgBody extends AbsNormalBody {
    private String messageCount;
    private String totalCount;
    private String haveProduct;
    private List<Item> dataList;

    public String getMessageCount() {
        return messageCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<Item> getDataList() {
        return dataList;
    }

    /** Whether the user holds any private fund. */
    public boolean haveProduct() {
        return "1".equals(haveProduct);
    }

    /** One message of a held product: the product's code, name and type (cpfl), the message's label and text. */
    public static class Item {
        private String jjdm;
        private String jjjc;
        private String cpfl;
        private String text1;
        private String text2;

        public String getJjdm() {
            return jjdm;
        }

        public String getJjjc() {
            return jjjc;
        }

        public String getCpfl() {
            return cpfl;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }
    }
}
