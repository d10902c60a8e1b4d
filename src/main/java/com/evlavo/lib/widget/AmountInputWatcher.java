package com.evlavo.lib.widget;

/** The amount formatter ({@link AmountInput}) under the name these callers use. */
public class AmountInputWatcher extends AmountInput {

    public AmountInputWatcher(int groupSize, char separator, int decimals) {
        super(groupSize, separator, decimals);
    }
}
