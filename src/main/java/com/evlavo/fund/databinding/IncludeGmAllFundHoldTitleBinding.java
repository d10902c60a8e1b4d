/*
 * Gives typed access to two image views and two text views inside the
 * include_gm_all_fund_hold_title layout, whose root is a ConstraintLayout. The inflate overloads
 * build the layout and pass the root to bind. bind resolves the four children in a fixed order and
 * either returns a binding whose final fields are all non-null or throws, naming the first absent
 * ID.
 */
package com.evlavo.fund.databinding;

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

import com.evlavo.fund.R;

public final class IncludeGmAllFundHoldTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView plgmIcon;

  @NonNull
  public final TextView plgmText;

  @NonNull
  public final TextView titleText;

  private IncludeGmAllFundHoldTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView plgmIcon, @NonNull TextView plgmText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.plgmIcon = plgmIcon;
    this.plgmText = plgmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGmAllFundHoldTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGmAllFundHoldTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here. Attaching is done by the explicit addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_gm_all_fund_hold_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGmAllFundHoldTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup must succeed before the next runs. If, say, iv_plgm is missing, backIcon is
    // already found but dropped, tv_plgm and tv_title are never looked up, and id still holds
    // iv_plgm for the message.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_plgm;
      ImageView plgmIcon = ViewBindings.findChildViewById(rootView, id);
      if (plgmIcon == null) {
        break missingId;
      }

      id = R.id.tv_plgm;
      TextView plgmText = ViewBindings.findChildViewById(rootView, id);
      if (plgmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four references are non-null at this point. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new IncludeGmAllFundHoldTitleBinding((ConstraintLayout) rootView, backIcon, plgmIcon,
          plgmText, titleText);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
