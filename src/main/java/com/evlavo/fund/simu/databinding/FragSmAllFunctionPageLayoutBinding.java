/*
 * View binding for a layout with a LinearLayout root that holds a Toolbar, a RecyclerView and
 * three TextViews. Both inflate overloads inflate detached, attach the root only on request, and
 * pass it to bind. bind looks up each required child by id in a fixed order, and the first missing
 * one aborts with a NullPointerException naming its resource, so a partly filled binding is never
 * returned.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.simu.R;

public final class FragSmAllFunctionPageLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Toolbar allFuncToolbar;

    @NonNull
    public final RecyclerView rcvFunc;

    @NonNull
    public final TextView toolbarBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    private FragSmAllFunctionPageLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar allFuncToolbar, @NonNull RecyclerView rcvFunc, @NonNull TextView toolbarBack,
            @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.allFuncToolbar = allFuncToolbar;
        this.rcvFunc = rcvFunc;
        this.toolbarBack = toolbarBack;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragSmAllFunctionPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSmAllFunctionPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards, so the binding's root is always the
        // inflated view, even when it is attached. If attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.frag_sm_all_function_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSmAllFunctionPageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that failed. For
        // example, if rcv_func is missing, the toolbar lookup has already passed, the message
        // names rcv_func, and the three TextView lookups never run.
        missingId: {
            id = R.id.all_func_toolbar;
            Toolbar allFuncToolbar = ViewBindings.findChildViewById(rootView, id);
            if (allFuncToolbar == null) {
                break missingId;
            }

            id = R.id.rcv_func;
            RecyclerView rcvFunc = ViewBindings.findChildViewById(rootView, id);
            if (rcvFunc == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. If the layout's root type changes, this throws
            // ClassCastException.
            return new FragSmAllFunctionPageLayoutBinding((LinearLayout) rootView, allFuncToolbar,
                    rcvFunc, toolbarBack, tvSave, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
