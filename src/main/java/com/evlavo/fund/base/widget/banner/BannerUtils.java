/*
 * Sets a ViewPager's height so it keeps a bitmap's aspect ratio at the screen width less an
 * optional margin in dp, and returns the height set, or 0 when none was set.
 */
package com.evlavo.fund.base.widget.banner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

public class BannerUtils {
	
	/**
	 * 调整VIEWPAGER高度
	 */
	public static int adjustPagerHeight(Context context, Bitmap bitmap, ViewPager pager) {
		return adjustPagerHeight(context, bitmap, pager, 0);
	}

	public static int adjustPagerHeight(Context context, Bitmap bitmap, ViewPager pager, int marginDp) {
		if (context != null && bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			int screenWidth = SysUtils.getWidth(context) - DensityUtils.dp2px(marginDp);
			// Integer maths, e.g. a 1080 px screen, no margin and a 750x300 bitmap give 1080 * 300
			// / 750 = 432.
			int realHeight = screenWidth * h / w;
			if (pager != null) {
				try {
					// Any exception here, such as missing layout params, is printed and gives 0,
					// so callers treat the pager as not sized.
					pager.getLayoutParams().height = realHeight;
					pager.requestLayout();
					return realHeight;
				} catch (Exception e) {
					e.printStackTrace();
					return 0;
				}
			}
		}
		// Also reached when context, bitmap or pager is null.
		return 0;

	}
	

	/** Sizes the pager to the bitmap's aspect ratio at the screen's width. */
	public static int resizeByBitmap(Context context, Bitmap bitmap, ViewPager pager) {
		return adjustPagerHeight(context, bitmap, pager);
	}
}
