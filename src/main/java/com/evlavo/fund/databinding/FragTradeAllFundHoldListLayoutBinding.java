/*
 * Gives typed access to seven views of the frag_trade_all_fund_hold_list_layout layout under a
 * FrameLayout root: two text views, an image, a LinearLayout, a RecyclerView, a SmartRefreshLayout
 * and a ViewStub. Inflation always ends in bind, which resolves the seven views in a fixed order.
 * It either returns a binding holding all of them or throws, naming the first absent ID.
 */
package com.evlavo.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public final class FragTradeAllFundHoldListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView holdList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A ViewStub replaces itself in the hierarchy once it is inflated, so after that this field
   * still points to the detached stub and not to the inflated content.
   */
  @NonNull
  public final ViewStub taxTipsStub;

  @NonNull
  public final TextView goBuyText;

  private FragTradeAllFundHoldListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyText, @NonNull ImageView errorImage,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView holdList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewStub taxTipsStub,
      @NonNull TextView goBuyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.errorImage = errorImage;
    this.layoutEmpty = layoutEmpty;
    this.holdList = holdList;
    this.refreshLayout = refreshLayout;
    this.taxTipsStub = taxTipsStub;
    this.goBuyText = goBuyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTradeAllFundHoldListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTradeAllFundHoldListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it. The
    // optional attach happens separately just below.
    View root = inflater.inflate(R.layout.frag_trade_all_fund_hold_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTradeAllFundHoldListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first null one breaks out. For example, if lv_all_hold is
    // missing, the three views already found are discarded, refreshLayout and the rest are never
    // looked up, and the message names lv_all_hold.
    missingId: {
      id = R.id.empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.lv_all_hold;
      RecyclerView holdList = ViewBindings.findChildViewById(rootView, id);
      if (holdList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_float_tips_tax;
      ViewStub taxTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (taxTipsStub == null) {
        break missingId;
      }

      id = R.id.tv_all_fund_list_go_buy;
      TextView goBuyText = ViewBindings.findChildViewById(rootView, id);
      if (goBuyText == null) {
        break missingId;
      }

      // Every view here has been checked non-null, which is what backs the @NonNull fields. The
      // cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragTradeAllFundHoldListLayoutBinding((FrameLayout) rootView, emptyText, errorImage,
          layoutEmpty, holdList, refreshLayout, taxTipsStub, goBuyText);
    }
    // Reached only through a break, so id is the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
