/*
 * Carries the three optional text arguments of the feedback form screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys feedbackID, feedbackMessage and feedbackDate.
 * toBundle pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle, so a key
 * name changed on one side must change on the other. When a key is absent, the readers fall back
 * to the four-character text "null", not to a Kotlin null.
 */
package com.allaro.view.menu.feedback.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeedbackFormFragmentArgs(
  val feedbackID: String? = "null",
  val feedbackMessage: String? = "null",
  val feedbackDate: String? = "null"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString keeps a null field as null, so fromBundle returns it as null, not as the text
    // "null".
    result.putString("feedbackID", this.feedbackID)
    result.putString("feedbackMessage", this.feedbackMessage)
    result.putString("feedbackDate", this.feedbackDate)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("feedbackID", this.feedbackID)
    result.set("feedbackMessage", this.feedbackMessage)
    result.set("feedbackDate", this.feedbackDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedbackFormFragmentArgs {
      // Sets the class loader the Bundle uses to unparcel its contents, before any value is read.
      bundle.classLoader = FeedbackFormFragmentArgs::class.java.classLoader
      val __feedbackID : String?
      if (bundle.containsKey("feedbackID")) {
        __feedbackID = bundle.getString("feedbackID")
      } else {
        __feedbackID = "null"
      }
      val __feedbackMessage : String?
      if (bundle.containsKey("feedbackMessage")) {
        __feedbackMessage = bundle.getString("feedbackMessage")
      } else {
        __feedbackMessage = "null"
      }
      val __feedbackDate : String?
      if (bundle.containsKey("feedbackDate")) {
        __feedbackDate = bundle.getString("feedbackDate")
      } else {
        __feedbackDate = "null"
      }
      return FeedbackFormFragmentArgs(__feedbackID, __feedbackMessage, __feedbackDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeedbackFormFragmentArgs {
      val __feedbackID : String?
      if (savedStateHandle.contains("feedbackID")) {
        __feedbackID = savedStateHandle["feedbackID"]
      } else {
        __feedbackID = "null"
      }
      val __feedbackMessage : String?
      if (savedStateHandle.contains("feedbackMessage")) {
        __feedbackMessage = savedStateHandle["feedbackMessage"]
      } else {
        __feedbackMessage = "null"
      }
      val __feedbackDate : String?
      if (savedStateHandle.contains("feedbackDate")) {
        __feedbackDate = savedStateHandle["feedbackDate"]
      } else {
        __feedbackDate = "null"
      }
      return FeedbackFormFragmentArgs(__feedbackID, __feedbackMessage, __feedbackDate)
    }
  }
}
