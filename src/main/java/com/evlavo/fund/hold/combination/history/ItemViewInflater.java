/*
 * Inflates a row layout with the parent's context and layout params but without attaching it, so
 * the RecyclerView attaches it itself.
 */
package com.evlavo.fund.hold.combination.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemViewInflater {
    public static View inflateItem(int resId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

}
