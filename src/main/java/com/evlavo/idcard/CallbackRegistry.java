/*
 * Keeps one shared registry that hands out integer keys for upload callbacks, so a callback can be
 * found again by its key alone. Registering the same callback object again returns its existing
 * key instead of adding a second entry. get and unregister lock on the callback map.
 */
package com.evlavo.idcard;

import android.util.Pair;
import android.util.SparseArray;

import com.evlavo.idcard.upload.UploadCallback;

public class CallbackRegistry {

    private final SparseArray<UploadCallback> callbacks = new SparseArray<>();

    private final SparseArray<Pair<Runnable, Runnable>> pendingActions = new SparseArray<>();

    private static final class Holder {
        private static final CallbackRegistry INSTANCE = new CallbackRegistry();
    }

    public static CallbackRegistry getInstance() {
        return Holder.INSTANCE;
    }

    private CallbackRegistry() {
    }

    public int register(UploadCallback callback) {
        int key;
        // SparseArray.indexOfValue compares references, so only the very same callback object
        // counts as already registered.
        int index = callbacks.indexOfValue(callback);

        if (index < 0) {
            // The key starts from the identity hash code of the callback and skips keys in use.
            key = System.identityHashCode(callback);
            while (callbacks.indexOfKey(key) >= 0) {
                key++;
            }
            callbacks.put(key, callback);
        } else {
            key = callbacks.keyAt(index);
        }
        return key;
    }

    public UploadCallback get(int key) {
        synchronized (callbacks) {
            return callbacks.get(key);
        }
    }

    public void unregister(int key) {
        synchronized (callbacks) {
            callbacks.remove(key);
        }
    }

}
