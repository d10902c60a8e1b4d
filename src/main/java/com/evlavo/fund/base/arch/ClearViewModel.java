package com.evlavo.fund.base.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A page's view model: it knows the page (fragment or activity) it was obtained for, observes
 * requests' live data for as long as that page lives, and disposes the streams added to it when the
 * page goes for good.
 */
public class ClearViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LifecycleOwner lifecycleOwner;

    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Observes the request's result on the page's lifecycle. */
    public <T> Binder<T> request(LiveData<T> liveData) {
        return new Binder<>(liveData);
    }

    public <T> Binder<T> load(LiveData<T> liveData) {
        return request(liveData);
    }

    public <T> Binder<T> register(LiveData<T> liveData) {
        return request(liveData);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        lifecycleOwner = null;
        super.onCleared();
    }

    public class Binder<T> {
        private final LiveData<T> liveData;

        Binder(LiveData<T> liveData) {
            this.liveData = liveData;
        }

        public LiveData<T> observe(Observer<T> observer) {
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, observer);
            } else {
                liveData.observeForever(observer);
            }
            return liveData;
        }

        public LiveData<T> subscribe(Observer<T> observer) {
            return observe(observer);
        }
    }

    /** Observes for the life of owner (the page that asked for this view model). */
    public void bindLifecycle(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    /** The older names for {@link #request}: observes this data on the page's lifecycle. */
    public <T> Binder<T> bind(LiveData<T> liveData) {
        return request(liveData);
    }

    public <T> Binder<T> watch(LiveData<T> liveData) {
        return request(liveData);
    }
}
