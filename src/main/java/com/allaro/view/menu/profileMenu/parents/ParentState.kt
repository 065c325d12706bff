package com.allaro.view.menu.profileMenu.parents

import com.allaro.models.StudentProfile

data class ParentState(
    var loading: Boolean = false,
    var error: String? = null,
    var success: String? = null,
    var data: StudentProfile? = null,
)
