/*
 * Article page data: AdpZlJd shows num in its closing tip and draws each ZlModel from its label,
 * img and publish_time, opening link when the row is clicked.
 */
package com.evlavo.fund.choice.model;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class ZlDataModel extends AbsNormalBody {

    public String page;
    public String num;
    public List<ZlModel> data;

    public static class ZlModel {
        public String label;
        public String publish_time;
        public String link;
        public String img;
        public String news_id;
    }
}
