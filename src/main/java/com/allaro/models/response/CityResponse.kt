/*
 * Carries a nullable integer id and a nullable name string.
 */
package com.allaro.models.response

data class CityResponse (
    var id: Int?,
    var name:String?
)
