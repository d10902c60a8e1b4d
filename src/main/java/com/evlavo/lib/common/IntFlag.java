package com.evlavo.lib.common;

import com.evlavo.lib.flag.FlagSet;

/** The bit-flag set under the name this caller uses; see {@link FlagSet}. */
public class IntFlag extends FlagSet {
}
