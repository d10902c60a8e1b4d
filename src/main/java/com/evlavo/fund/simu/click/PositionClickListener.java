package com.evlavo.fund.simu.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback{

        void onItemClick(int position,View v);

    }
    final ItemClickCallback callback;

    final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override public void onClick(View v) {
        callback.onItemClick(position, v);
    }

}
