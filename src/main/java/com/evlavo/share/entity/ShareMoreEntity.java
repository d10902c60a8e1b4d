/*
 * ShareEntity subclass that adds nothing and passes all four arguments to its parent.
 */
package com.evlavo.share.entity;

public class ShareMoreEntity  extends ShareEntity {
  public ShareMoreEntity(String shareTitle, String shareDesc, String shareIcon, Object shareInfo) {
    super(shareTitle, shareDesc, shareIcon, shareInfo);
  }
}
