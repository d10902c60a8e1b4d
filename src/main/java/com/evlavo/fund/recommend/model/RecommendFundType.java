/*
 * Response body holding a two-level tree of fund types. Each first-level entry has detail rows and
 * second-level children, plus flags that the is...Enable methods read.
 */
package com.evlavo.fund.recommend.model;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class RecommendFundType extends AbsNormalBody {
    public List<RecommendFundOneLevel> resultList;

    public static class RecommendFundOneLevel {
        public String name;
        public String code;
        /**
         * zssy, jjfg and tjsc count as enabled only when the string equals "1"; any other value
         * counts as disabled.
         */
        public String zssy;
        public String jjfg;
        public String tjsc;
        public List<RecommendFundOneLeveDetail> details;
        public List<RecommendFundTwoLevel> children;
        /**
         * Marked transient because it holds UI selection state rather than response data; the tag
         * adapter reads it to pick a style.
         */
        public transient boolean choose;

        public boolean isTjscEnable(){
            return StringUtils.isEqual((Object) "1", (Object) this.tjsc);
        }

        public boolean isZssyEnable(){
            return StringUtils.isEqual((Object) "1", (Object) this.zssy);
        }

        public boolean isJjfgEnable(){
            return StringUtils.isEqual((Object) "1", (Object) this.jjfg);
        }

    }

    public static class RecommendFundTwoLevel{
        public String name;
        public String code;
        public String desc;

        /**
         * Builds an entry from a name alone, leaving code and desc unset.
         */
        public RecommendFundTwoLevel(String name){
            this.name = name;
        }
    }

    public static class RecommendFundOneLeveDetail{
        public String title;
        public String content;
    }

}
