/*
 * Bundles mutable loading, error, success-message and StudentProfile values into one data-class
 * state object.
 */
package com.allaro.view.menu.profileMenu.parents

import com.allaro.models.StudentProfile

data class ParentState(
    var isLoading: Boolean = false,
    var error: String? = null,
    var successMessage: String? = null,
    var dataStudentProfile: StudentProfile? = null,
) {
    /**
     * These getters reread the vars on each access, so later changes show through.
     */
    val loading get() = isLoading
    val success get() = successMessage
    val data get() = dataStudentProfile
}
