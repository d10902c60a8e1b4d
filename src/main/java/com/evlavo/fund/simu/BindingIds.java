package com.evlavo.fund.simu;

/**
 * The binding variable ids of this module (BR's), with the names the screens give them.
 */
public class BindingIds extends BR {
  public static final int VIEW_MODEL = BR.viewModel;

  public static final int VM = BR.viewModel;

  public static final int ITEM_VIEW_MODEL = BR.itemModel;
}
