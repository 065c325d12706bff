/*
 * Holds the student-file screen state; isLoading has no default and must be given, while the
 * getters only read the mutable fields.
 */
package com.allaro.view.menu.profileMenu.file

import com.allaro.models.response.FileResponse

data class StudentFileState(
    var isLoading: Boolean,
    var errorMessage: String? = null,
    var successMessage: String? = null,
    var file: FileResponse? = null
) {
    val loading get() = isLoading
    val error get() = errorMessage
    val success get() = successMessage
    val data get() = file
}
