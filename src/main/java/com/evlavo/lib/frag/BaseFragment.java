package com.evlavo.lib.frag;

import com.evlavo.lib.aty.AbsFrag;

/** The fragment base ({@link AbsFrag}) under the name these callers use. */
public abstract class BaseFragment extends AbsFrag {
}
