/*
 * Holds one text value as observable LiveData. setContent uses postValue, so it can be called from
 * any thread, and it posts an empty string in place of null.
 */
package com.evlavo.fund.group.recommend.chart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;

public class VMRecomendDetail extends ClearViewModel {

    private MutableLiveData<String> content = new MutableLiveData<>();

    public void setContent(String content) {
        this.content.postValue(content == null ? "" : content);
    }

    public LiveData<String> getContent() {
        return content;
    }

}
