package com.allaro.view.menu.profileMenu.others

import com.allaro.models.StudentProfile
import com.allaro.models.response.AgamaResponse

data class OthersState(
    var loading: Boolean = false,
    var error: String? = null,
    var success: String? = null,
    var profile: StudentProfile? = null,
    var agama: List<AgamaResponse>? = null
)
