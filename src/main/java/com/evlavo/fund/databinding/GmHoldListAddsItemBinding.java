/*
 * Gives typed access to a plain View and two text views inside the gm_hold_list_adds_item layout,
 * whose root is a ConstraintLayout. Either inflate overload builds the layout and delegates to
 * bind, which checks the three children in order and builds the binding only when all of them
 * exist.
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

public final class GmHoldListAddsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the lookup accepts any view type carrying this ID.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final TextView tvAdds;

  @NonNull
  public final TextView tvLeftTag;

  private GmHoldListAddsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lineLeft,
      @NonNull TextView tvAdds, @NonNull TextView tvLeftTag) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.tvAdds = tvAdds;
    this.tvLeftTag = tvLeftTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmHoldListAddsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmHoldListAddsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gm_hold_list_adds_item, parent, false);
    // Attaching happens here, after inflation, so a true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmHoldListAddsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id left on it. For example, if lineLeft and tvAdds are
    // found but tvLeftTag is not, the exception names tvLeftTag.
    missingId: {
      id = R.id.lineLeft;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.tvAdds;
      TextView tvAdds = ViewBindings.findChildViewById(rootView, id);
      if (tvAdds == null) {
        break missingId;
      }

      id = R.id.tvLeftTag;
      TextView tvLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new GmHoldListAddsItemBinding((ConstraintLayout) rootView, lineLeft, tvAdds,
          tvLeftTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
