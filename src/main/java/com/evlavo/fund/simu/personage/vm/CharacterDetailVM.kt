/*
 * Forwards detail and item requests for one person to PersonageRepository and returns the
 * repository's LiveData as is; it holds no state of its own.
 */
package com.evlavo.fund.simu.personage.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evlavo.fund.simu.entity.PersonageDetail
import com.evlavo.fund.simu.entity.PersonageItems

/**
 * 人物详情
 *
 */
class CharacterDetailVM(private val characterRepository: PersonageRepository) : ViewModel() {

    /**
     * 实现详情数据请求
     */
    fun loadDetail(personId: String, type: String?): LiveData<PersonageDetail?> {
        return characterRepository.getPersonageDetail(personId, type)
    }

    /**
     * 请求人物文章或观点数据
     */
    fun loadItems(personId: String, type: String?): LiveData<PersonageItems?> {
        return characterRepository.getPersonageItems(personId, type)
    }
}
