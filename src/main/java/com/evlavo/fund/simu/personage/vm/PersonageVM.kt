/*
 * Forwards four person queries to SimuRequests and writes each outcome into a SingleLiveEvent the
 * caller supplies; the class keeps no state of its own. A successful response with data is cast to
 * the expected entity and set as the event's value. A failure or missing data sets null instead,
 * so observers must handle null. If the caller passes a null event, the safe call drops the
 * result.
 */
package com.evlavo.fund.simu.personage.vm

import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.PersonageAttention
import com.evlavo.fund.simu.entity.PersonageItems
import com.evlavo.fund.simu.entity.PersonageTracks

class PersonageVM : BaseModel() {

    /**
     * Both user ids, interestType and type go to the request unchanged, and each request in this
     * class passes 0 as its last argument.
     */
    fun loadTracks(
        event: SingleLiveEvent<PersonageTracks?>?,
        userId: String?,
        currentUserId: String?,
        interestType: String?,
        type: String?
    ) {
        SimuRequests.getPersonageTracks(userId, currentUserId, interestType, type,0) { result ->
            if (result.isSuccess && result.mData != null) {
                event?.value = result.mData as PersonageTracks;
            } else {
                event?.value = null;
            }
        }
    }

    fun loadAttention(event: SingleLiveEvent<PersonageAttention?>?, interestType: String?, dataType: String?, userId: String?) {
        SimuRequests.getMyFocus(interestType, dataType, userId,0) { result ->
            if (result.isSuccess && result.mData != null) {
                event?.value = result.mData as PersonageAttention;
            } else {
                event?.value = null;
            }
        }
    }

    /**
     * page and psize are strings passed straight through as the page number and page size, with no
     * parsing or checks here.
     */
    fun loadItems(event: SingleLiveEvent<PersonageItems>?, interestType: String?, dataType: String?, page:String?, psize:String?,userId: String?) {
        SimuRequests.getHotCharacters(interestType, dataType, page, psize, userId, 0) { result ->
            if (result.isSuccess && result.mData != null) {
                event?.value = result.mData as PersonageItems;
            } else {
                event?.value = null;
            }
        }
    }

    fun loadItemsById(event: SingleLiveEvent<PersonageItems>?, userId: String?) {
        SimuRequests.getInterestPersons(userId,0) { result ->
            if (result.isSuccess && result.mData != null) {
                event?.value = result.mData as PersonageItems;
            } else {
                event?.value = null;
            }
        }
    }
}
