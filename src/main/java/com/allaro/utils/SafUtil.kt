package com.allaro.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/** Helpers for documents picked with the Storage Access Framework (ACTION_OPEN_DOCUMENT). */
object SafUtil {

    /** MIME types that may be uploaded as student documents, with their file extension. */
    val allSupportedDocumentsTypesToExtensions = mapOf(
        "application/pdf" to ".pdf",
        "image/jpeg" to ".jpg",
        "image/jpg" to ".jpg",
        "image/png" to ".png",
    )

    /** The display name of the document at [uri], with the extension of its MIME type added when it has none. */
    fun queryFileName(resolver: ContentResolver, uri: Uri): String {
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index != -1 && cursor.moveToFirst()) cursor.getString(index) else null
        } ?: uri.lastPathSegment ?: "file"
        if (name.substringAfterLast('.', "").isNotEmpty()) return name
        return name + (allSupportedDocumentsTypesToExtensions[resolver.getType(uri)] ?: "")
    }
}
