/*
 * Holds the rows shown by ItemGmManagerView; each Manager keeps five plain strings and no logic.
 */
package com.evlavo.fund.archive.mode;

import java.util.List;

/**
 * 基金经理实体
 */

public class ManagerList {

    public List<Manager> dataList;


    public static class Manager {

        public String ryxm;
        public String rydm;
        public String cynjhb;
        public String cynx;
        public String imageUrl;

    }

}
