/*
 * Carries two flags; by default month_only is true and year_only is false.
 */
package com.allaro.models.post

data class MonthPost(
    val year_only: Boolean = false,
    val month_only: Boolean = true
)
