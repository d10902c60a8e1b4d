/*
 * Turns the main_item_module_celue layout into a holder with a divider View, an ImageView, three
 * TextViews and the ConstraintLayout root. inflate creates the view and passes it to bind. bind
 * searches for each child by id in a fixed order and throws on the first absent one. rootLayout is
 * not looked up: it is the root cast to ConstraintLayout, so it and rootView are the same object.
 */
package com.evlavo.fund.init.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.init.R;

public final class MainItemModuleCelueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconInvest;

  /**
   * Refers to the same view as rootView and can never be the id reported missing, since it is
   * never searched for.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvGmMonthReport;

  @NonNull
  public final TextView tvInvest;

  @NonNull
  public final TextView tvShare;

  private MainItemModuleCelueBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconInvest, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvGmMonthReport, @NonNull TextView tvInvest, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconInvest = iconInvest;
    this.rootLayout = rootLayout;
    this.tvGmMonthReport = tvGmMonthReport;
    this.tvInvest = tvInvest;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemModuleCelueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemModuleCelueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params. Attaching happens through addView and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_module_celue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemModuleCelueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider and icon_invest are searched before the root is cast. If either is absent, the
      // missing-id exception is thrown even when the root is not a ConstraintLayout.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_invest;
      ImageView iconInvest = ViewBindings.findChildViewById(rootView, id);
      if (iconInvest == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the first two lookups have
      // succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The order continues tv_gm_month_report, tv_invest, tv_share. A missing tv_invest leaves id
      // as R.id.tv_invest, and tv_share goes unchecked.
      id = R.id.tv_gm_month_report;
      TextView tvGmMonthReport = ViewBindings.findChildViewById(rootView, id);
      if (tvGmMonthReport == null) {
        break missingId;
      }

      id = R.id.tv_invest;
      TextView tvInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvInvest == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new MainItemModuleCelueBinding((ConstraintLayout) rootView, divider, iconInvest,
          rootLayout, tvGmMonthReport, tvInvest, tvShare);
    }
    // Names the first missing view by its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
