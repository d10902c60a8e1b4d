package com.evlavo.lib.widget;

/** Groups typed digits from the left, with no decimals: (4, ' ') shows "6222 0212 3456". */
public class GroupSeparatorFormatter extends AmountInput {

    public GroupSeparatorFormatter(int groupSize, char separator) {
        super(groupSize, separator, 0, true);
    }
}
