package com.evlavo.lib.flag;

/** The bit-flag set under the name this caller uses; see {@link FlagSet}. */
public class FlagState extends FlagSet {
}
