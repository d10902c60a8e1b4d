/*
 * Response body whose product list carries the hot-search tags rendered as MixinTag items.
 */
package com.evlavo.fund.search.hotserch;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class HotSearchResult extends AbsNormalBody {

    public List<MixinTag> product;

}
