package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * A private fund's newest events (SIMU_V714_SIMUZXSXLIST), shown as a banner.
 */
public class SmNewestEventBody extends AbsNormalBody {
    private List<Item> dataArray;

    public List<Item> getDataArray() {
        return dataArray;
    }

    /** One event: its type ("1" a new high, with the return jjhb) and text. */
    public static class Item {
        private String type;
        private String text;
        private String jjhb;

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getJjhb() {
            return jjhb;
        }
    }
}
