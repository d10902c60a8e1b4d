/*
 * Static entry points that all end in one of two launch overloads, which build a Navigator from
 * the host, set its args and mode, and finish the chain with navigate(flags). The two overloads
 * differ only in the fourth parameter: a typed LoginCallback is set directly, while an Object is
 * sorted by its runtime type before navigate runs. Every other pair of methods forwards its
 * arguments unchanged, so a change to launch reaches all callers at once. The class holds no
 * fields and keeps no state between calls.
 */
package com.evlavo.fund.base.args;

import android.os.Bundle;

/**
 * Opens a page behind the account gates: {@link Navigator} checks the gates that flags name
 * (2 login, 16 certification, 4 bind card, 64 anti money laundering, 32 risk test), opening the
 * login or other page for the first that is not cleared, then opens the target page that the
 * remaining flags name (128 login page, 256 register/captcha login, 512 activation, 1024 bind
 * card, ...). mode picks a variant of the target; the fourth argument is the callback that gets
 * the result, or a request code (Integer), or finish-on-success (Boolean). Callers name the one
 * launch under the names below.
 */
public class LoginNavigator {

    /**
     * No instances: every member is static.
     */
    private LoginNavigator() {
    }

    /**
     * Reached whenever the fourth argument's static type is LoginCallback, including a null cast
     * to it; the callback is set even when null.
     */
    public static void launch(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        // navigate comes last so the args, mode and callback are already on the Navigator when the
        // gates and target are chosen.
        Navigator.from(host).setArgs(args).setMode(mode).setCallback(callback).navigate(flags);
    }

    /**
     * Sorts extra by runtime type. A null, or any other type such as a Long request code or a
     * String, matches no branch, so the launch runs with no callback, request code or finish flag.
     */
    @SuppressWarnings("deprecation")
    public static void launch(Object host, Bundle args, int mode, Object extra, int flags) {
        Navigator nav = Navigator.from(host).setArgs(args).setMode(mode);
        // A callback held in an Object variable still lands here and is set just as the typed
        // overload would set it.
        if (extra instanceof LoginCallback) {
            nav.setCallback((LoginCallback) extra);
        } else if (extra instanceof Integer) {
            // Unboxes to the request code: passing 100 arrives as Integer 100, but 100L boxes to
            // Long and falls through without error.
            nav.setRequestCode((Integer) extra);
        } else if (extra instanceof Boolean) {
            // Boolean.FALSE is passed on too, not skipped.
            nav.setFinishOnSuccess((Boolean) extra);
        }
        // Runs whether or not a branch matched.
        nav.navigate(flags);
    }

    /**
     * The cast null selects the typed overload, so setCallback(null) is called rather than the
     * Object branch that sets nothing.
     */
    public static void start(Object host, Bundle args, int mode, int flags) {
        launch(host, args, mode, (LoginCallback) null, flags);
    }

    /**
     * Each pair from here down forwards unchanged; which overload runs depends only on the static
     * type of the caller's fourth argument.
     */
    public static void launchLogin(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    /**
     * An Object callback here goes through the runtime type check in launch.
     */
    public static void launchLogin(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void navigate(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void navigate(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void toLogin(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void toLogin(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void startFrag(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void startFrag(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void navigateLogin(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void navigateLogin(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    /**
     * Despite the name, no request code is set on this path; only the callback is.
     */
    public static void launchForResult(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    /**
     * Pass an Integer as extra to get a request code; a callback or Boolean gives the usual
     * callback or finish-on-success behaviour.
     */
    public static void launchForResult(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void startLogin(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void startLogin(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void startForResult(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    /**
     * Same as launchForResult's Object form: only an Integer extra sets a request code.
     */
    public static void startForResult(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void launchFromFrag(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void launchFromFrag(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void openLogin(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void openLogin(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void navigateToLogin(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void navigateToLogin(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void startFragment(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void startFragment(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void open(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void open(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void navigateWithMode(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void navigateWithMode(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void navigateForResult(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void navigateForResult(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    /**
     * Sets the callback only; the target is still whatever flags name, not the login page unless a
     * flag asks for it.
     */
    public static void navigate2LoginPageForResult(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void navigate2LoginPageForResult(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void loginFromFragment(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void loginFromFragment(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    /**
     * The name passes nothing extra to Navigator: gates and target come from flags, args and mode
     * alone.
     */
    public static void loginForResult(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void loginForResult(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void login(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void login(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    public static void launchFromContext(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    public static void launchFromContext(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }

    /**
     * Identical to launch with a typed callback; the login check it implies happens only if flags
     * name that gate.
     */
    public static void launchAfterLogin(Object host, Bundle args, int mode, LoginCallback callback, int flags) {
        launch(host, args, mode, callback, flags);
    }

    /**
     * Same as launch with an Object extra: null or an unmatched type sets none of the three
     * options.
     */
    public static void launchAfterLogin(Object host, Bundle args, int mode, Object extra, int flags) {
        launch(host, args, mode, extra, flags);
    }
}
