/*
 * Pairs a list of option values with a list of key/name condition entries; toString prints only
 * keyList, so valueList never appears in its text.
 */
package com.evlavo.fund.select.mode;

import java.util.List;

public class AchievementBean {

    public List<ConditionItem> valueList;
    public List<AchievementCondition> keyList;

    @Override
    public String toString() {
        return "AchievementBean{" +
                "keyList=" + keyList +
                '}';
    }

    /**
     * A single key/name entry of keyList.
     */
    public static class AchievementCondition {
        public String key;
        public String name;

        @Override
        public String toString() {
            return "AchievementCondition{" +
                    "key='" + key + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
