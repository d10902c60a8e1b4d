/*
 * Gives typed access to one image view and three text views inside the dlg_mine_medal layout,
 * whose root must be a FrameLayout. Both inflate overloads build that layout and hand its root to
 * bind. bind looks up each child by ID, throws at the first one missing, and otherwise passes all
 * four to the private constructor, which sets the final fields once.
 */
package com.evlavo.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.R;

public final class DlgMineMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final TextView awardHead;

  @NonNull
  public final TextView medalAward;

  @NonNull
  public final TextView medalName;

  private DlgMineMedalBinding(@NonNull FrameLayout rootView, @NonNull ImageView medalImage,
      @NonNull TextView awardHead, @NonNull TextView medalAward, @NonNull TextView medalName) {
    this.rootView = rootView;
    this.medalImage = medalImage;
    this.awardHead = awardHead;
    this.medalAward = medalAward;
    this.medalName = medalName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMineMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMineMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dlg_mine_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMineMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding that view's ID, and the later
    // lookups never run. For example, if tv_awardhead is absent, the message ends with its
    // resource name, id/tv_awardhead.
    missingId: {
      id = R.id.iv_1;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.tv_awardhead;
      TextView awardHead = ViewBindings.findChildViewById(rootView, id);
      if (awardHead == null) {
        break missingId;
      }

      id = R.id.tv_medal_award;
      TextView medalAward = ViewBindings.findChildViewById(rootView, id);
      if (medalAward == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      return new DlgMineMedalBinding((FrameLayout) rootView, medalImage, awardHead, medalAward,
          medalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
