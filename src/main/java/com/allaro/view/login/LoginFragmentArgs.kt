/*
 * Converts the single boolean navigation argument "back" between a typed value and either a Bundle
 * or a SavedStateHandle. Each writer has a matching reader that uses the same key, and a key that
 * is absent reads back as false.
 */
package com.allaro.view.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val back: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __back : Boolean
            // An absent key falls back to false, which matches the constructor default, so an
            // empty Bundle gives back = false.
            if (bundle.containsKey("back")) {
                __back = bundle.getBoolean("back")
            } else {
                __back = false
            }
            return LoginFragmentArgs(__back)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __back : Boolean?
            if (savedStateHandle.contains("back")) {
                __back = savedStateHandle["back"]
                // A key that is present but holds null is rejected instead of defaulting. Only an
                // absent key reaches the false branch.
                if (__back == null) {
                    throw IllegalArgumentException("Argument \"back\" of type boolean does not support null values")
                }
            } else {
                __back = false
            }
            return LoginFragmentArgs(__back)
        }
    }
}
