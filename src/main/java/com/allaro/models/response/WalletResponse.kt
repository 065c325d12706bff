/*
 * Holds a timestamp, signature and url_frontend string, each of which may be null.
 */
package com.allaro.models.response

data class WalletResponse(
    var timestamp: String?,
    var signature: String?,
    var url_frontend: String?
)
