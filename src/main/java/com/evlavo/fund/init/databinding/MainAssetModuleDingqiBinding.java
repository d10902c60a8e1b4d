/*
 * Turns the main_asset_module_dingqi layout, a ConstraintLayout root holding four TextViews and a
 * LinearLayout, into a holder of typed references. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id in turn and throws on the first one it cannot find.
 * rootLayout is not searched for: it is the root view itself, so rootView and rootLayout always
 * refer to the same object.
 */
package com.evlavo.fund.init.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.init.R;

public final class MainAssetModuleDingqiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken directly from the root rather than found by id, so it can never
   * be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAssetCompat;

  @NonNull
  public final TextView tvLastIncome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalHold;

  @NonNull
  public final LinearLayout vAssetCompat;

  private MainAssetModuleDingqiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvAssetCompat,
      @NonNull TextView tvLastIncome, @NonNull TextView tvTitle, @NonNull TextView tvTotalHold,
      @NonNull LinearLayout vAssetCompat) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvAssetCompat = tvAssetCompat;
    this.tvLastIncome = tvLastIncome;
    this.tvTitle = tvTitle;
    this.tvTotalHold = tvTotalHold;
    this.vAssetCompat = vAssetCompat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAssetModuleDingqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAssetModuleDingqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens below, and it needs
    // parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.main_asset_module_dingqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAssetModuleDingqiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The order is tv_asset_compat, tv_last_income, tv_title, tv_total_hold, then
      // v_asset_compat. For example, if tv_title is missing, id still holds R.id.tv_title when the
      // block breaks, and the last two ids are not checked.
      id = R.id.tv_asset_compat;
      TextView tvAssetCompat = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCompat == null) {
        break missingId;
      }

      id = R.id.tv_last_income;
      TextView tvLastIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLastIncome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_hold;
      TextView tvTotalHold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHold == null) {
        break missingId;
      }

      id = R.id.v_asset_compat;
      LinearLayout vAssetCompat = ViewBindings.findChildViewById(rootView, id);
      if (vAssetCompat == null) {
        break missingId;
      }

      return new MainAssetModuleDingqiBinding((ConstraintLayout) rootView, rootLayout,
          tvAssetCompat, tvLastIncome, tvTitle, tvTotalHold, vAssetCompat);
    }
    // The resource name of the id that failed becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
