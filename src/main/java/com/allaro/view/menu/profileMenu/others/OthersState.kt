/*
 * Mutable state container: loading flag, error and success messages, the loaded student profile
 * and agama options, all defaulting to false or null.
 */
package com.allaro.view.menu.profileMenu.others

import com.allaro.models.StudentProfile
import com.allaro.models.response.AgamaResponse

data class OthersState(
    var isLoading: Boolean = false,
    var error: String? = null,
    var successMessage: String? = null,
    var studentProfile: StudentProfile? = null,
    var agama: List<AgamaResponse>? = null
) {
    /**
     * These getters have no backing field, so each read returns the matching var's current value
     * as a read-only alias.
     */
    val loading get() = isLoading
    val success get() = successMessage
    val profile get() = studentProfile
}
