/*
 * Adds float switch groups and a live identifier to the share list of H5ShareEntity, all readable
 * only through getters. Parcelling in both directions goes through the parent's methods first, so
 * the two classes must keep matching layouts.
 */
package com.evlavo.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adds switchLists and liveId, which are parcelled after the parent's share list.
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

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeTypedList(switchLists);
    dest.writeString(liveId);
  }

  public H5SwitchShareEntity() {
  }

  protected H5SwitchShareEntity(Parcel in) {
    // super(in) has to run first to consume the parent's list; reading switchLists before it would
    // misread the parcel.
    super(in);
    switchLists = in.createTypedArrayList(FloatSwitchEntity.CREATOR);
    liveId = in.readString();
  }

  /**
   * This CREATOR hides the parent's, so unparcelling through it yields the subclass with all three
   * fields set.
   */
  public static final Parcelable.Creator<H5SwitchShareEntity> CREATOR = new Parcelable.Creator<H5SwitchShareEntity>() {
    @Override
    public H5SwitchShareEntity createFromParcel(Parcel source) {
      return new H5SwitchShareEntity(source);
    }

    @Override
    public H5SwitchShareEntity[] newArray(int size) {
      return new H5SwitchShareEntity[size];
    }
  };
}
