package com.evlavo.fund.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list row holder whose annotated views are bound (ButterKnife) from its item view when it is
 * made.
 */
public class AbsRecyHolder extends BaseViewHolder {

    public AbsRecyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private boolean bound;

    /**
     * False the first time a holder is asked (a new row), true on each later ask (the holder is
     * reused for another row); its adapters ask once per bind.
     */
    public boolean isReused() {
        boolean reused = bound;
        bound = true;
        return reused;
    }

    /** Whether the holder has been bound once (the adapters' names for the same flag). */
    public boolean isInited() {
        return bound;
    }

    public void setInited(boolean inited) {
        bound = inited;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    /** {@link #isInited} under the name the home page's section adapters read. */
    public boolean getSecondLoadFlag() {
        return bound;
    }

    public void setSecondLoadFlag(boolean loaded) {
        bound = loaded;
    }
}
