/*
 * Gives typed access to the single text view of the layout_hold_list_clear_product layout, whose
 * root is a ConstraintLayout. The inflate overloads build the layout and pass its root to bind,
 * which checks that one child directly before constructing the binding.
 */
package com.evlavo.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.R;

public final class LayoutHoldListClearProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearText;

  private LayoutHoldListClearProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearText) {
    this.rootView = rootView;
    this.clearText = clearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHoldListClearProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHoldListClearProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hold_list_clear_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHoldListClearProductBinding bind(@NonNull View rootView) {
    // With only one lookup there is nothing to skip, so the ID is checked right away.
    int id = R.id.tv_clear;
    TextView clearText = ViewBindings.findChildViewById(rootView, id);
    if (clearText == null) {
      // The message ends with the full resource name of tv_clear.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a ConstraintLayout.
    return new LayoutHoldListClearProductBinding((ConstraintLayout) rootView, clearText);
  }
}
