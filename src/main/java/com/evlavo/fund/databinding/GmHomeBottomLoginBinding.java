/*
 * Binds the gm_home_bottom_login layout: a LinearLayout root with one required child, register
 * (tv_register), held only as a plain View. bind casts the root first and then looks up that
 * child. A root that is not a LinearLayout therefore fails with ClassCastException before any ID
 * is checked, and an absent tv_register fails with a NullPointerException that names it.
 */
package com.evlavo.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.R;

public final class GmHomeBottomLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * container refers to the same LinearLayout object as rootView and getRoot().
     */
    @NonNull
    public final LinearLayout container;

    /**
     * register is typed as View, so callers needing a more specific type must cast it themselves.
     */
    @NonNull
    public final View register;

    private GmHomeBottomLoginBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull View register) {
        this.rootView = rootView;
        this.container = container;
        this.register = register;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GmHomeBottomLoginBinding bind(@NonNull View rootView) {
        // This cast sits outside the missingId block, so it runs before the lookup and is not
        // reported through the missing-ID message.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        missingId: {
            // tv_register is the only required child, so it is the only name the error below can
            // report.
            id = R.id.tv_register;
            View register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }

            return new GmHomeBottomLoginBinding((LinearLayout) rootView, container, register);
        }
        // Reached only when tv_register was not found among the root's children.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GmHomeBottomLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmHomeBottomLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. When attachToParent is true, the root is added by
        // addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.gm_home_bottom_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
