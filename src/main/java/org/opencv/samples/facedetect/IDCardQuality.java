/*
 * Wraps a native ID-card quality library behind static methods that share one native handle kept
 * in cSelf. init creates the handle from the app's files directory, the two quality methods pass
 * it with their arguments to native code, and free releases it. Callers must run init before any
 * quality check and free afterwards.
 */
package org.opencv.samples.facedetect;

import android.content.Context;

public class IDCardQuality {
    /**
     * Zero means no handle yet; -1 is a sentinel; any other value is passed to native calls as the
     * handle.
     */
    private static long cSelf = 0;
    public static final int OVER_DATE = -999;

    public static int authority(String path, Context context) {
        return nativeAuthority(path, context);
    }

    public static void init(Context context) {
        // A repeated init does nothing until free resets the handle; a -1 value also stays, so
        // init never retries it.
        if (cSelf != 0) {
            return;
        }
        cSelf = nativeIDCardInit("" + context.getFilesDir()
        );
    }

    public static int nativeIDCardQuality(
            String path, byte[] buf, int cropX, int cropY, int cropW,
            int cropH, int resizeW, int resizeH, int isFx, int flag, int isColorCorrect, int[] result
    ) {
        if (cSelf == -1) {         //证书过期状态
            return OVER_DATE;
        }
        if (cSelf != 0) {
            return nativeIDCardQuality(
                    cSelf, path, buf, cropX, cropY, cropW, cropH,
                    resizeW, resizeH, isFx, flag, isColorCorrect, result
            );
        }

        // Returned when init never ran or free already cleared the handle, which is distinct from
        // OVER_DATE.
        return -1;

    }

    public static int nativeIDCardQualityF(String path, String savePath, int flag, int[] result) {
        if (cSelf == -1) {         //证书过期状态
            return OVER_DATE;
        }
        if (cSelf != 0) {
            return nativeIDCardQualityF(cSelf, path, savePath, flag, result);
        }

        return -1;

    }


    public static void free() {
        // The -1 sentinel is never passed to native free and is left in place.
        if (cSelf != 0 && cSelf != -1) {
            nativeIDCardFree(cSelf);
            cSelf = 0;
        }
    }

    private static native long nativeIDCardInit(String modelPath);

    private static native int nativeIDCardQuality(
            long cSelf, String path, byte[] buf, int cropX, int cropY, int cropW,
            int cropH, int resScaleW, int resScaleH, int isFx, int flag, int isColorCorrect, int[] result
    );

    private static native int nativeIDCardQualityF(long cSelf, String path, String savePath, int flag, int[] result);

    private static native void nativeIDCardFree(long cSelf);

    private static native int nativeAuthority(String modelPath, Context context);

    static {
        // Runs on first use of the class, so the library is loaded before any native method is
        // called.
        System.loadLibrary("wms_idcard_quality");
    }
}
