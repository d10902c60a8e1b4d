package com.evlavo.lib.aty;

/** The fragment base ({@link AbsFrag}) under the name these callers use. */
public abstract class AbsFragment extends AbsFrag {
}
