/*
 * Holds two boolean flags, both false by default, unlike YearPost, where year_only starts true.
 */
package com.allaro.models.post

data class SchoolYearPost(
    val year_only: Boolean = false,
    val month_only: Boolean = false,
)
