/*
 * Shows one guide page. It decodes the drawable whose id comes in the IT_URL argument, crops it to
 * keep the bottom center, and on the page flagged with IT_TYPE sets the fistStartApp preference to
 * true.
 */
package com.evlavo.fund.launcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.widgets.CropImageView;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.GlobalApp;

import evlavo.android.palmfund.R;

public class FragGuidePage extends AbsFrag {

    private CropImageView imageView;
    private int imageResId;

    @Override
    protected int getLayoutId() {
        return R.layout.com_pager_guider;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        imageView = (CropImageView) view.findViewById(R.id.iv_start_guide);
        imageView.setCropType(CropImageView.CropType.CENTER_BOTTOM);
    }

    @Override
    protected void initData(Bundle args) {
        imageResId = args.getInt("IT_URL");
        // An id of 0 means no image was given, so nothing is decoded.
        if (imageResId != 0) {
            loadBitmap();
        }
        if (args.getBoolean("IT_TYPE")) {
            GlobalApp.getApp().getPrefs().edit().putBoolean("fistStartApp", true).apply();
        }
    }

    private void loadBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes at half width and half height, a quarter of the pixels, which
        // keeps the full-screen art small in memory.
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResId, options);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onDestroyView() {
        if (imageView != null) {
            // Drops the bitmap from the view when the view goes away.
            imageView.setImageBitmap(null);
        }
        super.onDestroyView();
    }

}
