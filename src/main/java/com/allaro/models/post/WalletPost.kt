/*
 * Holds two required strings plus tipe_wallet, which stays "1" unless the caller passes another
 * value.
 */
package com.allaro.models.post

data class WalletPost(
    var dep_kode: String,
    var id_user: String,
    var tipe_wallet : String = "1"

)
