/*
 * Carries two navigation arguments, a Boolean "bulanan" and a non-null String "idTahunAjaran",
 * between a typed object and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write both values under the same string keys that fromBundle and
 * fromSavedStateHandle read back, so a round trip gives an equal instance. Both readers supply no
 * defaults and throw IllegalArgumentException when a key is absent or when its stored value is
 * null.
 */
package com.allaro.view.menu.homeMenu.paymentReportDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentReportDetailFragmentArgs(
    val bulanan: Boolean,
    val idTahunAjaran: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("bulanan", this.bulanan)
        result.putString("idTahunAjaran", this.idTahunAjaran)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bulanan", this.bulanan)
        result.set("idTahunAjaran", this.idTahunAjaran)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentReportDetailFragmentArgs {
            // Sets the bundle's class loader before any read, so unparcelling uses this app's
            // class loader.
            bundle.setClassLoader(PaymentReportDetailFragmentArgs::class.java.classLoader)
            val __bulanan : Boolean
            // getBoolean returns false for an absent key, so only containsKey can tell a missing
            // argument from a stored false.
            if (bundle.containsKey("bulanan")) {
                __bulanan = bundle.getBoolean("bulanan")
            } else {
                throw IllegalArgumentException("Required argument \"bulanan\" is missing and does not have an android:defaultValue")
            }
            val __idTahunAjaran : String?
            if (bundle.containsKey("idTahunAjaran")) {
                __idTahunAjaran = bundle.getString("idTahunAjaran")
                // A key stored with a null value, as from putString("idTahunAjaran", null), passes
                // containsKey but is rejected here.
                if (__idTahunAjaran == null) {
                    throw IllegalArgumentException("Argument \"idTahunAjaran\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idTahunAjaran\" is missing and does not have an android:defaultValue")
            }
            return PaymentReportDetailFragmentArgs(__bulanan, __idTahunAjaran)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentReportDetailFragmentArgs {
            // SavedStateHandle holds boxed values, so a stored null is caught as null here instead
            // of becoming false.
            val __bulanan : Boolean?
            if (savedStateHandle.contains("bulanan")) {
                __bulanan = savedStateHandle["bulanan"]
                if (__bulanan == null) {
                    throw IllegalArgumentException("Argument \"bulanan\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bulanan\" is missing and does not have an android:defaultValue")
            }
            val __idTahunAjaran : String?
            if (savedStateHandle.contains("idTahunAjaran")) {
                __idTahunAjaran = savedStateHandle["idTahunAjaran"]
                if (__idTahunAjaran == null) {
                    throw IllegalArgumentException("Argument \"idTahunAjaran\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idTahunAjaran\" is missing and does not have an android:defaultValue")
            }
            // After the checks above, the compiler smart-casts both nullable locals to non-null
            // types.
            return PaymentReportDetailFragmentArgs(__bulanan, __idTahunAjaran)
        }
    }
}
