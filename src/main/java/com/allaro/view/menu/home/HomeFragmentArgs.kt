/*
 * Carries the home screen's single navigation argument, multipleAcc, in Bundle form and in
 * SavedStateHandle form. Writing to either form stores the flag under the key "multipleAcc".
 * Reading from either form falls back to false when the key is absent. All four methods use the
 * same key string, so a change to it has to be made in every one of them.
 */
package com.allaro.view.menu.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val multipleAcc: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("multipleAcc", this.multipleAcc)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("multipleAcc", this.multipleAcc)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Bundle uses this class loader when it unparcels its contents.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __multipleAcc : Boolean
            if (bundle.containsKey("multipleAcc")) {
                __multipleAcc = bundle.getBoolean("multipleAcc")
            } else {
                // With no key, the default is false.
                __multipleAcc = false
            }
            return HomeFragmentArgs(__multipleAcc)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            val __multipleAcc : Boolean?
            if (savedStateHandle.contains("multipleAcc")) {
                // A key that is present but holds null is rejected, because the field is a
                // non-null Boolean. A handle holding multipleAcc=null throws; a handle without the
                // key yields false.
                __multipleAcc = savedStateHandle["multipleAcc"]
                if (__multipleAcc == null) {
                    throw IllegalArgumentException("Argument \"multipleAcc\" of type boolean does not support null values")
                }
            } else {
                __multipleAcc = false
            }
            return HomeFragmentArgs(__multipleAcc)
        }
    }
}
