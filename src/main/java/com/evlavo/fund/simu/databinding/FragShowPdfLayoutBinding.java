/*
 * View binding for a layout whose root is a FrameLayout holding one ListView, lv_pdf. inflate
 * always inflates unattached and adds the root to the parent only when asked, then bind looks up
 * the child and fails at once if it is absent.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.simu.R;

public final class FragShowPdfLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ListView lvPdf;

    private FragShowPdfLayoutBinding(@NonNull FrameLayout rootView, @NonNull ListView lvPdf) {
        this.rootLayout = rootView;
        this.lvPdf = lvPdf;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragShowPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragShowPdfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root afterwards keeps the binding's root
        // equal to the inflated view. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.frag_show_pdf_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragShowPdfLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out with id still holding the failing id,
        // so the exception names that exact resource. The cast throws ClassCastException if the
        // layout root is not a FrameLayout.
        missingId: {
            id = R.id.lv_pdf;
            ListView lvPdf = ViewBindings.findChildViewById(rootView, id);
            if (lvPdf == null) {
                break missingId;
            }

            return new FragShowPdfLayoutBinding((FrameLayout) rootView, lvPdf);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
