/*
 * An image-load callback that, once loading succeeds, sets the loaded bitmap as the background of
 * a style 1 holder's root layout. The adapter and holder are fixed at construction. Only onSuccess
 * is overridden, so other callbacks keep LoadCallbackAdapter's behaviour.
 */
package com.evlavo.fund.main.adp;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evlavo.imageloader.LoadCallback;

class TzfxbStyleRecyclerAdapterClosure extends LoadCallback.LoadCallbackAdapter {
    final TzfxbStyleRecyclerAdapter adapter;
    final TzfxbStyleRecyclerAdapter.HomeTzfxbStyle1Holder holder;

    TzfxbStyleRecyclerAdapterClosure(final TzfxbStyleRecyclerAdapter adapter, final TzfxbStyleRecyclerAdapter.HomeTzfxbStyle1Holder homeTzfxbStyle1Holder) {
        this.adapter = adapter;
        this.holder = homeTzfxbStyle1Holder;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // The BitmapDrawable needs Resources from the adapter's context, so when the context is
        // null the bitmap is dropped.
        if (this.adapter.context == null) {
            return;
        }
        (this.holder.style_1_root).setBackground(new BitmapDrawable(this.adapter.context.getResources(), bitmap));
    }
}
