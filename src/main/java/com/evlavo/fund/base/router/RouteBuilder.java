/*
 * Builds an ARouter Postcard through a chain of put and with calls, then starts its destination
 * Activity from a Fragment with startActivityForResult, so the result returns to that Fragment.
 * build(path) replaces the postcard held by the single shared instance and the setters change it.
 * navigate hands it to navigateWith, which resolves the route and runs the interceptors unless the
 * postcard is a green channel. startActivity then builds and fires the Intent. Because getInstance
 * returns one shared object, build must come first in a chain, and each chain must reach navigate
 * before the next build replaces the postcard.
 */
package com.evlavo.fund.base.router;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <pre>
 * 路由构建器：支持从 Fragment 发起带请求码的路由跳转。
 *
 */
public class RouteBuilder {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile RouteBuilder instance = null;

    /**
     * Postcard of the current chain; it is null until the first build, so any setter called before
     * build throws NullPointerException.
     */
    private Postcard postcard;

    public static RouteBuilder getInstance() {

        // The first check without the lock keeps the usual path free of synchronization; the
        // second check inside the lock stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (RouteBuilder.class) {
                if (instance == null) {
                    instance = new RouteBuilder();
                }
            }
        }

        return instance;
    }

    public RouteBuilder build(String path) {
        // A new postcard each time, so extras, flags and animations from an earlier chain never
        // carry over.
        postcard = ARouter.getInstance().build(path);
        return this;
    }

    public void navigate(final Fragment fragment) {
        // Uses request code 0 and no callback; the launch still goes through
        // startActivityForResult.
        navigate(fragment, 0);
    }


    public void navigate(final Fragment fragment, int requestCode) {
        navigate(fragment, requestCode, null);
    }

    public void navigate(final Fragment fragment, int requestCode, NavigationCallback callback) {
        navigateWith(fragment, postcard, requestCode, callback);
    }

    /**
     * Public so that a postcard built elsewhere can be launched from a Fragment; it uses its
     * argument and ignores the builder's own field. completion resolves the path to a destination
     * class and throws NoRouteFoundException for an unknown path.
     */
    public void navigateWith(final Fragment fragment, Postcard postcard, final int requestCode, final NavigationCallback callback) {

        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            // For a lost route a given callback takes precedence over the global DegradeService;
            // the two are never both notified.
            if (null != callback) {
                callback.onLost(postcard);
            } else {    // No callback for lost
                // The DegradeService may not be registered, hence the null check;
                // fragment.getContext() is null for a detached Fragment and is passed on as is.
                DegradeService degradeService = ARouter.getInstance().navigation(DegradeService.class);
                if (null != degradeService) {
                    degradeService.onLost(fragment.getContext(), postcard);
                }
            }
            // Nothing is started here, so onFound and onArrival are never called for a missing
            // route.
            return;
        }

        if (null != callback) {
            callback.onFound(postcard);
        }

        // A green-channel postcard skips every interceptor and is started at once.
        if (!postcard.isGreenChannel()) {
            // Looked up by its fixed ARouter path, and the cast expects that path to resolve to an
            // InterceptorService.
            InterceptorService interceptorService = (InterceptorService) ARouter.getInstance().build("/arouter/service/interceptor").navigation();
            // ARouter can call onContinue off the main thread, which is why startActivity checks
            // for the main looper.
            interceptorService.doInterceptions(postcard, new InterceptorCallback() {
                @Override
                public void onContinue(Postcard postcard) {
                    startActivity(fragment, postcard, requestCode, callback);
                }

                @Override
                public void onInterrupt(Throwable exception) {
                    // Without a callback an interception ends silently, and the exception is not
                    // reported.
                    if (null != callback) {
                        callback.onInterrupt(postcard);
                    }
                }
            });
        } else {
            startActivity(fragment, postcard, requestCode, callback);
        }
    }


    private void startActivity(final Fragment fragment, Postcard postcard, final int requestCode, final NavigationCallback callback) {

        // The Intent uses the Fragment's host Activity and the destination class filled in by
        // completion, so this method must only follow a successful completion.
        final Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        // Copies every extra the put and with methods stored in the postcard.
        intent.putExtras(postcard.getExtras());

        int flags = postcard.getFlags();
        // Flags equal to -1 are skipped; any other value, including 0, replaces the Intent's flags
        // through setFlags instead of adding to them.
        if (-1 != flags) {
            intent.setFlags(flags);
        }

        final String action = postcard.getAction();
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }

        // Navigation in main looper.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // Off the main thread the launch is posted, so it runs later and onArrival below is
            // called before the Activity has actually been started.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    fragment.startActivityForResult(intent, requestCode, postcard.getOptionsBundle());

                    // The transition is overridden only when both the enter and exit animations
                    // differ from -1; setting just one of them keeps the default transition.
                    if (-1 != postcard.getEnterAnim() && -1 != postcard.getExitAnim()) {
                        fragment.getActivity().overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                    }
                }
            });
        } else {
            fragment.startActivityForResult(intent, requestCode, postcard.getOptionsBundle());

            if (-1 != postcard.getEnterAnim() && -1 != postcard.getExitAnim()) {
                fragment.getActivity().overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
            }
        }

        if (null != callback) { // Navigation over.
            // Called right after the launch or the post, so onArrival means the launch was issued
            // or queued, not that the screen is visible.
            callback.onArrival(postcard);
        }
    }

    /**
     * Set flags for intent.
     *
     * @param flags FLAGS
     * @return this
     */
    public RouteBuilder withFlags(int flags) {
        // The value reaches startActivity, where anything other than -1 replaces the Intent's
        // flags.
        postcard.withFlags(flags);
        return this;
    }

    /**
     * Each put method forwards one extra to the Postcard method of the same type and returns this
     * for chaining; the extras share one Bundle, so a repeated key overwrites the earlier value.
     */
    public RouteBuilder putObject(@Nullable String key, @Nullable Object value) {
        postcard.withObject(key, value);
        return this;
    }

    public RouteBuilder putString(@Nullable String key, @Nullable String value) {
        postcard.withString(key, value);
        return this;
    }

    public RouteBuilder putBoolean(@Nullable String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public RouteBuilder putShort(@Nullable String key, short value) {
        postcard.withShort(key, value);
        return this;
    }

    public RouteBuilder putInt(@Nullable String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public RouteBuilder putLong(@Nullable String key, long value) {
        postcard.withLong(key, value);
        return this;
    }

    public RouteBuilder putDouble(@Nullable String key, double value) {
        postcard.withDouble(key, value);
        return this;
    }

    public RouteBuilder putByte(@Nullable String key, byte value) {
        postcard.withByte(key, value);
        return this;
    }

    public RouteBuilder putChar(@Nullable String key, char value) {
        postcard.withChar(key, value);
        return this;
    }

    public RouteBuilder putFloat(@Nullable String key, float value) {
        postcard.withFloat(key, value);
        return this;
    }

    public RouteBuilder putCharSequence(@Nullable String key, @Nullable CharSequence value) {
        postcard.withCharSequence(key, value);
        return this;
    }

    public RouteBuilder putParcelable(@Nullable String key, @Nullable Parcelable value) {
        postcard.withParcelable(key, value);
        return this;
    }

    public RouteBuilder putParcelableArray(@Nullable String key, @Nullable Parcelable[] value) {
        postcard.withParcelableArray(key, value);
        return this;
    }

    public RouteBuilder putParcelableArrayList(@Nullable String key, @Nullable ArrayList<? extends Parcelable> value) {
        postcard.withParcelableArrayList(key, value);
        return this;
    }

    public RouteBuilder putSparseParcelableArray(@Nullable String key, @Nullable SparseArray<? extends Parcelable> value) {
        postcard.withSparseParcelableArray(key, value);
        return this;
    }

    public RouteBuilder putIntegerArrayList(@Nullable String key, @Nullable ArrayList<Integer> value) {
        postcard.withIntegerArrayList(key, value);
        return this;
    }

    public RouteBuilder putStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        postcard.withStringArrayList(key, value);
        return this;
    }

    public RouteBuilder putCharSequenceArrayList(@Nullable String key, @Nullable ArrayList<CharSequence> value) {
        postcard.withCharSequenceArrayList(key, value);
        return this;
    }

    public RouteBuilder putSerializable(@Nullable String key, @Nullable Serializable value) {
        postcard.withSerializable(key, value);
        return this;
    }

    public RouteBuilder putByteArray(@Nullable String key, @Nullable byte[] value) {
        postcard.withByteArray(key, value);
        return this;
    }

    public RouteBuilder putShortArray(@Nullable String key, @Nullable short[] value) {
        postcard.withShortArray(key, value);
        return this;
    }

    public RouteBuilder putCharArray(@Nullable String key, @Nullable char[] value) {
        postcard.withCharArray(key, value);
        return this;
    }

    public RouteBuilder putFloatArray(@Nullable String key, @Nullable float[] value) {
        postcard.withFloatArray(key, value);
        return this;
    }

    public RouteBuilder putCharSequenceArray(@Nullable String key, @Nullable CharSequence[] value) {
        postcard.withCharSequenceArray(key, value);
        return this;
    }

    public RouteBuilder putBundle(@Nullable String key, @Nullable Bundle value) {
        postcard.withBundle(key, value);
        return this;
    }

    /**
     * Set normal transition anim.
     *
     * @param enterAnim enter
     * @param exitAnim  exit
     * @return RouteBuilder
     */
    public RouteBuilder withTransition(int enterAnim, int exitAnim) {
        // Both values must differ from -1 for startActivity to apply the transition.
        postcard.withTransition(enterAnim, exitAnim);
        return this;
    }

    /**
     * Set action for intent.
     *
     * @param action value
     * @return this
     */
    public RouteBuilder withAction(String action) {
        // A null or empty action is left off the Intent by startActivity.
        postcard.withAction(action);
        return this;
    }
}
