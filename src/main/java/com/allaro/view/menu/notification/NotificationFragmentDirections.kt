/*
 * Builds the NavDirections for each navigation action leaving the notification screen; each
 * companion factory returns an action id plus an argument Bundle. Actions that take arguments use
 * private data classes whose arguments getter builds a fresh Bundle on every read. Actions without
 * arguments use ActionOnlyNavDirections. The report actions put the menu code under "kode_menu",
 * the home action puts a boolean under "multipleAcc", and the detail action puts the whole
 * NotificationResponse under "notification".
 */
package com.allaro.view.menu.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.allaro.R
import com.allaro.models.response.NotificationResponse
import java.io.Serializable

/**
 * Cannot be instantiated from outside; callers use the companion factories.
 */
class NotificationFragmentDirections private constructor() {
  private data class ActionNotificationFragmentToFinalReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationFragment_to_finalReportFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is "kode_menu" while the property is kodeMenu, so the destination must read that
        // exact key.
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  private data class ActionNotificationFragmentToHomeFragment(
    val multipleAcc: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationFragment_to_homeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Defaults to false when the factory is called without an argument. It is always written,
        // so the destination always finds the key.
        result.putBoolean("multipleAcc", this.multipleAcc)
        return result
      }
  }

  private data class ActionNotificationFragmentToInsertionReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationFragment_to_insertionReportFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  private data class ActionNotificationFragmentToNotificationDetailFragment(
    val notification: NotificationResponse
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationFragment_to_notificationDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle put method from NotificationResponse's type at runtime, checking
        // Parcelable first and then Serializable. If the type implements neither, reading
        // arguments throws UnsupportedOperationException, which surfaces when the navigation is
        // performed.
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
  }

  private data class ActionNotificationFragmentToWeeklyReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationFragment_to_weeklyReportFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  companion object {
    fun actionNotificationFragmentToFinalReportFragment(kodeMenu: String): NavDirections =
        ActionNotificationFragmentToFinalReportFragment(kodeMenu)

    fun actionNotificationFragmentToHomeFragment(multipleAcc: Boolean = false): NavDirections =
        ActionNotificationFragmentToHomeFragment(multipleAcc)

    fun actionNotificationFragmentToInsertionReportFragment(kodeMenu: String): NavDirections =
        ActionNotificationFragmentToInsertionReportFragment(kodeMenu)

    fun actionNotificationFragmentToNotificationDetailFragment(notification: NotificationResponse):
        NavDirections = ActionNotificationFragmentToNotificationDetailFragment(notification)

    /**
     * Takes no arguments, so an ActionOnlyNavDirections holding just the action id is enough.
     */
    fun actionNotificationFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_profileFragment)

    fun actionNotificationFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_settingFragment)

    fun actionNotificationFragmentToWeeklyReportFragment(kodeMenu: String): NavDirections =
        ActionNotificationFragmentToWeeklyReportFragment(kodeMenu)
  }
}
