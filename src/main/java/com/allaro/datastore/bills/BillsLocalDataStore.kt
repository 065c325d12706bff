/*
 * Keeps bill, payment-webview, wallet, e-commerce, bill-count and bill-report responses in
 * separate in-memory maps so callers can reuse them instead of fetching again. Each save stores a
 * response under a string key built from its arguments and replaces any earlier entry. The
 * matching get rebuilds the same key and returns the stored value, or null if nothing was saved.
 * The maps last as long as the instance and nothing removes entries, so a key keeps returning its
 * last saved value. Whole NetworkResponse values are kept, so an error response that was saved
 * comes back just like a success.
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

class BillsLocalDataStore : BillsDataStore{
    /**
     * Keyed by idSiswa alone and shared by getBills and saveBills.
     */
    private val cacheBill = mutableMapOf<String, NetworkResponse<BillResponse, ErrorResponse>>()
    /**
     * Keyed by depkode, idSiswa and url joined with no separator, e.g. "A", "12" and "/pay" give
     * "A12/pay".
     */
    private val cacheWebviewBill = mutableMapOf<String, NetworkResponse<PaymentV2Response, ErrorResponse>>()
    /**
     * Keyed by depkode followed directly by idSiswa.
     */
    private val cacheWallet = mutableMapOf<String, NetworkResponse<WalletResponse, ErrorResponse>>()
    private val cacheEcommerce =
        mutableMapOf<String, NetworkResponse<EcommerceResponse, ErrorResponse>>()
    private val cacheCountBill =
        mutableMapOf<String, NetworkResponse<CountBillResponse, ErrorResponse>>()
    /**
     * The two report maps use idSiswa + "/" + idAkt as the key, e.g. "7" and "3" give "7/3".
     */
    private val cacheBillReport =
        mutableMapOf<String, NetworkResponse<BillReportResponse, ErrorResponse>>()
    private val cacheCountBillReport =
        mutableMapOf<String, NetworkResponse<CountBillReportResponse, ErrorResponse>>()

    override suspend fun getBills(idSiswa: String): NetworkResponse<BillResponse, ErrorResponse>? {
        // Returns null when this idSiswa was never saved; otherwise returns the saved response
        // unchanged.
        return if(cacheBill.containsKey(idSiswa)) cacheBill[idSiswa] else null
    }

    override suspend fun getWebviewBills(depkode: String, idSiswa: String, url: String): NetworkResponse<PaymentV2Response, ErrorResponse>? {
        return if(cacheWebviewBill.containsKey(depkode+idSiswa+url)) cacheWebviewBill[depkode+idSiswa+url] else null
    }

    override suspend fun saveWebviewBills(depkode: String, idSiswa: String, url: String, data: NetworkResponse<PaymentV2Response, ErrorResponse>) {
        // The key must be built in the same order as in getWebviewBills, or later lookups miss.
        cacheWebviewBill.put(depkode+idSiswa+url, data)
    }

    override suspend fun getWallet(depkode: String, idSiswa: String): NetworkResponse<WalletResponse, ErrorResponse>? {
        return if(cacheWallet.containsKey(depkode+idSiswa)) cacheWallet[depkode+idSiswa] else null
    }

    override suspend fun saveWallet(depkode: String, idSiswa: String,data: NetworkResponse<WalletResponse, ErrorResponse>) {
        cacheWallet.put(depkode+idSiswa, data);
    }

    override suspend fun getEcommerce(
        depkode: String,
        idSiswa: String,
        fullUrl: String
    ): NetworkResponse<EcommerceResponse, ErrorResponse>? {
        // fullUrl is not part of the key, so any URL returns what saveEcommerce stored for the
        // same depkode and idSiswa.
        return if (cacheEcommerce.containsKey(depkode + idSiswa)) cacheEcommerce[depkode + idSiswa] else null
    }

    override suspend fun saveEcommerce(
        depkode: String,
        idSiswa: String,
        data: NetworkResponse<EcommerceResponse, ErrorResponse>
    ) {
        cacheEcommerce.put(depkode + idSiswa, data);
    }


    override suspend fun saveBills(
        idSiswa: String,
        data: NetworkResponse<BillResponse, ErrorResponse>
    ) {
        // put replaces any earlier response for this idSiswa, so only the latest save is kept.
        cacheBill.put(idSiswa, data)
    }

    override suspend fun getCountBill(idSiswa: String): NetworkResponse<CountBillResponse, ErrorResponse>? {
       return if(cacheCountBill.containsKey(idSiswa)) cacheCountBill[idSiswa] else null
    }

    override suspend fun saveCountBill(
        idSiswa: String,
        data: NetworkResponse<CountBillResponse, ErrorResponse>
    ) {
        cacheCountBill.put(idSiswa, data)
    }

    override suspend fun getBillsReport(
        idSiswa: String,
        idAkt: String
    ): NetworkResponse<BillReportResponse, ErrorResponse>? {
        // A hit needs the same idSiswa and idAkt pair that saveBillsReport used.
        return if(cacheBillReport.containsKey(idSiswa+"/"+idAkt)) cacheBillReport[idSiswa+"/"+idAkt] else null
    }

    override suspend fun saveBillsReport(
        idSiswa: String,
        idAkt: String,
        data: NetworkResponse<BillReportResponse, ErrorResponse>
    ) {
        cacheBillReport.put(idSiswa+"/"+idAkt,data)
    }

    override suspend fun getCountBillReport(
        idSiswa: String,
        idAkt: String
    ): NetworkResponse<CountBillReportResponse, ErrorResponse>? {
        return if(cacheCountBillReport.containsKey(idSiswa+"/"+idAkt)) cacheCountBillReport[idSiswa+"/"+idAkt] else null
    }

    override suspend fun saveCountBillReport(
        idSiswa: String,
        idAkt: String,
        data: NetworkResponse<CountBillReportResponse, ErrorResponse>
    ) {
        // Uses the same "/" key as getCountBillReport, so each idSiswa and idAkt pair holds one
        // response.
        cacheCountBillReport.put(idSiswa+"/"+idAkt,data)
    }

    override suspend fun sendLog(logPost: LogPost, url: String): NetworkResponse<LogReponse, ErrorResponse>? {
        return null
    }
}
