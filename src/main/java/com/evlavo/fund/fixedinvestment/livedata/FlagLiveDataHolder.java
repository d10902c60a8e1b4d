/*
 * Lazily creates one process-wide MutableLiveData<Boolean> on first request and returns that same
 * instance to every later caller.
 */
package com.evlavo.fund.fixedinvestment.livedata;

import androidx.lifecycle.MutableLiveData;

public class FlagLiveDataHolder {

    private static MutableLiveData<Boolean> flagLiveData;

    public static MutableLiveData<Boolean> getFlagLiveData(){
        if(flagLiveData == null){
            flagLiveData = new MutableLiveData<>();
        }
        return flagLiveData;
    }
}
