package com.evlavo.fund.base.args;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Builds the arguments of a page: its title under IT_NAME, then key/value pairs
 * (build("Title", "IT_ID", id, "IT_FROM", 1)); starts a fragment inside a shell activity
 * (extras KEY_FRAG_NAME and KEY_FRAG_ARG) and hands a page's result back to its caller.
 */
public class BundleBuilder {

    public static final String KEY_TITLE = "IT_NAME";
    public static final String KEY_FRAG_NAME = "KEY_FRAG_NAME";
    public static final String KEY_FRAG_ARG = "KEY_FRAG_ARG";

    public static Bundle build(String title, Object... keyValues) {
        Bundle b = new Bundle();
        b.putString(KEY_TITLE, title);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(b, String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return b;
    }

    public static Bundle create(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle createArgs(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle buildArgs(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle of(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle createBundle(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle buildBundle(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    public static Bundle obtainArg(String title, Object... keyValues) {
        return build(title, keyValues);
    }

    @SuppressWarnings("unchecked")
    private static void put(Bundle b, String key, Object v) {
        if (v == null) {
            b.putString(key, null);
        } else if (v instanceof String) {
            b.putString(key, (String) v);
        } else if (v instanceof Integer) {
            b.putInt(key, (Integer) v);
        } else if (v instanceof Boolean) {
            b.putBoolean(key, (Boolean) v);
        } else if (v instanceof Long) {
            b.putLong(key, (Long) v);
        } else if (v instanceof Float) {
            b.putFloat(key, (Float) v);
        } else if (v instanceof Double) {
            b.putDouble(key, (Double) v);
        } else if (v instanceof byte[]) {
            b.putByteArray(key, (byte[]) v);
        } else if (v instanceof String[]) {
            b.putStringArray(key, (String[]) v);
        } else if (v instanceof Bundle) {
            b.putBundle(key, (Bundle) v);
        } else if (v instanceof Parcelable) {
            b.putParcelable(key, (Parcelable) v);
        } else if (v instanceof CharSequence) {
            b.putCharSequence(key, (CharSequence) v);
        } else if (v instanceof ArrayList && !((ArrayList<?>) v).isEmpty() && ((ArrayList<?>) v).get(0) instanceof Parcelable) {
            b.putParcelableArrayList(key, (ArrayList<Parcelable>) v);
        } else if (v instanceof Serializable) {
            b.putSerializable(key, (Serializable) v);
        } else {
            b.putString(key, v.toString());
        }
    }

    /** The extras of a result intent; an empty bundle when there are none. */
    public static Bundle fromIntent(Intent data) {
        Bundle b = data == null ? null : data.getExtras();
        return b == null ? new Bundle() : b;
    }

    /** The extras of a result intent, or null. */
    public static Bundle extrasOf(Intent data) {
        return data == null ? null : data.getExtras();
    }

    /** The context of a page (a Fragment's activity, or the Context itself); null when there is none. */
    public static Context contextOf(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return host instanceof Context ? (Context) host : null;
    }

    public static Context getContext(Object host) {
        return contextOf(host);
    }

    /** Closes the page whatever the result: RESULT_OK with the data on success, RESULT_CANCELED otherwise. */
    public static void forceFinish(boolean success, Object host, Bundle data) {
        Activity aty = activityOf(host);
        if (aty == null) {
            return;
        }
        aty.setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, resultIntent(data));
        aty.finish();
    }

    protected static Activity activityOf(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return host instanceof Activity ? (Activity) host : null;
    }

    /** Sets RESULT_OK with the data (a Bundle or an Intent) on the page's activity. */
    public static void setResult(Object host, Object data) {
        Activity aty = activityOf(host);
        if (aty == null) {
            return;
        }
        aty.setResult(Activity.RESULT_OK, resultIntent(data));
    }

    /** The result intent for data: the Intent itself, or a new one holding the Bundle's extras. */
    protected static Intent resultIntent(Object data) {
        Intent it = data instanceof Intent ? (Intent) data : new Intent();
        if (data instanceof Bundle) {
            it.putExtras((Bundle) data);
        }
        return it;
    }

    /** Sets RESULT_OK with the data and closes the page. */
    public static void finishWithResult(Object host, Object data) {
        setResult(host, data);
        Activity aty = activityOf(host);
        if (aty != null) {
            aty.finish();
        }
    }

    public static void finish(Object host, Object data) {
        finishWithResult(host, data);
    }

    public static void finishPage(Object host, Object data) {
        finishWithResult(host, data);
    }

    public static void finishFrag(Object host, Object data) {
        finishWithResult(host, data);
    }

    /** Opens fragName inside the shell activity aty. */
    public static Intent toIntent(Context ctx, Class<?> aty, String fragName, Bundle args) {
        Intent it = new Intent(ctx, aty);
        it.putExtra(KEY_FRAG_NAME, fragName);
        if (args != null) {
            it.putExtra(KEY_FRAG_ARG, args);
        }
        return it;
    }

    /** Opens fragName in the shell aty for a result that comes back to the caller (a Fragment or an Activity). */
    public static void startForResult(Object host, Class<?> aty, String fragName, Bundle args, int requestCode) {
        if (host instanceof Fragment) {
            Fragment f = (Fragment) host;
            f.startActivityForResult(toIntent(f.requireContext(), aty, fragName, args), requestCode);
        } else if (host instanceof Activity) {
            Activity a = (Activity) host;
            a.startActivityForResult(toIntent(a, aty, fragName, args), requestCode);
        }
    }

    /** Opens fragName in the shell aty with the given intent flags (0 for none). */
    public static void launch(Object host, Class<?> aty, String fragName, Bundle args, int flags) {
        Context ctx = host instanceof Fragment ? ((Fragment) host).getContext() : (Context) host;
        if (ctx == null) {
            return;
        }
        Intent it = toIntent(ctx, aty, fragName, args);
        if (flags != 0) {
            it.addFlags(flags);
        }
        if (!(ctx instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(it);
    }

    /** The intent's extras as the bundle a fragment result carries (null for no intent). */
    public static Bundle toBundle(Intent data) {
        return data == null ? null : data.getExtras();
    }

    /** Shows the transaction's fragment in the shell activity's container, as its current page. */
    public static void launchFragment(com.evlavo.fund.base.aty.AtyEmpty aty, com.evlavo.fund.base.frag.AbsFragMger.TransactionParams params) {
        new com.evlavo.fund.base.frag.FragMger(aty, com.evlavo.fund.R.id.container).showFragment(params);
        aty.fragDelegate.curFrag = params.getFragment(aty);
    }

    /** A page's arguments: its title and one key with its value. */
    public static Bundle buildPair(String title, String key, Object value) {
        return build(title, key, value);
    }

    /** The user pages' names for the calls above: launchFragment shows a transaction in the shell activity. */
    public static void startFragment(com.evlavo.fund.base.aty.AtyEmpty aty, com.evlavo.fund.base.frag.AbsFragMger.TransactionParams params) {
        launchFragment(aty, params);
    }

    public static void startFrag(com.evlavo.fund.base.aty.AtyEmpty aty, com.evlavo.fund.base.frag.AbsFragMger.TransactionParams params) {
        launchFragment(aty, params);
    }

    public static void startTransaction(com.evlavo.fund.base.aty.AtyEmpty aty, com.evlavo.fund.base.frag.AbsFragMger.TransactionParams params) {
        launchFragment(aty, params);
    }

    /** Shows fragName in the host fragment's shell activity (flags as TransactionParams takes them). */
    public static void startFragment(Fragment host, String fragName, Bundle args, int flags) {
        com.evlavo.fund.base.frag.AbsFragMger.TransactionParams params = new com.evlavo.fund.base.frag.AbsFragMger.TransactionParams(fragName, args, flags);
        launchFragment((com.evlavo.fund.base.aty.AtyEmpty) host.getActivity(), params);
    }

    /** Opens fragName in a new shell activity for a result that comes back to the host. */
    public static void startFragForResult(Object host, String fragName, Bundle args, int requestCode) {
        startForResult(host, com.evlavo.fund.base.aty.AtyEmpty.class, fragName, args, requestCode);
    }

    /** Sets RESULT_OK with the data and closes the page. */
    public static void sendResult(Object host, Bundle data) {
        finishWithResult(host, data);
    }

    /** Sets RESULT_OK with the data; the page stays open. */
    public static void deliverResult(Object host, Bundle data) {
        setResult(host, data);
    }

    public static void returnResult(Object host, Bundle data) {
        finishWithResult(host, data);
    }

    public static void returnWithRefresh(Object host, Bundle data) {
        finishWithResult(host, data);
    }

    /** Closes the page with RESULT_CANCELED: the caller has nothing to refresh. */
    public static void returnWithoutRefresh(Object host, Bundle data) {
        forceFinish(false, host, data);
    }

    public static void cancelResult(Object host, Bundle data) {
        forceFinish(false, host, data);
    }

    public static Bundle getBundle(Intent data) {
        return fromIntent(data);
    }

    /** Puts one key and value into args (a new bundle when args is null) and returns it. */
    public static Bundle putArg(Bundle args, String key, Object value) {
        Bundle b = args == null ? new Bundle() : args;
        put(b, key, value);
        return b;
    }

    /** Closes the page with RESULT_OK and the data (a login that went through). */
    public static void finishSuccess(Object host, Object data) {
        finishWithResult(host, data);
    }

    /** Closes the page with RESULT_CANCELED and the data (a Bundle or an Intent). */
    public static void finishCancel(Object host, Object data) {
        Activity aty = activityOf(host);
        if (aty != null) {
            aty.setResult(Activity.RESULT_CANCELED, resultIntent(data));
            aty.finish();
        }
    }

    /** A result intent carrying the extras (setResult). */
    public static Intent toIntent(Bundle extras) {
        return resultIntent(extras);
    }

    /** A page's arguments holding only its title. */
    public static Bundle withTitle(String title) {
        return build(title);
    }

    /** The upload pages' names: closes the page with RESULT_OK and the data. */
    public static void callbackOk(Object host, Object data) {
        finishWithResult(host, data);
    }

    /** Closes the page with RESULT_CANCELED and the data. */
    public static void callbackCancel(Object host, Object data) {
        finishCancel(host, data);
    }

    /** The kyc pages' name: closes the page with RESULT_OK and the data for its caller. */
    public static void onChildResult(Object host, Object data) {
        finishWithResult(host, data);
    }

    /** Sets RESULT_CANCELED with the data on the page's activity, without closing it: nothing changed. */
    public static void setCanceled(Object host, Object data) {
        Activity aty = activityOf(host);
        if (aty != null) {
            aty.setResult(Activity.RESULT_CANCELED, resultIntent(data));
        }
    }

    /**
     * Keeps these values in the page's arguments, so that the page finds them there when it builds its
     * views again (a page coming back from the back stack reads its arguments, not a saved state).
     */
    public static void saveArguments(Fragment frag, Bundle values) {
        Bundle args = frag.getArguments();
        if (args != null) {
            args.putAll(values);
        } else if (!frag.isStateSaved()) {
            frag.setArguments(values);
        }
    }

    /** Starts the card binding (after login when needed), as the user module's launchBindCard does. */
    public static void startBindCard(Object host, Object json) {
        Navigator.from(host).setMode(2).setArgs(com.evlavo.fund.user.bind.BindUtils.createBindArgs(1, null)).navigate(1026);
    }
}
