/*
 * Wraps a nullable list of strings, so null and an empty list are distinct cases.
 */
package com.allaro.models.response

data class MenuResponse(
    var menu: List<String>?
)
