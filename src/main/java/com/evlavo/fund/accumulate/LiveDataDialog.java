/*
 * Dialog base that holds a MutableLiveData result: subclasses post to liveData, and callers
 * observe it read-only through getLiveData.
 */
package com.evlavo.fund.accumulate;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class LiveDataDialog<T> extends Dialog {

    protected MutableLiveData<T> liveData = new MutableLiveData<T>();

    public LiveDataDialog(Context context) {
        super(context);
    }

    public LiveDataDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LiveData<T> getLiveData() {
        return liveData;
    }


}
