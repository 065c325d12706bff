package com.allaro.view.menu.profileMenu.file

import com.allaro.models.response.FileResponse

data class StudentFileState(
    var loading: Boolean,
    var error: String? = null,
    var success: String? = null,
    var data: FileResponse? = null
)
