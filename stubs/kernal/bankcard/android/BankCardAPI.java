/*
 * Stand-in for the kernal bank-card OCR engine's kernel (kernal.bankcard.android, native code that is not
 * served). It keeps the region of interest it is given and, for a preview frame, finds which of that region's
 * four sides show a card edge (a step in brightness across the side); it reads no card number (its answer is
 * NO_NUMBER), and initialising it answers the licence error, since the engine's activation is not here. The
 * licence check itself is the tree's (com.kernal.bankcard.BankCardRecognizer and its lisence package).
 */
package kernal.bankcard.android;

public class BankCardAPI {
    /** The kernel's answer when it reads no number. */
    public static final int NO_NUMBER = -1;
    private static final int EDGE_STEP = 40, BAND = 4;

    /** The native kernel is one per process: the region is the kernel's, whichever object set it. */
    private static int[] roi;
    private int filterInvalid, expiryDateFlag;

    /** 0 when the kernel is ready; the licence error otherwise. */
    public int WTInitCardKernal(String licence, int mode) {
        return -10601;
    }

    public void WTSetROI(int[] roi, int width, int height) {
        BankCardAPI.roi = roi;
    }

    public void WTUnInitCardKernal() {
        roi = null;
    }

    public void SetFilterInvalidCard(int isFilterInvalid) {
        filterInvalid = isFilterInvalid;
    }

    public void SetExpiryDateFlag(int isExpiryDateFilter) {
        expiryDateFlag = isExpiryDateFilter;
    }

    /**
     * Reads an NV21 frame: edges[0..3] (left, top, right, bottom) are 1 where that side of the region shows a
     * card edge. No number is read: cardNum and key stay empty.
     */
    public int RecognizeNV21(byte[] data, int width, int height, int[] edges, char[] cardNum, int maxLength,
                             int[] isFilterInvalidCard, int[] isReturnCardImage, char[] key, int memoryMode) {
        int[] r = roi != null ? roi : new int[]{width / 10, height / 10, width - width / 10, height - height / 10};
        edges[0] = step(data, width, height, r[0], r[1], r[0], r[3], -1, 0);
        edges[1] = step(data, width, height, r[0], r[1], r[2], r[1], 0, -1);
        edges[2] = step(data, width, height, r[2], r[1], r[2], r[3], 1, 0);
        edges[3] = step(data, width, height, r[0], r[3], r[2], r[3], 0, 1);
        isFilterInvalidCard[0] = 0;
        return NO_NUMBER;
    }

    /** 1 when the mean brightness just outside the side (towards dx, dy) differs from just inside by a step. */
    private static int step(byte[] y, int w, int h, int x0, int y0, int x1, int y1, int dx, int dy) {
        long inside = 0, outside = 0;
        int n = 0;
        for (int x = x0; x <= x1; x++) {
            for (int yy = y0; yy <= y1; yy++) {
                int xi = x - dx * BAND, yi = yy - dy * BAND, xo = x + dx * BAND, yo = yy + dy * BAND;
                if (xi < 0 || yi < 0 || xo < 0 || yo < 0 || xi >= w || xo >= w || yi >= h || yo >= h) {
                    continue;
                }
                inside += y[yi * w + xi] & 0xff;
                outside += y[yo * w + xo] & 0xff;
                n++;
            }
        }
        return n > 0 && Math.abs(inside - outside) / n >= EDGE_STEP ? 1 : 0;
    }

    public int LoadImageFromBuff(byte[] buffer, int width, int height, int type) {
        return 0;
    }

    public int RecognizeBankCard(int[] region) {
        return NO_NUMBER;
    }

    public int GetBankCardNum(char[] cardNum, int maxLength) {
        return NO_NUMBER;
    }

    /** The bank of a card number ($name$code$type$...$); none is known without the engine's tables. */
    public String GetBankInfo(String cardNumber) {
        return "";
    }
}
