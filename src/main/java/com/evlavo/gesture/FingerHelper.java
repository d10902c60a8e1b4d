/*
 * Starts fingerprint and gesture login, setup and management flows, and hands out shared
 * collaborators. Each start method registers the caller's consumer in ResultConsumerRegistry under
 * the context's hash code and a fixed request code. It then launches AtyBridge with that hash so
 * the bridge can find the consumer when the result comes back. Collaborators are either set all at
 * once with init or created lazily on first use from an Initializer; if neither was supplied, the
 * getters and killApp throw IllegalStateException.
 */
package com.evlavo.gesture;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.evlavo.gesture.analysis.GestureAnalysis;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.gesture.consumer.FingerSkipConsumer;
import com.evlavo.gesture.consumer.FingerSwitchConsumer;
import com.evlavo.gesture.consumer.LockResetConsumer;
import com.evlavo.gesture.providers.AppKiller;
import com.evlavo.gesture.providers.RepositoryGesture;
import com.evlavo.gesture.providers.UserInfoApiProvider;
import com.evlavo.gesture.ui.finger.FingerUiState;

public class FingerHelper {

    /**
     * Factory the lazy getters fall back on when init did not set the matching object.
     */
    public interface Initializer {
        UserInfoApiProvider createUserInfoApiProvider();
        GestureAnalysis createGestureAnalysis();
        RepositoryGesture createRepositoryGesture();
        AppKiller createAppKiller();
    }

    private static UserInfoApiProvider userInfoApiProvider;

    private static GestureAnalysis gestureAnalysis;

    private static RepositoryGesture repositoryGesture;

    private static AppKiller appKiller;

    private static Initializer initializer;

    /**
     * Overwrites all four collaborators, null included; a null one is later rebuilt from the
     * initializer if one is set.
     */
    public static void init(UserInfoApiProvider userInfoApiProvider, GestureAnalysis gestureAnalysis, RepositoryGesture repositoryGesture, AppKiller appKiller) {
        FingerHelper.userInfoApiProvider = userInfoApiProvider;
        FingerHelper.gestureAnalysis = gestureAnalysis;
        FingerHelper.repositoryGesture = repositoryGesture;
        FingerHelper.appKiller = appKiller;
    }

    public static void setInitializer(FingerHelper.Initializer initializer) {
        // Only the first initializer is kept; later calls are ignored.
        if( FingerHelper.initializer != null ) {
            return;
        }
        FingerHelper.initializer = initializer;
    }

    public static void startLogin(Context context, FingerResultConsumer consumer) {
        boolean isOpenFingerSwitch = FingerUiState.isFingerSwitch();
        boolean isOpenGestureSwitch = FingerUiState.isPatternSwitch(false);
        // Wrapping here means the chosen start method's own wrapConsumer already sees a
        // LockResetConsumer and does not add a second layer.
        consumer = wrapConsumer(consumer);

        // Both switches on selects code 6, gesture only selects 5, finger only selects 2; with
        // both off nothing is registered or launched and the consumer is never called.
        if(!isOpenGestureSwitch && !isOpenFingerSwitch){
            // neither switch is on: nothing to launch
        }else if(isOpenGestureSwitch && isOpenFingerSwitch){
            FingerHelper.startAtyGestureFingerLogin(context, consumer);
        }else if(isOpenGestureSwitch){
            FingerHelper.startAtyGestureLogin(context, consumer);
        }else{
            FingerHelper.startFingerLogin(context, consumer);
        }
    }

    public static void startVerify(Context context, FingerResultConsumer consumer) {
        boolean canSetFinger = false;
        // Fingerprint setup is offered only when the device has hardware with enrolled
        // fingerprints and the skip flag is off; otherwise gesture setup runs with all three flags
        // false.
        if( isFingerprintAvailable(context) && (!FingerUiState.isFingerSkip()) ) {
            canSetFinger = true;
        }

        if( canSetFinger ) {
            FingerHelper.startFingerSetting(context, consumer);            
        }
        else {
            FingerHelper.startGestureSetting(context, false, false, false, consumer);
        }

    }

