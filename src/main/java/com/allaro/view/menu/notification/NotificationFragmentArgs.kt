/*
 * Carries the idSiswa navigation argument and saves it to and reads it from a Bundle or a
 * SavedStateHandle under the key "idSiswa". When the key is absent, both readers fall back to the
 * literal text "null", the same as the constructor default. A key that is present but holds null
 * throws IllegalArgumentException.
 */
package com.allaro.view.menu.notification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationFragmentArgs(
  val idSiswa: String = "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("idSiswa", this.idSiswa)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("idSiswa", this.idSiswa)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
      bundle.classLoader = NotificationFragmentArgs::class.java.classLoader
      val __idSiswa : String?
      if (bundle.containsKey("idSiswa")) {
        __idSiswa = bundle.getString("idSiswa")
        if (__idSiswa == null) {
          throw IllegalArgumentException("Argument \"idSiswa\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key yields the four-letter string "null", not a Kotlin null. Callers always
        // get a non-null String and must compare it against that text to tell that no value was
        // passed.
        __idSiswa = "null"
      }
      return NotificationFragmentArgs(__idSiswa)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationFragmentArgs {
      val __idSiswa : String?
      if (savedStateHandle.contains("idSiswa")) {
        __idSiswa = savedStateHandle["idSiswa"]
        if (__idSiswa == null) {
          throw IllegalArgumentException("Argument \"idSiswa\" is marked as non-null but was passed a null value")
        }
      } else {
        __idSiswa = "null"
      }
      return NotificationFragmentArgs(__idSiswa)
    }
  }
}
