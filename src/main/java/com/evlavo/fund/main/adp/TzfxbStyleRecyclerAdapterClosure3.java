/*
 * An image-load callback that sets a successfully loaded bitmap as the background of a style 3
 * holder's root layout. It keeps the adapter for its context and the holder whose root receives
 * the drawable.
 */
package com.evlavo.fund.main.adp;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evlavo.imageloader.LoadCallback;

class TzfxbStyleRecyclerAdapterClosure3 extends LoadCallback.LoadCallbackAdapter {
    final TzfxbStyleRecyclerAdapter adapter;
    final TzfxbStyleRecyclerAdapter.HomeTzfxbStyle3Holder holder;

    TzfxbStyleRecyclerAdapterClosure3(final TzfxbStyleRecyclerAdapter adapter, final TzfxbStyleRecyclerAdapter.HomeTzfxbStyle3Holder homeTzfxbStyle3Holder) {
        this.adapter = adapter;
        this.holder = homeTzfxbStyle3Holder;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // If the context is null, this returns without touching the view, because the
        // BitmapDrawable is built from that context's Resources.
        if (this.adapter.context == null) {
            return;
        }
        this.holder.style_3_root.setBackground(new BitmapDrawable(this.adapter.context.getResources(), bitmap));

    }
}
