/*
 * Carries the single required notification argument for the notification detail screen and
 * converts it to and from a Bundle or SavedStateHandle under the key "notification". Writing
 * checks the NotificationResponse class at runtime and stores the value as Parcelable if possible,
 * otherwise as Serializable. Reading accepts either form and casts it back. Both readers throw
 * IllegalArgumentException when the key is absent or holds null, and UnsupportedOperationException
 * when the type is neither Parcelable nor Serializable.
 */
package com.allaro.view.menu.notificationDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.allaro.models.response.NotificationResponse
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class NotificationDetailFragmentArgs(
  val notification: NotificationResponse,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is always stored
    // as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NotificationResponse::class.java)) {
      result.putParcelable("notification", this.notification as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationResponse::class.java)) {
      result.putSerializable("notification", this.notification as Serializable)
    } else {
      throw UnsupportedOperationException(NotificationResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NotificationResponse::class.java)) {
      // Uses the same key that fromSavedStateHandle looks up, so a handle built here round-trips.
      result.set("notification", this.notification as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationResponse::class.java)) {
      result.set("notification", this.notification as Serializable)
    } else {
      throw UnsupportedOperationException(NotificationResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationDetailFragmentArgs {
      // The class loader is set before reading so the stored NotificationResponse can be restored
      // from the Bundle.
      bundle.setClassLoader(NotificationDetailFragmentArgs::class.java.classLoader)
      val __notification : NotificationResponse?
      if (bundle.containsKey("notification")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationResponse::class.java)) {
          // The cast gives null when the stored value is null. A value of some other type would
          // throw ClassCastException.
          __notification = bundle.get("notification") as NotificationResponse?
        } else {
          throw UnsupportedOperationException(NotificationResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Presence alone is not enough: a key mapped to null is rejected, e.g. after
        // putParcelable("notification", null).
        if (__notification == null) {
          throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a missing key always fails here.
        throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
      }
      return NotificationDetailFragmentArgs(__notification)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NotificationDetailFragmentArgs {
      val __notification : NotificationResponse?
      if (savedStateHandle.contains("notification")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationResponse::class.java)) {
          __notification = savedStateHandle.get<NotificationResponse?>("notification")
        } else {
          throw UnsupportedOperationException(NotificationResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__notification == null) {
          throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
      }
      return NotificationDetailFragmentArgs(__notification)
    }
  }
}
