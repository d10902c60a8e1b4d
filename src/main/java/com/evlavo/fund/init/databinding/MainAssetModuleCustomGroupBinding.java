/*
 * Turns the main_asset_module_custom_group layout into one holder with a public final field for
 * each child: a divider View, a Guideline and seven TextViews. inflate creates the view tree and
 * hands its root to bind. bind can also be called on a root inflated elsewhere. bind resolves the
 * nine ids one after another and either returns a fully filled holder or throws, so callers never
 * see a null field. Its ids match those bound by MainAssetModuleGongmuBinding except tvConfig in
 * place of tvAddShow.
 */
package com.evlavo.fund.init.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.init.R;

public final class MainAssetModuleCustomGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type, so callers can add it
   * to a parent or use it as content without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideHalf;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelDate;

  @NonNull
  public final TextView tvLabelTotalIncome;

  @NonNull
  public final TextView tvLastIncome;

  @NonNull
  public final TextView tvTotalHold;

  @NonNull
  public final TextView tvTotalIncome;

  private MainAssetModuleCustomGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guideHalf, @NonNull TextView tvConfig,
      @NonNull TextView tvLabel, @NonNull TextView tvLabelDate,
      @NonNull TextView tvLabelTotalIncome, @NonNull TextView tvLastIncome,
      @NonNull TextView tvTotalHold, @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideHalf = guideHalf;
    this.tvConfig = tvConfig;
    this.tvLabel = tvLabel;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelTotalIncome = tvLabelTotalIncome;
    this.tvLastIncome = tvLastIncome;
    this.tvTotalHold = tvTotalHold;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAssetModuleCustomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAssetModuleCustomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as attaching during
    // inflation, but it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_asset_module_custom_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAssetModuleCustomGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: divider, guide_half, tvConfig, tv_label, tv_label_date,
    // tv_label_total_income, tv_last_income, tv_total_hold, tv_total_income. If tv_label is
    // absent, id is left as R.id.tv_label when the block is left, and the four later ids are never
    // searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_half;
      Guideline guideHalf = ViewBindings.findChildViewById(rootView, id);
      if (guideHalf == null) {
        break missingId;
      }

      id = R.id.tvConfig;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_date;
      TextView tvLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDate == null) {
        break missingId;
      }

      id = R.id.tv_label_total_income;
      TextView tvLabelTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_last_income;
      TextView tvLastIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLastIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_hold;
      TextView tvTotalHold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHold == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all nine children were found.
      return new MainAssetModuleCustomGroupBinding((ConstraintLayout) rootView, divider,
          guideHalf, tvConfig, tvLabel, tvLabelDate, tvLabelTotalIncome, tvLastIncome, tvTotalHold,
          tvTotalIncome);
    }
    // getResourceName turns the int id that failed into its resource name, so the exception
    // message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
