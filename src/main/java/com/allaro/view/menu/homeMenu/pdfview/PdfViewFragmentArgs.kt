/*
 * Holds the two required arguments of the PDF view screen, url and name, and moves them to and
 * from a Bundle and a SavedStateHandle. Neither argument has a default. Reading from either source
 * throws an IllegalArgumentException when a key is missing or holds null. Because both properties
 * are non-null, any instance that is built has both strings.
 */
package com.allaro.view.menu.homeMenu.pdfview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PdfViewFragmentArgs(
  val url: String,
  val name: String
) : NavArgs {
  /**
   * Writes both keys, so fromBundle on the result succeeds. For example, url "a.pdf" and name
   * "Doc" come back unchanged.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("name", this.name)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("name", this.name)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PdfViewFragmentArgs {
      // Bundle uses this class loader when it unparcels its contents.
      bundle.classLoader = PdfViewFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        // getString returns null both for a stored null and for a value of another type under the
        // key, and either case throws below.
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key throws here instead of falling back, because no default is defined.
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      // An empty string passes both checks; only null values and missing keys are rejected.
      return PdfViewFragmentArgs(__url, __name)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdfViewFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        // The generic get is cast to String here, so a stored value of another type fails with a
        // ClassCastException and never reaches the null check.
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      // The order of the arguments follows the constructor: url first, then name.
      return PdfViewFragmentArgs(__url, __name)
    }
  }
}
