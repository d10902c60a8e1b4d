package com.evlavo.share.entity;

import java.util.List;

/**
 * Adds switchLists and liveId, which writeToParcel does not carry, so both are lost after
 * parcelling.
 */
public class H5SwitchShareEntity extends H5ShareEntity {
  private List<FloatSwitchEntity> switchLists;

  private String liveId;

  public List<FloatSwitchEntity> getSwitchLists() {
    return switchLists;
  }

  public String getLiveId() {
    return liveId;
  }
}
