/*
 * ViewModel that shares a CompnjbqgxModel and a Boolean flag between observers through LiveData.
 * Writers post values, and readers only get the read-only LiveData view.
 */
package com.evlavo.fund.group.recommend.njbyx.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;

public class ShareCompnjbqgxModel extends ClearViewModel {

    private final MutableLiveData<CompnjbqgxModel> modelLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();

    public void setCompModel(CompnjbqgxModel object) {
        // postValue may be called from any thread and delivers on the main thread. If several
        // posts happen before dispatch, only the last value reaches observers.
        modelLiveData.postValue(object);
    }

    public void setFlag(Boolean object) {
        flagLiveData.postValue(object);
    }

    public LiveData<CompnjbqgxModel> getCompModel() {
        return modelLiveData;
    }

    public LiveData<Boolean> getFlag() {
        return flagLiveData;
    }
}
