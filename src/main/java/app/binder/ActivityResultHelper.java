package app.binder;

import android.app.Activity;
import android.content.Intent;

import com.evlavo.activity.guard.core.ActivityGuard;

/**
 * Binds an activity's results to its guard: a result that reaches a screen the guard has closed
 * (recreated from saved state) is taken here and dropped, so the closed screen does not act on it.
 */
public class ActivityResultHelper {

    /** @return true when the result was taken here and the activity must not handle it */
    public static boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return ActivityGuard.getInstance().isClosed(activity);
    }

    /** Unbinds the activity as it is destroyed: nothing of it is kept after this. */
    public static void release(Activity activity) {
        ActivityGuard.getInstance().handleDestroy(activity);
    }
}
