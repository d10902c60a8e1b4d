/*
 * Holds typed references to the eight TextViews of item_sm_qijian_series_layout under its
 * FrameLayout root. inflate creates the layout and passes it to bind, which looks up each view by
 * id and builds the holder only when all of them are present. There is no other shared state, so
 * the holder does not change after construction.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.simu.R;

public final class ItemSmQijianSeriesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQijianName;

  @NonNull
  public final TextView tvQijianIncrease;

  @NonNull
  public final TextView tvQijianIncreaseDesc;

  @NonNull
  public final TextView tvQijianNetvalue;

  @NonNull
  public final TextView tvQijianNetvalueDate;

  @NonNull
  public final TextView tvQijianNewProd;

  @NonNull
  public final TextView tvSellTag;

  @NonNull
  public final TextView tvSerialsQjTag;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private ItemSmQijianSeriesLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvQijianName,
      @NonNull TextView tvQijianIncrease, @NonNull TextView tvQijianIncreaseDesc,
      @NonNull TextView tvQijianNetvalue, @NonNull TextView tvQijianNetvalueDate,
      @NonNull TextView tvQijianNewProd, @NonNull TextView tvSellTag,
      @NonNull TextView tvSerialsQjTag) {
    this.rootView = rootView;
    this.tvQijianName = tvQijianName;
    this.tvQijianIncrease = tvQijianIncrease;
    this.tvQijianIncreaseDesc = tvQijianIncreaseDesc;
    this.tvQijianNetvalue = tvQijianNetvalue;
    this.tvQijianNetvalueDate = tvQijianNetvalueDate;
    this.tvQijianNewProd = tvQijianNewProd;
    this.tvSellTag = tvSellTag;
    this.tvSerialsQjTag = tvSerialsQjTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmQijianSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmQijianSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view itself, so the returned
    // binding wraps the inflated view rather than the parent. Passing attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_sm_qijian_series_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmQijianSeriesLayoutBinding bind(@NonNull View rootView) {
    // Look up every child view; on the first missing one report its resource name.
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id naming
    // the first missing view.
    missingId: {
      id = R.id.tv_qijain_name;
      TextView tvQijianName = ViewBindings.findChildViewById(rootView, id);
      if (tvQijianName == null) {
        break missingId;
      }

      id = R.id.tv_qijian_increase;
      TextView tvQijianIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvQijianIncrease == null) {
        break missingId;
      }

      id = R.id.tv_qijian_increase_desc;
      TextView tvQijianIncreaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQijianIncreaseDesc == null) {
        break missingId;
      }

      id = R.id.tv_qijian_netvalue;
      TextView tvQijianNetvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvQijianNetvalue == null) {
        break missingId;
      }

      id = R.id.tv_qijian_netvalue_date;
      TextView tvQijianNetvalueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQijianNetvalueDate == null) {
        break missingId;
      }

      id = R.id.tv_qijian_new_prod;
      TextView tvQijianNewProd = ViewBindings.findChildViewById(rootView, id);
      if (tvQijianNewProd == null) {
        break missingId;
      }

      id = R.id.tv_sell_tag;
      TextView tvSellTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTag == null) {
        break missingId;
      }

      id = R.id.tv_serials_qj_tag;
      TextView tvSerialsQjTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialsQjTag == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemSmQijianSeriesLayoutBinding((FrameLayout) rootView, tvQijianName,
          tvQijianIncrease, tvQijianIncreaseDesc, tvQijianNetvalue, tvQijianNetvalueDate,
          tvQijianNewProd, tvSellTag, tvSerialsQjTag);
    }
    // getResourceName turns the numeric id into its resource name for the message, which is thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
