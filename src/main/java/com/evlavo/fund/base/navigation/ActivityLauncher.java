/*
 * Static aliases onto BundleBuilder's builders and launchers; most names below only forward their
 * arguments. args, bundleOf and buildTitleArgs go to build, and toBundle and extractArgs go to
 * fromIntent. The start and launch names pass flags to launch, and the ForResult names pass a
 * request code to startForResult. The intent form of startFrag has its own logic: it writes the
 * fragment name and arguments into the caller's intent and starts it from whatever host was
 * passed. finishWithCancel and its aliases close the host's activity with RESULT_CANCELED.
 */
package com.evlavo.fund.base.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.args.BundleBuilder;

/**
 * Opens a fragment inside a shell activity and builds page arguments (title under IT_NAME, then
 * key/values), under the names its callers use; the work is BundleBuilder's.
 */
public class ActivityLauncher extends BundleBuilder {

    /**
     * args, bundleOf and buildTitleArgs give the same result, since all three forward to build
     * with the same arguments.
     */
    public static Bundle args(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle bundleOf(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle buildTitleArgs(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle toBundle(Intent data) {
        return fromIntent(data);
    }

    public static Bundle extractArgs(Intent data) {
        return fromIntent(data);
    }

    public static Intent buildIntent(android.content.Context ctx, Class<?> aty, String fragName, Bundle args) {
        return toIntent(ctx, aty, fragName, args);
    }

    public static void start(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void startFrag(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void launchAty(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void launchFromFragment(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void launchFromActivity(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void launchFromContext(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void startFromActivity(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void startFromFragment(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void startFragment(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    /**
     * Takes a request code where the plain forms take flags; launchForResult, startFragForResult
     * and startActivityForResult all forward to startForResult.
     */
    public static void launchForResult(Object host, Class<?> aty, String fragName, Bundle args, int requestCode) {
        startForResult(host, aty, fragName, args, requestCode);
    }

    public static void startFragForResult(Object host, Class<?> aty, String fragName, Bundle args, int requestCode) {
        startForResult(host, aty, fragName, args, requestCode);
    }

    /**
     * Forwards to launch with flags; startActivityForResult below is the form that waits for a
     * result.
     */
    public static void startActivity(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        launch(host, aty, fragName, args, flags);
    }

    public static void startActivityForResult(Object host, Class<?> aty, String fragName, Bundle args, int requestCode) {
        startForResult(host, aty, fragName, args, requestCode);
    }

    /** Opens fragName in the shell of the given intent (its extras kept), for a result when requestCode > 0. */
    public static void startFrag(Object host, Intent intent, String fragName, Bundle args, int flags, int requestCode) {
        // The caller's intent is changed in place, so its existing extras stay and a reused intent
        // keeps these keys.
        intent.putExtra(KEY_FRAG_NAME, fragName);
        // A null args leaves any KEY_FRAG_ARG extra already on the intent as it was.
        if (args != null) {
            intent.putExtra(KEY_FRAG_ARG, args);
        }
        // Zero adds no flags; nonzero flags are ORed onto those the intent already has.
        if (flags != 0) {
            intent.addFlags(flags);
        }
        // A Fragment host is tested first so the result comes back to that fragment's own
        // onActivityResult. A host that is neither a Fragment nor a Context starts nothing.
        if (host instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) host;
            // Only a positive request code asks for a result; for example, requestCode 0 or -1
            // goes to startActivity.
            if (requestCode > 0) {
                f.startActivityForResult(intent, requestCode);
            } else {
                f.startActivity(intent);
            }
        } else if (host instanceof Activity) {
            if (requestCode > 0) {
                ((Activity) host).startActivityForResult(intent, requestCode);
            } else {
                ((Activity) host).startActivity(intent);
            }
        } else if (host instanceof android.content.Context) {
            // Starting from a non-activity Context needs NEW_TASK, and this path ignores
            // requestCode, so no result comes back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((android.content.Context) host).startActivity(intent);
        }
    }

    /**
     * Another name for the intent form of startFrag.
     */
    public static void startFragmentByIntent(Object host, Intent intent, String fragName, Bundle args, int flags, int requestCode) {
        startFrag(host, intent, fragName, args, flags, requestCode);
    }

    /** Sets RESULT_CANCELED (with the data, a Bundle or an Intent) and closes the page. */
    public static void finishWithCancel(Object host, Object data) {
        // When activityOf gives null for the host, no result is set and nothing is finished.
        Activity aty = activityOf(host);
        if (aty != null) {
            // The result is set before finish so that it reaches the page that opened this one.
            aty.setResult(Activity.RESULT_CANCELED, resultIntent(data));
            aty.finish();
        }
    }

    /**
     * finishCancel and close both forward to finishWithCancel, so all three end the page with
     * RESULT_CANCELED.
     */
    public static void finishCancel(Object host, Object data) {
        finishWithCancel(host, data);
    }

    public static void close(Object host, Object data) {
        finishWithCancel(host, data);
    }
}
