/*
 * Process-wide hub for login events. Each event type keeps two registries: a SparseArray of
 * lifecycle-bound observers keyed by hash code, and a list of observers that stay until removed.
 * dispatchLoginState routes true to login observers and false to logout observers. It notifies the
 * bound registry first and then the list, each under its own lock. A bound entry leaves its
 * registry when the owner's lifecycle reaches ON_DESTROY through a LifecycleDecorator. Explicit
 * removal clears both registries.
 */
package com.evlavo.login;

import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;

import com.evlavo.login.internal.LifecycleDecorator;

import java.util.LinkedList;
import java.util.List;

public class LoginObservableImpl implements LoginObservable {

    /**
     * Lazy holder: INSTANCE is created when getInstance first touches this class, and class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        private static LoginObservable INSTANCE = new LoginObservableImpl();
    }

    public static LoginObservable getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Lifecycle-bound observers keyed by identityKey, with every access locking the array itself.
     * Two observers with equal hash codes share a key, so a later put replaces the earlier entry.
     */
    private final SparseArray<LogoutObserver> logoutById = new SparseArray<>();
    private final SparseArray<LoginObserver> loginById = new SparseArray<>();
    /**
     * Observers added without a lifecycle stay here until removed, and each list is locked on
     * itself.
     */
    private final List<LoginObserver> loginObservers = new LinkedList<>();
    private final List<LogoutObserver> logoutObservers = new LinkedList<>();


    @Override
    public void dispatchLoginState(boolean login) {
        if (login) {
            dispatchLogin();
        } else {
            dispatchLogout();
        }
    }

    @Override
    public void bindLoginObserver(LoginObserver loginObserver, LifecycleOwner owner) {
        // The key is computed once so the catch block below can undo exactly this put.
        final int key = identityKey(loginObserver);
        synchronized (loginById) {
            loginById.put(key, loginObserver);
        }
        try {
            // If the lifecycle call throws, no release is wired for the observer, so it is removed
            // again.
            owner.getLifecycle().addObserver(new LifecycleDecorator<>(loginObserver, new ReleaseCallback<LoginObserver>() {
                @Override
                public void accept(LoginObserver target) {
                    synchronized (loginById) {
                        loginById.remove(identityKey(target));
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            synchronized (loginById) {
                loginById.remove(key);
            }
        }
    }

    @Override
    public void addLoginObserver(LoginObserver loginObserver) {
        synchronized (loginObservers) {
            // Duplicates, as judged by equals, are ignored, so a second add keeps one entry and
            // one notification.
            if (loginObservers.contains(loginObserver)) return;
            loginObservers.add(loginObserver);
            Log.i("LoginObservable", "add login observer, class:" + loginObserver.getClass().getName());
        }
    }

    @Override
    public void bindLogoutObserver(LogoutObserver logoutObserver, LifecycleOwner owner) {
        final int key = identityKey(logoutObserver);
        synchronized (logoutById) {
            logoutById.put(key, logoutObserver);
        }
        try {
            owner.getLifecycle().addObserver(new LifecycleDecorator<>(logoutObserver, new ReleaseCallback<LogoutObserver>() {
                @Override
                public void accept(LogoutObserver target) {
                    synchronized (logoutById) {
                        logoutById.remove(identityKey(target));
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            synchronized (logoutById) {
                logoutById.remove(key);
            }
        }
    }

    @Override
    public void addLogoutObserver(LogoutObserver logoutObserver) {
        synchronized (logoutObservers) {
            if (logoutObservers.contains(logoutObserver)) return;
            logoutObservers.add(logoutObserver);
            Log.i("LoginObservable", "add logout observer, class:" + logoutObserver.getClass().getName());
        }
    }

    @Override
    public void removeLoginObserver(LoginObserver loginObserver) {
        // Removal covers both registries, so it also detaches an observer that was bound rather
        // than added. Removing an absent observer changes nothing.
        synchronized (loginById) {
            loginById.remove(identityKey(loginObserver));
        }
        synchronized (loginObservers) {
            loginObservers.remove(loginObserver);
        }
    }

    @Override
    public void removeLogoutObserver(LogoutObserver logoutObserver) {
        synchronized (logoutById) {
            logoutById.remove(identityKey(logoutObserver));
        }
        synchronized (logoutObservers) {
            logoutObservers.remove(logoutObserver);
        }
    }

    private void dispatchLogout() {

        // Locks the SparseArray itself, as put and remove elsewhere do.
        synchronized (logoutById) {
            // Each bound observer is called while the array's lock is held, in ascending key order
            // because a SparseArray keeps its keys sorted.
            for (int i = 0; i < logoutById.size(); i++) {
                logoutById.valueAt(i).onLogout();
            }
        }

        synchronized (logoutObservers) {
            final int size = logoutObservers.size();
            Log.d("LoginObservable", "dispatchLogoutEvent, listener count:" + size);
            // Iterates over a copy, so an observer that removes itself during this loop does not
            // change the list being iterated.
            for (LogoutObserver obs : new LinkedList<>(logoutObservers)) obs.onLogout();
        }
    }

    /**
     * Mirrors dispatchLogout for login observers: bound ones first, then a copy of the list.
     */
    private void dispatchLogin() {

        synchronized (loginById) {
            for (int i = 0; i < loginById.size(); i++) {
                loginById.valueAt(i).onLogin();
            }
        }
        synchronized (loginObservers) {
            final int size = loginObservers.size();
            Log.d("LoginObservable", "dispatchLoginEvent, listener count:" + size);
            for (LoginObserver obs : new LinkedList<>(loginObservers)) obs.onLogin();
        }
    }

    /**
     * Keys come from hashCode, so if an observer class overrides it, equal observers map to one
     * key.
     */
    private static int identityKey(Object obj) {
        return obj.hashCode();
    }
}
