/*
 * Holds the latest combination list body for observers; postBody may be called from a background
 * thread and passes null through unchanged.
 */
package com.evlavo.fund.simu.combination.create

import androidx.lifecycle.MutableLiveData

import com.evlavo.fund.base.arch.ClearViewModel
import com.evlavo.fund.simu.entity.SmGroupListBody

class SmGroupHomeVM : ClearViewModel() {
    val bodyData: MutableLiveData<SmGroupListBody> = MutableLiveData()

    fun postBody(body: SmGroupListBody?){
        bodyData.postValue(body)
    }
}
