/*
 * A singleton that wraps two person lookups in LiveData. Each call creates a new MutableLiveData,
 * starts the request and returns at once, and the value arrives when the callback runs. The detail
 * lookup publishes null on failure, but the relation lookup publishes nothing, so its observers
 * see no change.
 */
package com.evlavo.fund.simu.personage.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.PersonageDetail
import com.evlavo.fund.simu.entity.PersonageItems

class PersonageRepository private constructor() {

    /**
     * The holder object is initialized on first access, so the single instance is created when
     * getInstance is first called.
     */
    private object InstanceHolder {
        val repository: PersonageRepository = PersonageRepository();
    }

    companion object {
        fun getInstance() = InstanceHolder.repository
    }

    fun getPersonageDetail(personId: String, currentUserId: String?): LiveData<PersonageDetail?> {
        val detail = MutableLiveData<PersonageDetail?>();
        SimuRequests.getPersonageDetail(personId, currentUserId, null, null, null,0) { result ->
            if (result.isSuccess && result.mData != null) {
                detail.value = result.mData as PersonageDetail;
            } else {
                detail.value = null;
            }
        }
        return detail;
    }

    fun getPersonageItems(personId: String, userId: String?): LiveData<PersonageItems?> {
        val detail = MutableLiveData<PersonageItems?>();
        SimuRequests.getPersonRelation(userId, personId,0) { result ->
            if (result.isSuccess && result.mData != null) {
                detail.value = result.mData as PersonageItems;
            }
        }
        return detail;
    }

}
