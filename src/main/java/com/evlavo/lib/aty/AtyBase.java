package com.evlavo.lib.aty;

/** The activity base ({@link AbsAty}) under the name these callers use. */
public abstract class AtyBase extends AbsAty {
}
