package com.evlavo.fund.base;

/** The page base ({@link AbsHbFrag}) under the name its older pages use. */
public abstract class BaseFragment extends AbsHbFrag {
}
