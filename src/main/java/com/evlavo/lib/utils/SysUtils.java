/*
 * Static helpers read screen metrics, device and package facts and network state from an Android
 * Context, and wrap small system actions such as hiding the keyboard, opening another app or a
 * settings screen, and copying text. Most lookups fall back to a neutral value (0, "", false, an
 * empty Bundle or PackageInfo) when a system service is missing or a lookup fails, rather than
 * throwing. The one piece of shared state is lastClickTime, which isFastClick reads and overwrites
 * on every call from anywhere in the process. Each launcher adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity, because starting an activity from another kind of context needs a
 * new task.
 */
package com.evlavo.lib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

/**
 * 系统工具: screen size, device and package facts, and the small system actions the screens take.
 */
public class SysUtils {

    /**
     * Time in milliseconds of the previous isFastClick call. It starts at 0, so the first call is
     * never fast: the current time is far more than 500 ms after 0.
     */
    private static long lastClickTime;

    // ---- screen

    private static DisplayMetrics metrics(Context context) {
        // Every screen helper reads from the resources of the context it is given.
        return context.getResources().getDisplayMetrics();
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getDisplay(Context context) {
        DisplayMetrics m = metrics(context);
        return new int[]{m.widthPixels, m.heightPixels};
    }

    public static int getWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    /** A size in the given TypedValue unit, in pixels. */
    public static float getDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, metrics(context));
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the framework's own dimen up by name; getIdentifier returns 0 when no such
        // resource exists, and 0 is then returned as the height.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        // A missing framework flag resource gives false, not an exception.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && context.getResources().getBoolean(id);
    }

    public static void hideIme(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still names the window, so
        // hideSoftInputFromWindow can act.
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    // ---- device

    public static int getApiVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The device id the services know this device by (the Android id). */
    public static String getImei(Context context) {
        // This is the ANDROID_ID setting, not a hardware IMEI; null is turned into "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getPhoneNumber(Context context) {
        // getLine1Number needs phone permissions. A SecurityException, a missing service and a
        // null number all give "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String n = tm == null ? null : tm.getLine1Number();
            return n == null ? "" : n;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getWifiMac(Context context) {
        // The wifi service is taken from the application context; a missing service, connection
        // info or MAC address each give "".
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static boolean hasRoot() {
        // Only the existence of a file named su in these three directories is checked; its
        // permissions play no part.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) return true;
        }
        return false;
    }

    /** One of NetUtils.NetType: TYPE_NONE (1), TYPE_2G, TYPE_3G, TYPE_WIFI, TYPE_4G. */
    public static int getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives 1 (TYPE_NONE).
        if (info == null || !info.isConnected()) return 1;
        // Wifi answers 4 before the subtype is looked at. For mobile networks the listed 2G
        // subtypes give 2, LTE and NR give 5, and every other subtype, unknown ones included,
        // falls through to 3.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 4;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 3;
        }
    }

    // ---- packages and processes

    public static PackageInfo getPackageInf(Context context) {
        try {
            // Flags 0 ask for the basic fields only. On NameNotFoundException an empty PackageInfo
            // comes back, with null or zero fields, which is why getVersionName checks versionName
            // for null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static String getVersionName(Context context) {
        String v = getPackageInf(context).versionName;
        return v == null ? "" : v;
    }

    public static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; an empty Bundle is returned
            // instead so callers need no null check.
            return ai.metaData == null ? new Bundle() : ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static String getCurProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo p : list) {
                // Finds this process by its pid. When the list is null or has no match, the
                // application's declared process name is returned instead.
                if (p.pid == Process.myPid()) return p.processName;
            }
        }
        return context.getApplicationInfo().processName;
    }

    public static boolean isMainProcess(Context context) {
        // The main process is the one named exactly like the package; a process declared under
        // another name gives false.
        return StringUtils.isEqual(context.getPackageName(), getCurProcessName(context));
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : list) {
            // The first entry named exactly like the package decides. Only IMPORTANCE_FOREGROUND
            // counts, so any lower importance gives false.
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** The package is installed. */
    public static boolean checkAPK(String packageName, Context context) {
        // An empty name or a null context answers false without querying the package manager.
        if (StringUtils.isEmpty(packageName) || context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the package's launcher activity, if it has one. */
    /** Starts the app's launcher screen; false when the app has none (not installed). */
    public static boolean openApp(String packageName, Context context) {
        // getLaunchIntentForPackage gives null when the package is absent or has no launcher
        // activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean areNotificationsEnabled(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing NotificationManager counts as enabled.
        return nm == null || nm.areNotificationsEnabled();
    }

    public static void goToNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // EXTRA_APP_PACKAGE selects this app's page on the notification settings screen.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text"; when there is no clipboard service nothing is copied and
        // nothing is reported.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    // ---- comparisons

    /** -1, 0 or 1 as the first number text is less than, equal to or greater than the second; bad numbers count as 0. */
    public static int compareNumber(String a, String b) {
        // BigDecimal.compareTo ignores scale, so "1.0" and "1.00" compare as 0.
        return toDecimal(a).compareTo(toDecimal(b));
    }

    private static BigDecimal toDecimal(String s) {
        try {
            // Thousands commas are stripped first, so "1,234.5" reads as 1234.5. A null or
            // unparsable text becomes zero, so "abc" compares equal to "0".
            return new BigDecimal(s.replace(",", "").trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Compares dotted versions part by part: "5.10.0" after "5.9.3" gives 1. */
    public static int compareVersionName(String a, String b) {
        // A null version has no parts and so acts as all zeros: compareVersionName(null, "0.0") is
        // 0.
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0". Each part uses only its leading
            // digits: "3-beta" reads as 3 and "rc1" as 0.
            int c = Integer.compare(i < x.length ? leadingInt(x[i]) : 0, i < y.length ? leadingInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int leadingInt(String s) {
        int i = 0;
        while (i < s.length() && Character.isDigit(s.charAt(i))) i++;
        // A part that does not start with a digit counts as 0.
        return i == 0 ? 0 : Integer.parseInt(s.substring(0, i));
    }

    /** A second click within half a second of the last one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        // The time is stored on every call, fast or not. Taps 300 ms apart keep returning true,
        // while the first tap after a pause of 500 ms or more returns false.
        lastClickTime = now;
        return fast;
    }

    /** The value of a field of the object, private ones too, searched up its classes; null if none. */
    public static Object invokeField(Object target, String name) {
        // Walks from the runtime class up through its superclasses. The first class declaring the
        // name wins, so a subclass field hides a superclass field of the same name. A null target
        // gives null.
        for (Class<?> c = target == null ? null : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                // NoSuchFieldException moves the search to the superclass; IllegalAccessException
                // ends it with null.
                return null;
            }
        }
        return null;
    }

    /** True when some activity can take the intent. */
    public static boolean intentSafe(Context context, Intent intent) {
        // Null inputs give false. Otherwise the answer is true only when queryIntentActivities,
        // with flags 0, lists at least one activity.
        return context != null && intent != null
                && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Opens the uri with the system's viewer for it, when there is one. */
    public static boolean startSysUri(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Checking first means a uri that nothing can open returns false instead of startActivity
        // throwing ActivityNotFoundException.
        if (!intentSafe(context, intent)) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
