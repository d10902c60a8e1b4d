/*
 * Defines a cache of advert entries that can be reloaded, added to, cleared and queried for an
 * entry.
 */
package com.evlavo.fund.init.home.hold;

import com.evlavo.fund.common.entity.AdvertInfo;

public interface AdvertCache {
    void reload();
    void add(AdvertInfo advertInfo);
    void clear();
    boolean contains(AdvertInfo advertInfo); // matched by title
}
