/*
 * Shows a dialog built from dialog_gm_rank_auto. Its window is sized to the width and height that
 * SysUtils reports for the context, is anchored to the bottom, and closes when img_close is
 * tapped. Callers get an instance only through Builder, whose context goes to the Dialog
 * constructor together with the rankDialog style. onCreate then inflates the layout, finds the
 * close image and registers this dialog as its click listener.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.SysUtils;

/**
 * 排行榜对话框
 */

public class RankAutoDialog extends Dialog implements View.OnClickListener {

    private ImageView closeImage;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature can no longer be requested once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gm_rank_auto);

        findViews();
        // Runs after findViews, since setListeners dereferences closeImage, which stays null until
        // findViews assigns it.
        setListeners();

        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = SysUtils.getWidth(getContext());
        windowParams.height = SysUtils.getHeight(getContext());
        getWindow().setAttributes(windowParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private RankAutoDialog(Builder builder) {
        super(builder.context, R.style.rankDialog);
    }

    private void findViews() {
        closeImage = (ImageView) findViewById(R.id.img_close);
    }

    private void setListeners() {
        closeImage.setOnClickListener(this);
    }

    /**
     * A dialog builder
     */
    public static final class Builder {

        private final Context context;

        /**
         * Constructor using a context for this builder and the {@link RankAutoDialog} it creates.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Create a dialog with the arguments supplied to this builder.
         */
        public RankAutoDialog build() {
            return new RankAutoDialog(this);
        }
    }
}
