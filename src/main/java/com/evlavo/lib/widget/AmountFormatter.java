package com.evlavo.lib.widget;

/** The amount formatter ({@link AmountInput}): groups from the right, e.g. (3, ',', 2). */
public class AmountFormatter extends AmountInput {

    public AmountFormatter(int groupSize, char separator, int decimals) {
        super(groupSize, separator, decimals);
    }
}
