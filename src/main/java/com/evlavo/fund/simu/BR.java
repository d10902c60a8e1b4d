package com.evlavo.fund.simu;

public class BR {
  public static final int _all = 0;

  /** The whole-object change id (_all) under the name some bindings compare field changes with. */
  public static final int all = 0;

  public static final int basicViewModel = 2;

  public static final int checkedState = 3;

  public static final int combineItem = 4;

  public static final int companyDetailStateVM = 5;

  public static final int companyManagerItemVM = 6;

  public static final int cxjjItem = 7;

  public static final int cxjjVm = 8;

  public static final int dataChanged = 9;

  public static final int descVm = 10;

  public static final int expandText = 11;

  /** The whole-object change id (_all) under the name FragSmCompanyDetailBindingImpl compares field changes with. */
  public static final int flag = 0;

  public static final int footerVm = 13;

  public static final int fxsyChartVM = 14;

  public static final int item = 15;

  public static final int itemModel = 16;

  public static final int managerItem = 17;

  public static final int marginTop = 18;

  public static final int monthItemVm = 19;

  public static final int textDrawable = 20;

  public static final int value = 21;

  public static final int videoViewModel = 22;

  public static final int viewModel = 23;

  public static final int vm = 24;

  public static final int voteEntity = 25;

  public static final int yearPageVm = 26;

  public static final int yearTabVm = 27;
}
