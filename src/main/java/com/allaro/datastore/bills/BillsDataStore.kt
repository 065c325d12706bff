/*
 * Declares the contract for a student's bills, bill counts, bill reports, payment webview, wallet
 * and e-commerce data. Each method is a suspend call that returns a nullable NetworkResponse with
 * ErrorResponse as the error body. Most get methods pair with a save method that takes the same
 * key parts plus a response, so one implementation can fetch the data and another can keep it.
 * sendLog is the one get-style call with no save partner. The nullable returns let a store answer
 * null when it holds nothing for a key.
 */
package com.allaro.datastore.bills

import com.haroldadmin.cnradapter.NetworkResponse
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

interface BillsDataStore  {
    suspend fun getBills(idSiswa: String) : NetworkResponse<BillResponse, ErrorResponse>?
    suspend fun getWebviewBills(depkode: String, idSiswa: String, url : String) : NetworkResponse<PaymentV2Response, ErrorResponse>?
    suspend fun saveWebviewBills(depkode: String, idSiswa: String, url : String,  data : NetworkResponse<PaymentV2Response, ErrorResponse>)
    /**
     * Wallet data is keyed by depkode together with idSiswa, not by idSiswa alone as the plain
     * bill calls are.
     */
    suspend fun getWallet(depkode: String, idSiswa: String) : NetworkResponse<WalletResponse, ErrorResponse>?
    suspend fun saveWallet(depkode: String, idSiswa: String, data : NetworkResponse<WalletResponse, ErrorResponse> )
    suspend fun sendLog(logPost: LogPost , url: String) : NetworkResponse<LogReponse, ErrorResponse>?
    suspend fun getEcommerce(
        depkode: String,
        idSiswa: String,
        fullUrl: String
    ): NetworkResponse<EcommerceResponse, ErrorResponse>?

    suspend fun saveEcommerce(
        depkode: String,
        idSiswa: String,
        data: NetworkResponse<EcommerceResponse, ErrorResponse>
    )

    suspend fun saveBills(idSiswa: String, data : NetworkResponse<BillResponse, ErrorResponse>)
    suspend fun getCountBill(idSiswa: String) : NetworkResponse<CountBillResponse, ErrorResponse>?
    suspend fun saveCountBill(idSiswa: String, data : NetworkResponse<CountBillResponse, ErrorResponse>)
    /**
     * Report calls add idAkt to the student id, so one student can have a separate report and
     * report count for each idAkt.
     */
    suspend fun getBillsReport(idSiswa: String, idAkt: String) : NetworkResponse<BillReportResponse, ErrorResponse>?
    suspend fun saveBillsReport(idSiswa: String,idAkt: String, data : NetworkResponse<BillReportResponse, ErrorResponse>)
    suspend fun getCountBillReport(
        idSiswa: String,
        idAkt: String
    ): NetworkResponse<CountBillReportResponse, ErrorResponse>?

    suspend fun saveCountBillReport(
        idSiswa: String,
        idAkt: String,
        data: NetworkResponse<CountBillReportResponse, ErrorResponse>
    )
}
