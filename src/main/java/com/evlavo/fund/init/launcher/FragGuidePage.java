/*
 * Shows one guide image, decoded from the drawable id passed under IT_URL and cropped to the
 * bottom centre by a CropImageView. The page flagged with IT_TYPE also saves a first-start
 * preference.
 */
package com.evlavo.fund.init.launcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.evlavo.component.widgets.CropImageView;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.init.R;
import com.evlavo.lib.compont.GlobalApp;

public class FragGuidePage extends AbsHbFrag {

	private CropImageView pageImage;

    private int imageResId;

    @Override
    protected int getLayoutId() {
        return R.layout.com_pager_guider;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        pageImage = (CropImageView) view.findViewById(R.id.iv_start_guide);
        pageImage.setCropType(CropImageView.CropType.CENTER_BOTTOM);

    }

    @Override
	protected void initData(Bundle data) {
        imageResId = data.getInt("IT_URL");
        // 0 means no resource id was supplied, so nothing is decoded.
        if (imageResId != 0) {
            initJoinPoints();
        }
		boolean isLast = data.getBoolean("IT_TYPE");
		if (isLast) {
			// apply commits to memory at once and writes to disk asynchronously.
			GlobalApp.getApp().getsF().edit().putBoolean("fistStartApp", true).apply();
		}
		
	}

   private void initJoinPoints() {
       BitmapFactory.Options options2 = new BitmapFactory.Options();
       // A sample size of 2 halves each dimension, so the bitmap holds about a quarter of the
       // pixels.
       options2.inSampleSize = 2;
       // Needs pageImage to have been set by initViews.
       Bitmap icon = BitmapFactory.decodeResource(getResources(), imageResId, options2);
       pageImage.setImageBitmap(icon);
	}

	@Override
    public void onDestroyView() {
        if (pageImage != null) {
            // Drops the bitmap from the view when the view goes away.
            pageImage.setImageBitmap(null);
        }
        super.onDestroyView();
    }
}
