/*
 * Holds nullable force-logout, force-update, version and error fields.
 */
package com.allaro.models.response

/**
 * Only error_msg has a default (null).
 */
data class ForceResponse(
    var android_force_logout: Boolean?,
    var android_force_logout_reason: String?,
    var android_force_update: Boolean?,
    var android_latest_version_code: Int?,
    var android_url_gplay: String?,
    var error: Boolean?,
    var error_msg: String? = null
)
