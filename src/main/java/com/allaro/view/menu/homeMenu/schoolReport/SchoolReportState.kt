/*
 * Holds one screen snapshot: error or success text, loading flag, and progress text.
 */
package com.allaro.view.menu.homeMenu.schoolReport

data class SchoolReportState(
    val error: String? = null,
    val success: String? = null,
    val loading: Boolean = false,
    val progress: String? = null,
)
