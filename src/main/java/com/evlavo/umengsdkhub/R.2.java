package com.evlavo.umengsdkhub;

public final class R {
  
  
  private R() {}

  public static final class style {
    public static final int Theme_UMDialog = 0x7f110202;
    
    private style() {}
  }
}
