package html5.entity;

import androidx.annotation.Keep;

/** The "params" of a page's open-app action: what to open on Android. */
@Keep
public class OpenAppBean {
    private OpenAndroidInfo android;

    public OpenAndroidInfo getAndroid() {
        return android;
    }

    /** The address (scheme URL) to open and the text to copy for the other app. */
    @Keep
    public static class OpenAndroidInfo {
        private String openUrl;
        private String copy;

        public String getOpenUrl() {
            return openUrl;
        }

        public String getCopy() {
            return copy;
        }
    }
}
