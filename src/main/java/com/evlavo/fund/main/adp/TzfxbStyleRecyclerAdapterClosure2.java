/*
 * An image-load callback that sets a successfully loaded bitmap as the background of a style 2
 * holder's root layout. The adapter and holder are captured when the callback is created, and only
 * onSuccess is overridden.
 */
package com.evlavo.fund.main.adp;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evlavo.imageloader.LoadCallback;

class TzfxbStyleRecyclerAdapterClosure2 extends LoadCallback.LoadCallbackAdapter {
    final TzfxbStyleRecyclerAdapter adapter;
    final TzfxbStyleRecyclerAdapter.HomeTzfxbStyle2Holder holder;

    TzfxbStyleRecyclerAdapterClosure2(final TzfxbStyleRecyclerAdapter adapter, final TzfxbStyleRecyclerAdapter.HomeTzfxbStyle2Holder homeTzfxbStyle2Holder) {
        this.adapter = adapter;
        this.holder = homeTzfxbStyle2Holder;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        // Without the adapter's context there are no Resources to build the drawable from, so the
        // bitmap is discarded.
        if (this.adapter.context == null) {
            return;
        }
        this.holder.style_2_root.setBackground(new BitmapDrawable(this.adapter.context.getResources(),bitmap));
    }
}
