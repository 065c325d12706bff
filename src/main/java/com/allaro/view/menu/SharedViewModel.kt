/*
 * Shares the menu host's view binding and a navigate-to-personal flag among observers of one
 * ViewModel.
 */
package com.allaro.view.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.allaro.databinding.FragmentMenuHostBinding

class SharedViewModel : ViewModel() {
    val binding = MutableLiveData<FragmentMenuHostBinding>()

    fun setBinding(bind: FragmentMenuHostBinding){
        binding.value = bind
    }

    /**
     * Returns null until setBinding has been called.
     */
    val menuHostBinding: FragmentMenuHostBinding?
        get() = binding.value

    private val _navigateToPersonal = MutableLiveData<Boolean>()
    val navigateToPersonal: LiveData<Boolean> get() = _navigateToPersonal

    fun triggerNavigateToPersonal() {
        _navigateToPersonal.value = true
    }

    /**
     * Resetting to false after navigating stops an observer that subscribes again from receiving
     * true and repeating the navigation.
     */
    fun onNavigateToPersonalComplete() {
        _navigateToPersonal.value = false
    }
}
