/*
 * Holds an upload reply's status, message and title, each of which may be null.
 */
package com.allaro.models.response

data class UploadFileResponse(
    var status: String?,
    var message: String?,
    var title: String?
)
