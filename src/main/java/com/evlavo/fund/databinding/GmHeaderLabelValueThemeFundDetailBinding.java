/*
 * Binds the gm_header_label_value_theme_fund_detail layout: a LinearLayout root with two required
 * TextViews, label (tv_label) and value (tv_value). inflate builds the tree and passes it to bind,
 * which looks up both children and either returns a binding holding all three views or throws.
 * GmHeaderThemeFundDetailBinding calls bind directly on each of its ten included copies of this
 * layout.
 */
package com.evlavo.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.R;

public final class GmHeaderLabelValueThemeFundDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    private GmHeaderLabelValueThemeFundDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView label, @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GmHeaderLabelValueThemeFundDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID being tried, so the message below names exactly the view that was
        // absent. For example, if tv_label is found but tv_value is not, the name of tv_value is
        // reported.
        int id;
        missingId: {
            id = R.id.tv_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // This point is reached only when both children were found. A root that is not a
            // LinearLayout fails here with ClassCastException instead of the missing-ID exception.
            return new GmHeaderLabelValueThemeFundDetailBinding((LinearLayout) rootView, label,
                    value);
        }
        // getResourceName turns the numeric ID into its resource name, giving a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GmHeaderLabelValueThemeFundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmHeaderLabelValueThemeFundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gm_header_label_value_theme_fund_detail, parent, false);
        // The root was inflated unattached, so adding it here is the only attach step. A null
        // parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
