package com.evlavo.fund.hold.combination;

import com.evlavo.fund.group.recommend.FragHistoryGroup;

/**
 * The combination's adjust record (/gm/FragCombinationAdjustRecord): no page of the tree routes to it by this
 * name; the combinations' adjust history is the recommended group's history page, FragHistoryGroup.
 */
public class FragCombinationAdjustRecord extends FragHistoryGroup {
}
