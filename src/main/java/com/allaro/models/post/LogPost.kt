/*
 * Bundles an immutable tag string with a LogPayment record under data.
 */
package com.allaro.models.post

import com.allaro.models.LogPayment

data class LogPost(
    val tag: String,
    val data: LogPayment
)
