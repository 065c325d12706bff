/*
 * Holds preference key strings as compile-time constants in a companion object, so callers read
 * them through the class name without an instance. Each key value is distinct.
 */
package com.allaro.helpers.constans

class SharedPrefConst {

    companion object {
        const val WALKTHROUGH = "walkthrough"
        const val DEP_AUTH = "depAuth"
        const val DEP_URL = "depUrl"
        const val WALLET_URL = "walletUrl"
        const val ECOMMERCE_URL = "ecommerceUrl"
        const val ELEARNING_URL = "elearningUrl"
        const val PAYMENT_URL = "paymentUrl"
        /**
         * A separate key from PAYMENT_URL, so both values can be stored side by side.
         */
        const val PAYMENT_URL_V2 = "paymentUrlV2"
        const val DEPKODE = "depkode"
        const val ID_SISWA = "idSiswa"
        const val ID_AKT = "idAkt"
        /**
         * The old and new token keys are separate entries, so both can be kept at once.
         */
        const val FCM_TOKEN_OLD = "fcmTokenOld"
        const val FCM_TOKEN_NEW = "fcmTokenNew"
    }

}
