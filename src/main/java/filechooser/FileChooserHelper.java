package filechooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;

/**
 * Picks a file for a page's file input: the web view's callback (old form: one Uri, new form:
 * Uri[]) waits here while the system's picker runs (request 10003) and gets the chosen file, or
 * null when the user backs out, so that the page can ask again.
 */
public class FileChooserHelper {
    public static final int REQUEST_SETTINGS = 10002;
    public static final int REQUEST_CHOOSE = 10003;
    public static final int REQUEST_CAPTURE = 10004;

    private static ValueCallback<Uri> uploadMessage;
    private static ValueCallback<Uri[]> filePathCallback;
    private static Uri captureUri;

    public static void setUploadMessage(ValueCallback<Uri> callback) {
        uploadMessage = callback;
    }

    public static void setFilePathCallback(ValueCallback<Uri[]> callback) {
        filePathCallback = callback;
    }

    /** Opens the system's picker for images, or for videos. */
    public static void openChooser(Fragment fragment, boolean video) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(video ? "video/*" : "image/*");
        try {
            fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CHOOSE);
        } catch (Exception e) {
            deliver(null);
        }
    }

    public static void onChooseResult(int resultCode, Intent data) {
        deliver(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
    }

    public static void onCaptureResult(int resultCode) {
        deliver(resultCode == Activity.RESULT_OK ? captureUri : null);
        captureUri = null;
    }

    /** Back from the permission settings: the page's waiting callback gets nothing. */
    public static void handleRequestResult(Fragment fragment) {
        deliver(null);
    }

    /** A refused permission ends the wait with nothing chosen. */
    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_CHOOSE) {
            return;
        }
        for (int result : grantResults) {
            if (result != 0) {
                deliver(null);
                return;
            }
        }
    }

    private static void deliver(Uri uri) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
            filePathCallback = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }
}
