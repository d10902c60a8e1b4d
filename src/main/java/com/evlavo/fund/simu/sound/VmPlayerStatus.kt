/*
 * Holds whether the radio is playing as LiveData; postValue lets any thread set it and delivers on
 * the main thread.
 */
package com.evlavo.fund.simu.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.base.arch.ClearViewModel

/**
 * 功能: 电台的播放状态
 */
class VmPlayerStatus: ClearViewModel() {
    private val status = MutableLiveData<Boolean>()

    fun setStatus(value: Boolean) {
        status.postValue(value)
    }

    fun getStatus(): LiveData<Boolean> {
        return status
    }
}
