package navigation;

import android.app.Activity;
import android.os.Bundle;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;

/**
 * The card binding flow's steps between its pages (written from the pay-sign pages): the pay-sign guide opens
 * by its route; the other steps end the page the flow opened, signing and finishing with success, leaving
 * cancelled.
 */
public class BankBindNavigator {

    public static void openBindGuide(Activity activity, Bundle args) {
        if (activity != null) {
            RouterHelper.launchFrag(activity, "/user/FragBindPaySignToGuide", args == null ? new Bundle() : args);
            activity.finish();
        }
    }

    public static void openBindSign(Activity activity, Bundle data) {
        BundleBuilder.finishWithResult(activity, data);
    }

    public static void finishBind(Activity activity, Bundle data) {
        BundleBuilder.finishWithResult(activity, data);
    }

    public static void exitBind(Activity activity, Bundle data) {
        BundleBuilder.finishCancel(activity, data);
    }
}
