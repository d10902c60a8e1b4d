package com.evlavo.fund.simu.archive.mask;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A guide overlay: a full-screen dialog over the page showing a guide layout; the caller wires its views and
 * dismisses it. Built by {@link MaskHelper}.
 */
public class GuideMask extends Dialog {

    /** Told once the guide layout is shown, with the ids of the views the caller acts on. */
    public interface OnViewCreatedListener {
        void onViewCreated(GuideMask dlg, int[] viewIds);
    }

    GuideMask(Context context, int layoutId, int[] viewIds, boolean cancelable, OnViewCreatedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (listener != null) {
            listener.onViewCreated(this, viewIds);
        }
    }
}
