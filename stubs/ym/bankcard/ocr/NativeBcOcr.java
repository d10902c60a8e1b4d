/*
 * Stand-in for the bank-card OCR SDK's native engine (ym.bankcard.ocr, JNI, not served): no engine runs here, so
 * no frame is recognised (0 fields), no card number or BIN is read and no licence text is given.
 */
package ym.bankcard.ocr;

import android.os.Handler;

public class NativeBcOcr {

    public NativeBcOcr(Handler handler) {
    }

    public void closeOCR(long[] engine) {
    }

    public void freeImage(long engine, long[] image) {
    }

    public void SaveImageJpg(long image, byte[] path) {
    }

    public int RecYuvImg(byte[] data, int width, int height, int[] lockRect, int[] screenRect, byte[] result) {
        return 0;
    }

    public void GetCardNum(byte[] out, int size) {
    }

    public long GetTrnImageThread() {
        return 0;
    }

    public int GetCardNumRectThread(int[] rect) {
        return 0;
    }

    public int GetCharInfoThread(int[] info, int size) {
        return 0;
    }

    public int GetCardBinInfo(long engine, byte[] info, int size) {
        return 0;
    }

    public void LicenseStr(byte[] out) {
    }
}
