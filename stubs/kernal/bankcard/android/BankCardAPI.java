/*
 * Stand-in for the kernal bank-card OCR engine's kernel (kernal.bankcard.android, native code that is
 * not served): it keeps the region of interest it is given; initialising it answers the licence
 * error, since the engine's activation is not here (see com.kernal.bankcard.BankCardHelper).
 */
package kernal.bankcard.android;

public class BankCardAPI {
    private int[] roi;
    private boolean initialised;

    /** 0 when the kernel is ready; the licence error otherwise. */
    public int WTInitCardKernal(String licence, int mode) {
        initialised = false;
        return -10601;
    }

    public void WTSetROI(int[] roi, int width, int height) {
        this.roi = roi;
    }

    public void WTUnInitCardKernal() {
        initialised = false;
        roi = null;
    }
}
