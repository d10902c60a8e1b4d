/*
 * Mixed static helpers: a stored screen size, dp and px conversion by display density, cache
 * directories, bitmap graying, thumbnail and sampling arithmetic, text filters and length checks,
 * dotted IP validation, eight-digit date parsing and UTF-8 asset loading. The only shared state is
 * the screen width and height, which stay 0 until setScreenSize is called. Most other methods
 * reach resources through CmsKHOper.getContext().
 */
package com.elrotro.kh.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Environment;

import com.elrotro.kh.oper.CmsKHOper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	// 表示不限制的取值
	private static final int UNCONSTRAINED = -1;
	
	private static int mScreenWidth = 0;
	private static int mScreenHeight = 0;

	public static void setScreenSize(int width, int height){
		mScreenWidth = width;
		mScreenHeight = height;
	}
	
	public static int getScreenWidth() {
		return mScreenWidth;
	}
	
	public static int getScreenHeight() {
		return mScreenHeight;
	}
	
	/**
	 * 根据手机的分辨率dp转成px
	 */
	public static int dip2px(float dpValue) {
		float scale = CmsKHOper.getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest for positive input: 10 dp at density 1.5
		// gives 15.5, returned as 15.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率px转成dp
	 */
	public static int px2dip(float pxValue) {
		float scale = CmsKHOper.getContext().getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
	
	public static boolean isSDCardEnable() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static String getCacheDir(String dirName) {
		String dir = null;
		if(isSDCardEnable()) {
			// Returns null when external storage is not mounted; otherwise a path under the app
			// cache directory ending in a separator.
			dir = CmsKHOper.getContext().getCacheDir().getPath() + File.separator + dirName + File.separator;
			File dirFile = new File(dir);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
		}
		return dir;
	}
	
	public static boolean checkUrl(String url) {
		// Any letters-only scheme followed by "://" and no whitespace passes; a null url throws.
		String regex = "^[a-zA-Z]+://[^\\s]*$";
		return url.matches(regex);
	}
	
    public static Bitmap getGrayImage(Bitmap bitmap){
    	try {
    		Bitmap grayBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    		Canvas canvas = new Canvas(grayBitmap);
    		Paint paint = new Paint();
    		ColorMatrix cm = new ColorMatrix();
    		// Saturation 0 draws a grayscale copy into a new ARGB_8888 bitmap. The input bitmap is
    		// recycled, so callers must not use it afterwards; any exception gives null.
    		cm.setSaturation(0);
    		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
    		paint.setColorFilter(filter);
    		canvas.drawBitmap(bitmap, 0, 0, paint);
    		bitmap.recycle();
    		return grayBitmap;
		} catch (Exception e) {
		}
    	return null;
    }
    
    /**
     * 遍历计算 缩放大小
     * 
     * @param options
     * @param minSideLength
     * @param maxNumOfPixels
     * @return
     */
    public static int computeSampleSize(BitmapFactory.Options options,
    		int minSideLength, int maxNumOfPixels) {
    	int initialSize = computeInitialSampleSize(options, minSideLength,
    			maxNumOfPixels);

    	int roundedSize;
    	// Up to 8 rounds up to a power of two, above that to a multiple of 8: 3 gives 4, 5 gives
    	// 8, 13 gives 16.
    	if (initialSize <= 8) {
    		roundedSize = 1;
    		while (roundedSize < initialSize) {
    			roundedSize <<= 1;
    		}
    	} else {
    		roundedSize = (initialSize + 7) / 8 * 8;
    	}
    	return roundedSize;
    }

    /**
     * 初次计算压缩率
     * 
     * @param options
     * @param minSideLength
     * @param maxNumOfPixels
     * @return
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options,
    		int minSideLength, int maxNumOfPixels) {
    	double w = options.outWidth;
    	double h = options.outHeight;
    	// lowerBound keeps the decoded pixel count under maxNumOfPixels; upperBound keeps both
    	// sides at least minSideLength. For 4000x3000 with a million pixels and side 500: lower =
    	// ceil(sqrt(12)) = 4, upper = min(8, 6) = 6, and 6 is returned.
    	int lowerBound = (maxNumOfPixels == UNCONSTRAINED) ? 1 : (int) Math
    			.ceil(Math.sqrt(w * h / maxNumOfPixels));
    	int upperBound = (minSideLength == UNCONSTRAINED) ? 128 : (int) Math
    			.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

    	// When the two limits conflict, the pixel limit wins.
    	if (upperBound < lowerBound) {
    		return lowerBound;
    	}

    	if ((maxNumOfPixels == UNCONSTRAINED) && (minSideLength == UNCONSTRAINED)) {
    		return 1;
    	} else if (minSideLength == UNCONSTRAINED) {
    		return lowerBound;
    	} else {
    		return upperBound;
    	}
    } 
    
    public static final byte[] getThumbnailImg(byte b[]) {
		try {
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			if (bitmap == null) {
				return null;
			}
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// Recompresses as JPEG at quality 50 without changing dimensions; undecodable bytes
			// give null.
			bitmap.compress(CompressFormat.JPEG, 50, outputStream);
			byte result[] = outputStream.toByteArray();
			outputStream.close();
			bitmap.recycle();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static final boolean isValidIP(String s) {
		String regex = "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b";
		Matcher matcher = Pattern.compile(regex).matcher(s);
		return (matcher.matches());
	}
	
	public static Calendar cutSub(String val) throws Exception{
		Calendar cal = Calendar.getInstance();
		// Reads the first eight characters as year, month, day. The month is reduced by one for
		// Calendar's zero-based months. The time of day stays at now, and null or empty returns
		// the current moment.
		if(val!=null && !"".equals(val)){
			cal.set(Calendar.YEAR,Integer.parseInt(val.substring(0,4)));
			cal.set(Calendar.MONTH,Integer.parseInt(val.substring(4,6))-1);
			cal.set(Calendar.DAY_OF_MONTH,Integer.parseInt(val.substring(6,8)));
		}
		return cal;
	}
	
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
		}
	
	public static String SplitString(String str,int maxLength){
		
		String strRet = "";
		
		if(str == null)
			return strRet;
			
		int counterOfDoubleByte = 0;
		char[] ac = str.toCharArray();
			
		for(int i=0; i < ac.length; i++){
			// The count only grows, so once it exceeds maxLength no later character is added and
			// the result is a prefix of str.
			counterOfDoubleByte += String.valueOf(ac[i]).getBytes().length;
			if(counterOfDoubleByte <= maxLength)
				strRet += ac[i];
		}
		return strRet;
	}
	
	public static boolean checkStringLength(String text, int min, int max) {
		int length = getStrRealLength(text);
		// Both bounds are inclusive.
		if (length < min || length > max) {
			return false;
		}
		return true;
	}

	public static int getStrRealLength(String text) {
		int length = 0;
		for (int i = 0; i < text.length(); i++) {
			String ch = text.substring(i, i + 1);
			// Characters in U+4E00 to U+9FA5 count as 2, others as their byte length in the
			// default charset.
			if (vd(ch)) {
				length += 2;
			} else {
				length += ch.getBytes().length;
			}
		}
		return length;
	}

	public static boolean vd(String ch) {
		return ch.matches("[\\u4E00-\\u9FA5]");
	}

	public static String fliterString(String text) {
		if (text != null && text.length() > 0) {
			// Keeps word characters, - . @ # * ( ) < > + = and the same CJK range; null or empty
			// input returns "", as in the filters below.
			return  text.replaceAll("[^\\w\\-\\.@#\\*()<>\\+=\u4e00-\u9fa5]", "").replaceAll("|", "").replaceAll("\\\\", "");
		}
		return "";
	}
	
	public static String fliterTelphone(String text) {
		if (text != null && text.length() > 0) {
			return  text.replaceAll("[^0-9\\-\\+]", "");
		}
		return "";
	}
	
	public static String fliterEmail(String text) {
		if (text != null && text.length() > 0) {
			return  text.replaceAll("[^0-9A-Za-z\\-\\@\\.]", "");
		}
		return "";
	}
	
	public static String fliterNum(String text) {
		if (text != null && text.length() > 0) {
			return text.replaceAll("[^0-9]", "");
		}
		return "";
	}
	
	public static String loadDataFromAsset(String path) {
		try {
			 // Any failure to open, read or decode returns null.
			 InputStream is = CmsKHOper.getContext().getAssets().open(path);
			 byte[] bytes = IOUtils.toByteArray(is);
			 IOUtils.closeQuietly(is);
			 return new String(bytes, "UTF-8");
		} catch(Exception ex){
			return null;
		}
	}
}
