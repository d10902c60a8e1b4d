/*
 * ShareEntity subclass with a screenshot-channel flag that is false by default;
 * addScreenShotChannel sets it and returns this, so the call can be chained after construction.
 */
package com.evlavo.share.entity;

public class WorkWeixinEntity extends ShareEntity {
  private boolean addScreenShotChannel;

  public WorkWeixinEntity addScreenShotChannel(boolean addScreenShotChannel) {
    this.addScreenShotChannel = addScreenShotChannel;
    return this;
  }

  public boolean isAddScreenShotChannel() {
    return addScreenShotChannel;
  }

  public WorkWeixinEntity(String shareTitle, String shareDesc, String shareIcon,
      Object shareInfo) {
    super(shareTitle, shareDesc, shareIcon, shareInfo);
  }
}
