/*
 * Hands out view models through ViewModelProvider, scoped to a fragment or an activity, so one
 * page and one class get the same instance back until that page's store is cleared. Every public
 * lookup goes through the private obtain, which picks the factory and, for a ClearViewModel,
 * records the page as its lifecycle owner.
 */
package com.evlavo.fund.base.arch;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Obtains a page's view model, one per page and class; a ClearViewModel learns the page it serves.
 */
public class ViewModels {

    /**
     * Set by init and null until then; obtain reads it on every lookup to choose the factory.
     */
    private static Application application;

    /** With the application known, AndroidViewModel classes can be made too. */
    public static void init(Application app) {
        application = app;
    }

    public static <T extends ViewModel> T of(Fragment fragment, Class<T> cls) {
        return obtain(fragment, fragment, cls);
    }

    public static <T extends ViewModel> T of(FragmentActivity activity, Class<T> cls) {
        return obtain(activity, activity, cls);
    }

    /** A plain activity has no view model store: null. */
    public static <T extends ViewModel> T of(Activity activity, Class<T> cls) {
        // Only a FragmentActivity owns a view model store, so any other activity gets null here.
        return activity instanceof FragmentActivity ? of((FragmentActivity) activity, cls) : null;
    }

    public static <T extends ViewModel> T get(Fragment fragment, Class<T> cls) {
        return of(fragment, cls);
    }

    public static <T extends ViewModel> T get(FragmentActivity activity, Class<T> cls) {
        return of(activity, cls);
    }

    public static <T extends ViewModel> T ofFragment(Fragment fragment, Class<T> cls) {
        return of(fragment, cls);
    }

    public static <T extends ViewModel> T ofActivity(FragmentActivity activity, Class<T> cls) {
        return of(activity, cls);
    }

    public static <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> cls) {
        return of(activity, cls);
    }

    public static <T extends ViewModel> T obtain(Fragment fragment, Class<T> cls) {
        return of(fragment, cls);
    }

    private static <T extends ViewModel> T obtain(ViewModelStoreOwner store, LifecycleOwner owner, Class<T> cls) {
        // With the application known, AndroidViewModelFactory can build models that take an
        // Application; without it, NewInstanceFactory needs a public no-argument constructor.
        ViewModelProvider.Factory factory = application != null
                ? ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                : new ViewModelProvider.NewInstanceFactory();
        T model = new ViewModelProvider(store, factory).get(cls);
        // The owner is set again on every lookup, so it is always the page passed to the latest
        // call.
        if (model instanceof ClearViewModel) {
            ((ClearViewModel) model).setLifecycleOwner(owner);
        }
        return model;
    }
}
