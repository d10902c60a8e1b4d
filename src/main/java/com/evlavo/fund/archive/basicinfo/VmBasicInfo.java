/*
 * Shared store between the basic-info host and its tab fragments, with one LiveData per section
 * plus the category name taken from jj. The setters use postValue, so they can be called from any
 * thread, and observers receive the value later on the main thread.
 */
package com.evlavo.fund.archive.basicinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;

public class VmBasicInfo extends ClearViewModel {

    private String categoryName;
    private MutableLiveData<TzfgBean> tzfgData = new MutableLiveData<>();
    private MutableLiveData<CcBean> ccData = new MutableLiveData<>();
    private MutableLiveData<JjBean> jjData = new MutableLiveData<>();
    private MutableLiveData<JjgsBean> jjgsData = new MutableLiveData<>();

    public void setTzfg(TzfgBean data) {
        tzfgData.postValue(data);
    }

    public void setCc(CcBean data) {
        ccData.postValue(data);
    }

    public void setJj(JjBean data) {
        this.jjData.postValue(data);
        // data must not be null here. categoryName is set at once, while jjData only changes when
        // the posted value is delivered.
        this.categoryName = data.wzflmc;
    }

    public void setJjgs(JjgsBean data) {
        this.jjgsData.postValue(data);
    }

    /**
     * The tzfg and cc getters expose the mutable type, so callers can also set values; the jj and
     * jjgs getters return read-only LiveData.
     */
    public MutableLiveData<TzfgBean> getTzfgData() {
        return tzfgData;
    }

    public MutableLiveData<CcBean> getCcData() {
        return ccData;
    }

    public LiveData<JjBean> getJjData() {
        return jjData;
    }

    public LiveData<JjgsBean> getJjgsData() {
        return jjgsData;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