    public static void startGestureVerify(Context context, FingerResultConsumer consumer) {
        // Opens the same gesture setting screen as the fallback in startVerify, but with
        // enableBack, noDlg and canGoBack all true.
        FingerHelper.startGestureSetting(context, true, true, true, consumer);
    }


    public static void startAtyGestureLogin(Context context, FingerResultConsumer consumer) {
        // The key is context hash plus request code, so registering again from the same context
        // with the same code replaces the earlier consumer.
        ResultConsumerRegistry.register(context.hashCode(), 5, wrapConsumer(consumer));
        AtyBridge.launchAtyGestureLogin(context, context.hashCode());
    }

    public static void startGestureSetting(Context mContx, boolean enableBack, boolean noDlg, boolean canGoBack, FingerResultConsumer consumer) {
        ResultConsumerRegistry.register(mContx.hashCode(), 4, consumer);
        AtyBridge.launchGestureSetting(mContx, mContx.hashCode(), enableBack, noDlg, canGoBack);
    }

    public static void startFingerSetting(Context context, FingerResultConsumer consumer) {
        ResultConsumerRegistry.register(context.hashCode(), 3, new FingerSwitchConsumer(consumer));
        AtyBridge.launchFingerSetting(context, context.hashCode());
    }

    public static void startFingerLogin(Context context, FingerResultConsumer consumer) {
        ResultConsumerRegistry.register(context.hashCode(), 2, wrapConsumer(consumer));
        AtyBridge.launchFingerLogin(context, context.hashCode());
    }

    public static void startFingerManager(Context context, FingerResultConsumer consumer) {
        // Management results pass through FingerSkipConsumer, and setting results through
        // FingerSwitchConsumer, instead of the LockResetConsumer used by the login paths.
        ResultConsumerRegistry.register(context.hashCode(), 1, new FingerSkipConsumer(consumer));
        AtyBridge.launchFingerManager(context, context.hashCode());
    }

    public static void startAtyGestureFingerLogin(Context context, FingerResultConsumer consumer) {
        ResultConsumerRegistry.register(context.hashCode(), 6, wrapConsumer(consumer));
        AtyBridge.launchAtyGestureFingerLogin(context, context.hashCode());
    }


    public static boolean isFingerprintAvailable(Context context) {
        // FingerprintManager exists only from API 23, so older devices report false.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        boolean isAvailable = false;
        try {
            FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            // A null service makes this line throw, and the Exception catch turns that into false.
            isAvailable = manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            isAvailable = false;
        } catch( Exception ignored) {}
        return isAvailable;
    }

    public static void killApp() {
        // On first use without init, the killer is created by the initializer and cached in the
        // static field for later calls.
        if( appKiller == null ) {
            if( initializer == null ) {
                throw new IllegalStateException("FingerHelper not init! initializer is null");
            }

            appKiller = initializer.createAppKiller();
        }

        appKiller.kill();
    }

    public static GestureAnalysis getGestureAnalysis() {
        if( gestureAnalysis == null ) {
            if( initializer == null )
                throw new IllegalStateException("FingerHelper not init! initializer is null");

            gestureAnalysis = initializer.createGestureAnalysis();
        }

        return gestureAnalysis;
    }

    public static RepositoryGesture getRepositoryGesture() {
        if( repositoryGesture == null ) {
            if( initializer == null )
                throw new IllegalStateException("FingerHelper not init! initializer is null");

            repositoryGesture = initializer.createRepositoryGesture();
        }

        return repositoryGesture;
    }

    public static UserInfoApiProvider getUserInfoApiProvider() {
        if( userInfoApiProvider == null ) {
            if( initializer == null )
                throw new IllegalStateException("FingerHelper not init! initializer is null");

            userInfoApiProvider = initializer.createUserInfoApiProvider();
        }

        return userInfoApiProvider;
    }

    private static FingerResultConsumer wrapConsumer(FingerResultConsumer consumer) {
        // Consumers that are already wrapped pass through unchanged, so startLogin's wrap plus the
        // start method's wrap still yields a single layer.
        if( consumer instanceof LockResetConsumer) {
            return consumer;
        }
        else {
            return new LockResetConsumer(consumer);
        }
    }
}
