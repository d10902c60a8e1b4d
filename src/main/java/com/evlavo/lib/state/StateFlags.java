package com.evlavo.lib.state;

import com.evlavo.lib.flag.FlagSet;

/** The bit-flag set under the name this caller uses; see {@link FlagSet}. */
public class StateFlags extends FlagSet {

    public boolean isState(int flag) {
        return hasFlag(flag);
    }
}
