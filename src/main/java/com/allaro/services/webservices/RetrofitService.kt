/*
 * Builds Retrofit clients for AllaRoService, either against a server address given by the caller
 * or against BaseApplication.centralUrl. Both paths share one OkHttp client with 60-second read
 * and connect timeouts and a logger that prints full bodies only in debug builds. Responses are
 * wrapped by NetworkResponseAdapterFactory and parsed by Gson. Each call builds a new Retrofit,
 * overwrites retrofit with it, and returns a new service proxy.
 */
package com.allaro.services.webservices

import android.util.Log
import com.allaro.BaseApplication
import com.allaro.BuildConfig
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.allaro.services.webservices.client.AllaRoService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitService{

    val interceptor = HttpLoggingInterceptor().apply {
        this.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    val client = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .build()

    var retrofit: Retrofit? = null

    fun ssService(base_url: String): AllaRoService {
        // Default to https when no scheme is given
        var url = base_url
        val start = url.take(7)
        val start2 = url.take(8)
        if( (start != "http://" ) and (start2 != "https://" )){
            url = "https://$url"
            Log.d("take", url)
        }

        // baseUrl throws IllegalArgumentException if url cannot be parsed or its path does not end
        // in a slash.
        retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit!!.create(AllaRoService::class.java)
    }

    fun baseService(): AllaRoService {

        retrofit = Retrofit.Builder()
            .baseUrl(BaseApplication.centralUrl)
            .client(client)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit!!.create(AllaRoService::class.java)
    }

}
