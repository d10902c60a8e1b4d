/*
 * Reads a code from a picture file. run loads the file as a bitmap, and decode turns its pixels
 * into a luminance image for ZXing's multi-format reader. The callback then gets onSuccess with
 * the Result, or onFailure. A null path, a file that BitmapFactory cannot load (it gives null),
 * and a picture without a code all end in onFailure.
 */
package com.evlavo.scanner.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/** Reads the code in a picture file (one the user chose from the album) and tells the callback. */
public class DecodeTask implements Runnable {

    private final String path;
    private final DecodeCallback callback;

    public DecodeTask(String path, DecodeCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        Result result = path == null ? null : decode(BitmapFactory.decodeFile(path));
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFailure();
        }
    }

    /** The code in the bitmap, or null when it holds none. */
    public static Result decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds every pixel of the picture at once: a 1000 by 1000 picture needs a million ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader search longer for a code, and CHARACTER_SET makes it read
        // text bytes as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
