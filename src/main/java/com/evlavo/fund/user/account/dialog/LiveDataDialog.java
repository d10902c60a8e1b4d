/*
 * Base dialog whose subclasses post results into a MutableLiveData. getLiveData hands callers the
 * same object typed as LiveData, which has no public setter.
 */
package com.evlavo.fund.user.account.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 功能：发送结果数据的对话框
 */
public abstract class LiveDataDialog<T> extends Dialog {

    protected MutableLiveData<T> liveData = new MutableLiveData<>();

    public LiveDataDialog(Context context) {
        super(context);
    }

    public LiveData<T> getLiveData() {
        return this.liveData;
    }
}
