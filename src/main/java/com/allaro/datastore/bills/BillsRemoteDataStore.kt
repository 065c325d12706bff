/*
 * Fetches bill, count, report, webview, wallet and e-commerce data from AllaRoService and returns
 * each NetworkResponse unchanged. Calls keyed by depkode and idSiswa first wrap both values into a
 * post body, while the other calls pass their ids straight through. Every save method is a no-op
 * that returns Unit, so this store never holds data and each get reaches the service. The return
 * types are non-null, which narrows the interface's nullable ones.
 */
package com.allaro.datastore.bills

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.EcommercePost
import com.allaro.models.post.LogPost
import com.allaro.models.post.PaymentV2Post
import com.allaro.models.post.WalletPost
import com.allaro.models.response.BillReportResponse
import com.allaro.models.response.BillResponse
import com.allaro.models.response.CountBillReportResponse
import com.allaro.models.response.CountBillResponse
import com.allaro.models.response.EcommerceResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.LogReponse
import com.allaro.models.response.PaymentV2Response
import com.allaro.models.response.WalletResponse
import com.allaro.services.webservices.client.AllaRoService

class BillsRemoteDataStore(private val ssService: AllaRoService) : BillsDataStore {
    override suspend fun getBills(idSiswa: String): NetworkResponse<BillResponse, ErrorResponse> =
        ssService.getBill(idSiswa)

    override suspend fun getWebviewBills(depkode: String, idSiswa: String, url: String): NetworkResponse<PaymentV2Response, ErrorResponse> {
        // Sends depkode and idSiswa inside a PaymentV2Post body and passes url through to the
        // service alongside it.
        var post = PaymentV2Post(depkode, idSiswa)
        return ssService.getWebview(post, url)
    }


    /**
     * Nothing is stored here: url and data are ignored.
     */
    override suspend fun saveWebviewBills(depkode: String, idSiswa: String, url: String, data: NetworkResponse<PaymentV2Response, ErrorResponse>) = Unit

    override suspend fun getWallet(depkode: String, idSiswa: String): NetworkResponse<WalletResponse, ErrorResponse> {
        // Same wrapping as the webview call, but uses a WalletPost and passes no URL.
        var post = WalletPost(depkode, idSiswa)
        return ssService.getWallet(post)
    }

    override suspend fun saveWallet(depkode: String, idSiswa: String,data: NetworkResponse<WalletResponse, ErrorResponse>) = Unit

    /**
     * The LogPost goes to the service exactly as given, together with url.
     */
    override suspend fun sendLog(logPost: LogPost , url: String): NetworkResponse<LogReponse, ErrorResponse> {
       return ssService.sendLog(logPost,url)
    }

    override suspend fun getEcommerce(
        depkode: String,
        idSiswa: String,
        fullUrl: String
    ): NetworkResponse<EcommerceResponse, ErrorResponse> {
        // Wraps depkode and idSiswa in an EcommercePost and passes fullUrl along with it.
        var post = EcommercePost(depkode, idSiswa)
        return ssService.getEcommerce(post,fullUrl)
    }

    override suspend fun saveEcommerce(
        depkode: String,
        idSiswa: String,
        data: NetworkResponse<EcommerceResponse, ErrorResponse>
    ) = Unit

    /**
     * Like every other save method in this store, discards data.
     */
    override suspend fun saveBills(
        idSiswa: String,
        data: NetworkResponse<BillResponse, ErrorResponse>
    ) = Unit

    override suspend fun getCountBill(idSiswa: String): NetworkResponse<CountBillResponse, ErrorResponse> {
        return ssService.getCountBill(idSiswa)
    }

    override suspend fun saveCountBill(
        idSiswa: String,
        data: NetworkResponse<CountBillResponse, ErrorResponse>
    ) = Unit


    override suspend fun getBillsReport(
        idSiswa: String,
        idAkt: String
    ): NetworkResponse<BillReportResponse, ErrorResponse> {
        // idAkt goes to the service as the second argument, after idSiswa. getCountBillReport uses
        // the same order.
        return ssService.getBillReport(idSiswa,idAkt)
    }

    override suspend fun saveBillsReport(
        idSiswa: String,
        idAkt: String,
        data: NetworkResponse<BillReportResponse, ErrorResponse>
    ) = Unit

    override suspend fun getCountBillReport(
        idSiswa: String,
        idAkt: String
    ): NetworkResponse<CountBillReportResponse, ErrorResponse> {
        return ssService.getCountBillReport(idSiswa,idAkt)
    }

    override suspend fun saveCountBillReport(
        idSiswa: String,
        idAkt: String,
        data: NetworkResponse<CountBillReportResponse, ErrorResponse>
    ) = Unit
}
