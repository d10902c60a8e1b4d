/*
 * Plain data holder for one hot-search tag: display name, destination address, colour strings and
 * an optional icon image URL.
 */
package com.evlavo.fund.search.hotserch;

import com.evlavo.lib.utils.StringUtils;

public class MixinTag {

    public String productAddr;
    public String name;
    public String recommendReason;
    public String recomName1;
    public String recomValue1;
    public String productManagerImageUrl;

    /**
     * True only when an icon URL is present; the adapter uses this to show or hide the icon.
     */
    public boolean hasIconLeft() {
        return !StringUtils.isEmpty(productManagerImageUrl);
    }

    @Override
    public String toString() {
        return "MixinTag{" +
                "name='" + name + '\'' +
                '}';
    }
}
