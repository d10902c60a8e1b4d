package com.evlavo.fund.base;

/**
 * The binding variable ids of this module (its BR), under the name the pages use.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
