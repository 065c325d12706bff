/*
 * Routes a student's bill, webview-bill, wallet, e-commerce and report requests, plus log sends
 * and counts, to the local and remote data stores inherited from BaseRepository. Five getters read
 * the local store first and, only on a local null, call the remote store and pass its response to
 * the matching local save method. sendLog and the two count methods go straight to the remote
 * store.
 */
package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.bills.BillsDataStore
import com.allaro.models.post.LogPost
import com.allaro.models.response.BillReportResponse
import com.allaro.models.response.BillResponse
import com.allaro.models.response.CountBillReportResponse
import com.allaro.models.response.CountBillResponse
import com.allaro.models.response.EcommerceResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.LogReponse
import com.allaro.models.response.PaymentV2Response
import com.allaro.models.response.WalletResponse

/**
 * Both stores are nullable, as every access to them goes through a safe call.
 */
class BillsRepository : BaseRepository<BillsDataStore>() {

    companion object {
        /**
         * Built on first access; Kotlin's lazy synchronizes by default, so concurrent first
         * callers receive the same object.
         */
        val instance by lazy { BillsRepository() }
    }

    // Local data wins when present; otherwise the remote result is fetched and handed to the local store.
    suspend fun getBills(idSiswa: String): NetworkResponse<BillResponse, ErrorResponse>? {
        return localDataStore?.getBills(idSiswa)
            ?: remoteDataStore?.getBills(idSiswa).also {
                // The also block sits on the right of the elvis, so it runs only on a local miss,
                // and it returns the remote response unchanged to the caller.
                localDataStore?.saveBills(idSiswa, it!!)
            }
    }

    suspend fun sendLog(
        logPost: LogPost?,
        url: String
    ): NetworkResponse<LogReponse, ErrorResponse>? {
        // Remote only; nothing is stored locally.
        return remoteDataStore?.sendLog(logPost!!, url)
    }

    suspend fun getWebviewBills(
        depkode: String,
        idSiswa: String,
        url: String
    ): NetworkResponse<PaymentV2Response, ErrorResponse>? {
        return localDataStore?.getWebviewBills(depkode, idSiswa, url)
            ?: remoteDataStore?.getWebviewBills(depkode, idSiswa, url).also {
                // The save is keyed by the same depkode, idSiswa and url triple used for the
                // lookup.
                localDataStore?.saveWebviewBills(depkode, idSiswa, url, it!!)
            }
    }

    suspend fun getWebviewWallet(
        depkode: String,
        idSiswa: String
    ): NetworkResponse<WalletResponse, ErrorResponse>? {
        return localDataStore?.getWallet(depkode, idSiswa)
            ?: remoteDataStore?.getWallet(depkode, idSiswa).also {
                localDataStore?.saveWallet(depkode, idSiswa, it!!)
            }
    }

    suspend fun getWebviewEcommerce(
        depkode: String,
        idSiswa: String,
        fullUrl: String
    ): NetworkResponse<EcommerceResponse, ErrorResponse>? {
        return localDataStore?.getEcommerce(depkode, idSiswa, fullUrl)
            ?: remoteDataStore?.getEcommerce(depkode, idSiswa, fullUrl).also {
                // Unlike the lookup, this save receives depkode and idSiswa but not fullUrl.
                localDataStore?.saveEcommerce(depkode, idSiswa, it!!)
            }
    }

    suspend fun getCountBills(idSiswa: String): NetworkResponse<CountBillResponse, ErrorResponse>? {
        // No local lookup or save, so each count comes from the remote store, or is null when no
        // remote store is set.
        return remoteDataStore?.getCountBill(idSiswa)
    }

    suspend fun getBillsReport(
        idSiswa: String,
        idAkt: String
    ): NetworkResponse<BillReportResponse, ErrorResponse>? {
        return localDataStore?.getBillsReport(idSiswa, idAkt)
            ?: remoteDataStore?.getBillsReport(idSiswa, idAkt).also {
                // Saved under the same idSiswa and idAkt pair that the lookup uses.
                localDataStore?.saveBillsReport(idSiswa, idAkt, it!!)
            }
    }

    suspend fun getCountBillsReport(
        idSiswa: String, idAkt: String
    ): NetworkResponse<CountBillReportResponse, ErrorResponse>? {
        return remoteDataStore?.getCountBillReport(idSiswa, idAkt)
    }

}
