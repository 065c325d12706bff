/*
 * UI state of the home screen: a loading flag, error text, and the profile, school config, menu
 * and notification count loaded for it.
 */
package com.allaro.view.menu.home

import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse

data class HomeState(
    var isLoading: Boolean = false,
    var errorMessage: String? = null,
    var studentProfile: StudentProfile? = null,
    var schoolConfig: SchoolConfig? = null,
    var menu: MenuResponse? = null,
    var countNotif: CountNotifResponse? = null
) {
    /**
     * loading and error are read-only aliases of isLoading and errorMessage.
     */
    val loading get() = isLoading
    val error get() = errorMessage
}
