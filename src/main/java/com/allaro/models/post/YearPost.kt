/*
 * Has the same two flags as SchoolYearPost, but year_only defaults to true here.
 */
package com.allaro.models.post

data class YearPost(
    val year_only: Boolean = true,
    val month_only: Boolean = false,
)
