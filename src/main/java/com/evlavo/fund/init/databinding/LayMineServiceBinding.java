/*
 * Inflates or wraps the lay_mine_service layout and keeps typed references to its
 * MineServiceLayout root, a FrameLayout and a RecyclerView. Both inflate overloads end in bind,
 * which looks up each child by id and builds the holder only when every one is found. Otherwise it
 * throws, so a returned holder has no null field.
 */
package com.evlavo.fund.init.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.service.MineServiceLayout;

public final class LayMineServiceBinding implements ViewBinding {
  @NonNull
  private final MineServiceLayout rootView;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final RecyclerView grid;

  private LayMineServiceBinding(@NonNull MineServiceLayout rootView,
      @NonNull FrameLayout flService, @NonNull RecyclerView grid) {
    this.rootView = rootView;
    this.flService = flService;
    this.grid = grid;
  }

  @Override
  @NonNull
  public MineServiceLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params without attaching the view.
    // Attaching is done separately by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lay_mine_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMineServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so leaving this block by break keeps id set to the
    // first child not found. fl_service is checked before grid.
    missingId: {
      id = R.id.fl_service;
      FrameLayout flService = ViewBindings.findChildViewById(rootView, id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // The root must be a MineServiceLayout, or this cast throws ClassCastException after both
      // children were found.
      return new LayMineServiceBinding((MineServiceLayout) rootView, flService, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
