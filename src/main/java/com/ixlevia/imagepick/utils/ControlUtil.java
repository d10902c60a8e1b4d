/*
 * Static helpers for image work and input throttling. isFastClick keeps one shared timestamp to
 * reject taps that come within a second of the last accepted one. getLoacalBitmap decodes a file
 * twice: first for its bounds, then as a downsampled RGB_565 bitmap. resizeBitmap shrinks to a
 * target width and crops any extra height, and Bitmap2Bytes encodes a bitmap as JPEG.
 */
package com.ixlevia.imagepick.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ControlUtil {
	
	/**
	 * Time of the last accepted click, shared by all callers; it starts at zero, so the first call
	 * is always accepted.
	 */
	private static long lastClickTime;
	
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A rejected tap leaves the timestamp unchanged, so repeated taps can't extend the window;
		// a zero or negative gap is accepted.
		if ( 0 < timeD && timeD < 1000 ) {    
			return true;  
		}    
		lastClickTime = time;
	    return false;
	}	
	
	public static Bitmap getLoacalBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Bounds-only pass: nothing is decoded, only outWidth and outHeight are filled in.
        Bitmap b = BitmapFactory.decodeFile(path, opts);
        
        int l = opts.outHeight;
        int h = opts.outWidth;
        opts.inSampleSize = 1;
        opts.inPreferredConfig = Bitmap.Config.RGB_565; 
        int perBitmapSize = l * h * 2 ;
        int memory = 3; //3MB
		// Estimated size at 2 bytes per pixel, counted in 3,000,000-byte units; e.g. 3000x2000
		// gives 12,000,000 bytes, screenrate 4, sample size 6.
		int screenrate = perBitmapSize / (memory * 1000 * 1000);
        // Even small images are sampled by at least 2.
        opts.inSampleSize = 2;
        if (screenrate >= 1) {
        	opts.inSampleSize = 4;
        }
        if (screenrate >= 4) {
        	opts.inSampleSize = 6;
        } 
        opts.inJustDecodeBounds = false;
        b = BitmapFactory.decodeFile(path, opts);
        return b;
    }
	
	public static Bitmap resizeBitmap(Bitmap bm, int newWidth, int newHeight) {
		int width = bm.getWidth();
        int height = bm.getHeight();
        // The bitmap is returned unchanged only when it is strictly smaller in both dimensions.
        if (width < newWidth && height < newHeight) {
        	return bm;
        }
        int nw = newWidth;
        int nh = height;
        if (width > newWidth) {
        	// Scales to exactly newWidth and keeps the aspect ratio; e.g. 2000x1500 at width 1000
        	// gives a=2 and nh=750.
        	double a = width * 1.0 / nw;
            nh = (int) Math.floor(height / a);
            bm = Bitmap.createScaledBitmap(bm, nw, nh, false);
        } else {
        	nw = width;
        }        
        if (nh > newHeight) {
        	// Remaining excess height is cropped from the top edge, not scaled.
        	bm = Bitmap.createBitmap(bm, 0, 0, nw, newHeight);
        }
        return bm;
	}
	/**
	 * 将Bitmap转换成Byte型数据
	 */
	public static  byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 JPEG, so any alpha channel is dropped.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}
}
