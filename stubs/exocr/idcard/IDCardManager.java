/*
 * Stand-in for the exocr ID-card OCR engine's manager (exocr.idcard, a native engine that is not served).
 * It keeps the settings it is given; with no camera and no engine here a scan never reads a card, so
 * recognize() answers the callback with a failed recognition at once.
 */
package exocr.idcard;

import android.app.Activity;
import android.graphics.Bitmap;

import exocr.exocrengine.EXIDCardResult;

public class IDCardManager {

    /** What the engine reports back to the page that asked for a scan. */
    public interface IDCallBack {
        void onRecSuccess(int status, EXIDCardResult result);

        void onRecCanceled(int status);

        void onRecFailed(int status, Bitmap bitmap);

        void onCameraDenied();
    }

    private static final IDCardManager INSTANCE = new IDCardManager();

    private String licence;
    private boolean showLogo;
    private boolean showPhoto;
    private boolean autoFlash;
    private int orientation;
    private int timeoutSeconds;

    public static IDCardManager getInstance() {
        return INSTANCE;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setShowLogo(boolean show) {
        this.showLogo = show;
    }

    public void setShowPhoto(boolean show) {
        this.showPhoto = show;
    }

    public void setAutoFlash(boolean on) {
        this.autoFlash = on;
    }

    public void setRecoOptions(int orientation, int timeoutSeconds) {
        this.orientation = orientation;
        this.timeoutSeconds = timeoutSeconds;
    }

    public void recognize(IDCallBack callBack, Activity activity, boolean front) {
        if (callBack != null) {
            callBack.onRecFailed(-1, null);
        }
    }
}
