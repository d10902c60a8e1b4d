package com.evlavo.fund.simu.combination.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the combination pages' [CombineDetailVM] over the repository they hand in (the shared
 * [CombineDataRepository]).
 */
class CombineDetailVMFactory(private val repository: CombineDataRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CombineDetailVM::class.java)) {
            return CombineDetailVM(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
