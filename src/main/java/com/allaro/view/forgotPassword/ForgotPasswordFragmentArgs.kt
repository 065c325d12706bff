/*
 * Holds the single back navigation argument for ForgotPasswordFragment and converts it to and from
 * a Bundle or a SavedStateHandle under the key "back". A missing key yields false in both readers.
 */
package com.allaro.view.forgotPassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotPasswordFragmentArgs(
    val back: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("back", this.back)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("back", this.back)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            // The class loader is set on the bundle before it is read, so values can be
            // unparcelled with this class's loader.
            bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
            val __back : Boolean
            if (bundle.containsKey("back")) {
                __back = bundle.getBoolean("back")
            } else {
                __back = false
            }
            return ForgotPasswordFragmentArgs(__back)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ForgotPasswordFragmentArgs {
            val __back : Boolean?
            if (savedStateHandle.contains("back")) {
                __back = savedStateHandle["back"]
                // If the key is present but its value is null, the call throws instead of
                // defaulting, because back is a non-null boolean.
                if (__back == null) {
                    throw IllegalArgumentException("Argument \"back\" of type boolean does not support null values")
                }
            } else {
                __back = false
            }
            return ForgotPasswordFragmentArgs(__back)
        }
    }
}
