/*
 * Carries one boolean navigation argument, stored under the key "bulanan", in both directions.
 * toBundle and toSavedStateHandle write it, and fromBundle and fromSavedStateHandle rebuild the
 * data class from it. Both readers throw IllegalArgumentException when the key is absent, since
 * the argument has no default.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SchoolPaymentDetailFragmentArgs(val bulanan: Boolean) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("bulanan", this.bulanan)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bulanan", this.bulanan)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SchoolPaymentDetailFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal its contents with
            // this module's classes.
            bundle.setClassLoader(SchoolPaymentDetailFragmentArgs::class.java.getClassLoader())
            // The presence check is needed because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            if (bundle.containsKey("bulanan")) {
                val bulanan: Boolean = bundle.getBoolean("bulanan")
                return SchoolPaymentDetailFragmentArgs(bulanan)
            } else {
                throw IllegalArgumentException("Required argument \"bulanan\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SchoolPaymentDetailFragmentArgs {
            if (savedStateHandle.contains("bulanan")) {
                var bulanan: Boolean? = savedStateHandle["bulanan"]
                // A key that is present but holds null is rejected separately, since a primitive
                // boolean argument cannot be null.
                if (bulanan == null) {
                    throw IllegalArgumentException("Argument \"bulanan\" of type boolean does not support null values")
                } else {
                    return SchoolPaymentDetailFragmentArgs(bulanan)
                }
            } else {
                throw IllegalArgumentException("Required argument \"bulanan\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
