/*
 * Turns the main_item_huoqi layout into a holder with two TextViews named as buttons, three more
 * TextViews and the ConstraintLayout root. inflate builds the tree and calls bind, which checks
 * each id in order and throws on the first one missing. rootLayout is the root view itself rather
 * than a found child, so it and rootView refer to one object.
 */
package com.evlavo.fund.init.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.init.R;

public final class MainItemHuoqiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnSell;

  /**
   * Same object as rootView, exposed as a public field next to the child views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvItemIncome;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemTotalamt;

  private MainItemHuoqiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnSell, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvItemIncome, @NonNull TextView tvItemTitle,
      @NonNull TextView tvItemTotalamt) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.rootLayout = rootLayout;
    this.tvItemIncome = tvItemIncome;
    this.tvItemTitle = tvItemTitle;
    this.tvItemTotalamt = tvItemTotalamt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHuoqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemHuoqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView below does that, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main_item_huoqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemHuoqiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnBuy and btnSell are looked up before the root is cast. A layout missing btnBuy
      // therefore reports the missing id even if its root is not a ConstraintLayout.
      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnSell;
      TextView btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a wrong root type throws ClassCastException only
      // once btnBuy and btnSell have both been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The remaining order is tv_item_income, tv_item_title, tv_item_totalamt. If tv_item_title
      // is absent, id ends as R.id.tv_item_title and tv_item_totalamt is never searched.
      id = R.id.tv_item_income;
      TextView tvItemIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIncome == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_totalamt;
      TextView tvItemTotalamt = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotalamt == null) {
        break missingId;
      }

      return new MainItemHuoqiBinding((ConstraintLayout) rootView, btnBuy, btnSell, rootLayout,
          tvItemIncome, tvItemTitle, tvItemTotalamt);
    }
    // Puts the resource name of the failing id into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
