package com.evlavo.fund.collect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import com.evlavo.annotation.aop.ExceptionTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 高斯模糊工具类
 */
public class ImageBlurHelper {

    /**
     * Builds a join point for the blur call and runs the blur through ExceptionTrace inside a
     * closure instead of calling it directly.
     */
    public static void blurImageView(ImageView view, final Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(blurJoinPoint, null, null, view, context);
            //交由切面执行实际的模糊处理
            ExceptionTrace.getInstance().traceExceptions(new ImageBlurClosure(
                    new Object[]{view, context, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * @param imageview 要处理的图片
     */
    static final void applyBlur(ImageView imageview, final Context context, JoinPoint joinPoint) {
        // Requires the drawable to be a BitmapDrawable; any other drawable type throws
        // ClassCastException. The radius 10 is within the 0–25 range ScriptIntrinsicBlur accepts.
        Bitmap blurout = blurBitmap(((BitmapDrawable) imageview.getDrawable()).getBitmap(), 10, context);
        imageview.setImageBitmap(blurout);
    }

    private static Bitmap blurBitmap(Bitmap bitmap, int radius, Context context) {
        //Let's create an empty bitmap with the same size of the bitmap we want to blur
        Bitmap bitmap2 = copyBitmap(bitmap);
        Bitmap outBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);

        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap2);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        //Set the radius of the blur
        blurScript.setRadius(radius);

        //Perform the Renderscript
        blurScript.setInput(allIn);
        // The blur writes into allOut and only reaches outBitmap after the copyTo below.
        blurScript.forEach(allOut);

        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);

        //After finishing everything, we destroy the Renderscript.
        rs.destroy();

        return outBitmap;
    }

    private static Bitmap copyBitmap(Bitmap bitmap) {
        // Allocates width*height ints, so very large bitmaps cost one full pixel array on top of
        // the two new bitmaps.
        int[] mPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(mPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        Bitmap copyBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        copyBitmap.setPixels(mPixels, 0, copyBitmap.getWidth(), 0, 0, copyBitmap.getWidth(), copyBitmap.getHeight());

        return copyBitmap;
    }

    //将异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause; the return
        // type exists only so callers can write "throw".
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart blurJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ImageBlur.java", ImageBlurHelper.class);
        // Signature metadata for the join point; these strings describe the method seen by the
        // aspect, not this class.
        blurJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "makeBlur", "com.evlavo.fund.util.ImageBlur",
                        "android.widget.ImageView:android.content.Context", "imageview:context",
                        "", "void"), 18);
    }

}
