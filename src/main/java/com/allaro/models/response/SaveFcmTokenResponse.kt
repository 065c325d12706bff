/*
 * Carries one reassignable, non-null error flag that every constructor call must supply.
 */
package com.allaro.models.response

data class SaveFcmTokenResponse(
    var error: Boolean
)
