/*
 * Binds the gm_header_left_fund_select_list layout, whose ConstraintLayout root holds a
 * FontTextView btnPk (btn_pk) and a TextView fundNameTitle (tv_fund_name_title). bind checks the
 * two children in that order, stops at the first one that is absent and throws with its resource
 * name. Otherwise it returns a binding whose fields stay fixed for its lifetime. Both inflate
 * overloads end in bind, so inflated and existing views go through the same checks.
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
import com.evlavo.fund.base.widget.FontTextView;

public final class GmHeaderLeftFundSelectListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView btnPk;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView fundNameTitle;

    private GmHeaderLeftFundSelectListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView btnPk, @NonNull ConstraintLayout container,
            @NonNull TextView fundNameTitle) {
        this.rootView = rootView;
        this.btnPk = btnPk;
        this.container = container;
        this.fundNameTitle = fundNameTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GmHeaderLeftFundSelectListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btn_pk is checked first, so if both children are absent the error names btn_pk.
            id = R.id.btn_pk;
            FontTextView btnPk = ViewBindings.findChildViewById(rootView, id);
            if (btnPk == null) {
                break missingId;
            }

            // The root itself is exposed as container, so container and getRoot() return the same
            // object. It is taken by cast rather than looked up because findChildViewById searches
            // only the children of rootView. Any root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_fund_name_title;
            TextView fundNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (fundNameTitle == null) {
                break missingId;
            }

            return new GmHeaderLeftFundSelectListBinding((ConstraintLayout) rootView, btnPk,
                    container, fundNameTitle);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GmHeaderLeftFundSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmHeaderLeftFundSelectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false even when the caller asks to attach, so the root is
        // added by hand below. Passing parent still lets the inflater build layout params suited
        // to it.
        View root = inflater.inflate(R.layout.gm_header_left_fund_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
