/*
 * Holds one snapshot of the personal profile screen: loading flag, error, success and status
 * messages, a general response, the student profile and school config.
 */
package com.allaro.view.menu.profileMenu.personal

import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GeneralResponse

data class PersonalState(
    var loading: Boolean = false,
    var error: ErrorResponse? = null,
    var success: String? = null,
    var status: String? = null,
    var response: GeneralResponse? = null,
    var data: StudentProfile? = null,
    var schoolConfig: SchoolConfig? = null
) {
    /**
     * These getters only alias status, response and schoolConfig, so they follow any reassignment.
     */
    val verifSuccess get() = status
    val checkSuccess get() = response
    val config get() = schoolConfig
}
