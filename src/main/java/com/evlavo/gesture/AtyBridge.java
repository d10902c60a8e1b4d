/*
 * Acts as an invisible trampoline activity between callers and the real fingerprint and gesture
 * screens. A static launch method builds an intent to this activity carrying a request code from 1
 * to 6 and a caller key. onCreate reads them, rejects other codes, asks ActivityRouter for the
 * target intent and starts it for result. When the result arrives, or the router yields nothing,
 * the consumer registered in ResultConsumerRegistry under the caller key and request code is taken
 * out and given the result, and the bridge finishes.
 */
package com.evlavo.gesture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.gesture.navigation.ActivityRouter;

public class AtyBridge extends Activity {


    private static final String REQUEST_CODE_KEY = "KEY_CODE_REQUEST";
    private static final String BUNDLE_KEY = "KEY_BUNDLE";
    private static final String FROM_KEY = "KEY_FROM";
    private static final String LOG_TAG = "Bridge";

    private int requestCode;
    /**
     * Caller key, the launching context's hash as passed by FingerHelper; together with the
     * request code it locates the registered consumer.
     */
    private int keyFrom;
    private Bundle extraBundle;


    static void launchFingerLogin(Context context, int keyFrom) {
        Log.d(LOG_TAG, "launchFingerLogin invoked");
        Intent intent = createIntent(context, 2, keyFrom);
        // With single-top, a bridge already at the top of the task is not stacked a second time.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void launchFingerSetting(Context context, int keyFrom) {
        Log.d(LOG_TAG, "launchFingerSetting invoked");
        final Intent intent = createIntent(context, 3, keyFrom);
        context.startActivity(intent);
    }

    static void launchFingerManager(Context context, int keyFrom) {
        Log.d(LOG_TAG, "launchFingerManager invoked, keyFrom: " + keyFrom);
        context.startActivity(createIntent(context, 1, keyFrom));
    }

    static void launchGestureSetting(Context context, int keyFrom, boolean enableBack, boolean noDlg, boolean canGoBack) {
        Log.d(LOG_TAG, "launchGestureSetting invoked, keyFrom: " + keyFrom + ", enableBack: " + enableBack);
        final Intent intent = createIntent(context, 4, keyFrom);
        // The three flags travel in a nested bundle that navigate forwards to the target screen
        // under KEY_FRAG_ARG.
        Bundle bundle = new Bundle();
        bundle.putBoolean("enableBack", enableBack);
        bundle.putBoolean("noDlg", noDlg);
        bundle.putBoolean("canGoBack", canGoBack);
        intent.putExtra(BUNDLE_KEY, bundle);
        context.startActivity(intent);
    }

    static void launchAtyGestureLogin(Context context, int keyFrom) {
        Log.d(LOG_TAG, "launchAtyGestureLogin invoked, keyFrom: " + keyFrom);
        final Intent intent = createIntent(context, 5, keyFrom);
        intent.putExtra("KEY_FRAG_ARG", new Bundle());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    static void launchAtyGestureFingerLogin(Context context, int keyFrom) {
        Log.d(LOG_TAG, "launchAtyGestureFingerLogin invoked, keyFrom: " + keyFrom);
        final Intent intent = createIntent(context, 6, keyFrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context, int requestCode, int keyFrom) {
        final Intent intent = new Intent(context, AtyBridge.class);
        intent.putExtra(REQUEST_CODE_KEY, requestCode);
        intent.putExtra(FROM_KEY, keyFrom);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent background keeps the bridge itself from showing while it forwards to the
        // real screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Order matters: validation finishes the activity on a bad code, and navigate checks
        // isFinishing so it does nothing in that case.
        readExtras();
        validateRequestCode();
        navigate();
    }

    private void readExtras() {
        // Missing extras fall back to 0 and -1; 0 lies outside the accepted range 1 to 6, so a
        // bare launch just finishes.
        requestCode = getIntent().getIntExtra(REQUEST_CODE_KEY, 0);
        keyFrom = getIntent().getIntExtra(FROM_KEY, -1);
        extraBundle = getIntent().getBundleExtra(BUNDLE_KEY);
    }

    private void validateRequestCode() {
        if (requestCode < 1 || requestCode > 6) {
            Log.e(LOG_TAG, "request code is not valid");
            finish();
        }
    }

    private void navigate() {
        if (isFinishing()) {
            return;
        }

        Intent intent = ActivityRouter.createIntent(requestCode, this);

        // On a null intent the consumer gets a cancelled result and the bridge finishes.
        if (intent == null) {
            Log.e(LOG_TAG, "intent is null, cannot do navigation");
            FingerResultConsumer consumer = ResultConsumerRegistry.take(keyFrom, requestCode);
            if (consumer != null) {
                consumer.onFingerResult(RESULT_CANCELED, null);
            }
            finish();
            return;
        }

        // Only launchGestureSetting supplies this bundle; for the other codes the target intent
        // goes out without it.
        if (extraBundle != null) {
            intent.putExtra("KEY_FRAG_ARG", extraBundle);
        }

        Log.d(LOG_TAG, "do navigation. requestCode: " + requestCode);
        // The same request code comes back in onActivityResult, where it forms the registry key
        // together with keyFrom.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(LOG_TAG, "onActivityResult, requestCode: " + requestCode + ", resultCode: " + resultCode);

        // take removes the entry, so a consumer gets at most one result; if none is registered,
        // for example because it was already taken, the bridge just closes.
        FingerResultConsumer consumer = ResultConsumerRegistry.take(keyFrom, requestCode);

        if (consumer == null) {
            finish();
        } else {
            consumer.onFingerResult(resultCode, data);
            finish();
        }
    }
}
