/*
 * Wraps the gm_guide_pk layout, whose LinearLayout root has no child views exposed. inflate builds
 * the view tree and hands it to bind, and getRoot returns that same root.
 */
package com.evlavo.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlavo.fund.R;

public final class GmGuidePkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private GmGuidePkBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static GmGuidePkBinding bind(@NonNull View rootView) {
        // An explicit check, so that a null view fails with a message naming the argument rather
        // than at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the view is not a LinearLayout, this cast throws ClassCastException.
        return new GmGuidePkBinding((LinearLayout) rootView);
    }

    @NonNull
    public static GmGuidePkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmGuidePkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params from it. Attaching is done by
        // addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.gm_guide_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
