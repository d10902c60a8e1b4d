/*
 * Supplies CharacterDetailVM instances built over the repository given to this factory, and
 * rejects any other ViewModel class with an IllegalArgumentException that names it.
 */
package com.evlavo.fund.simu.personage.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the person page's CharacterDetailVM over the given repository (FragCharacterDetail passes
 * PersonageRepository.getInstance()).
 */
class CharacterDetailVMFactory(private val repository: PersonageRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of CharacterDetailVM, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(CharacterDetailVM::class.java)) {
            return CharacterDetailVM(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
