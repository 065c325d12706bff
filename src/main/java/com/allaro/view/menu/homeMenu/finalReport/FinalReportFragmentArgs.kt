/*
 * Moves one required string argument, stored under the key "kode_menu", between a navigation
 * Bundle or SavedStateHandle and a typed object. toBundle and toSavedStateHandle write that key.
 * fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException when the key
 * is missing or holds null, so a value that round-trips produces an equal instance.
 */
package com.allaro.view.menu.homeMenu.finalReport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FinalReportFragmentArgs(
  val kodeMenu: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("kode_menu", this.kodeMenu)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("kode_menu", this.kodeMenu)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FinalReportFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = FinalReportFragmentArgs::class.java.classLoader
      val __kodeMenu : String?
      if (bundle.containsKey("kode_menu")) {
        __kodeMenu = bundle.getString("kode_menu")
        // A present key that maps to null is rejected just like a missing key, so kodeMenu is
        // never null.
        if (__kodeMenu == null) {
          throw IllegalArgumentException("Argument \"kode_menu\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kode_menu\" is missing and does not have an android:defaultValue")
      }
      return FinalReportFragmentArgs(__kodeMenu)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FinalReportFragmentArgs {
      val __kodeMenu : String?
      if (savedStateHandle.contains("kode_menu")) {
        __kodeMenu = savedStateHandle["kode_menu"]
        if (__kodeMenu == null) {
          throw IllegalArgumentException("Argument \"kode_menu\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kode_menu\" is missing and does not have an android:defaultValue")
      }
      return FinalReportFragmentArgs(__kodeMenu)
    }
  }
}
