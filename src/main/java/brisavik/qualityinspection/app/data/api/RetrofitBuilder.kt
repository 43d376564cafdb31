/*
 * Builds the shared Api once init is given an Activity: an OkHttp client with 60-second read and
 * connect timeouts and a NetworkConnectionInterceptor, aimed at the Application's redirectUrl with
 * Gson parsing, read back through retrofitApi. Calling init again replaces both the client and the
 * Api.
 */
package brisavik.qualityinspection.app.data.api

import android.app.Activity

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import brisavik.qualityinspection.app.QualityInspectionApplication
import brisavik.qualityinspection.app.utils.NetworkConnectionInterceptor

object RetrofitBuilder {

    // Stays null until init has been called
    private var retrofit: Api? = null

    private lateinit var client: OkHttpClient

    fun init(context: Activity) {
        client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(NetworkConnectionInterceptor(context))
            .build()
        // redirectUrl must be set first, because Retrofit rejects a base URL that is not a valid
        // http or https URL ending in '/'.
        retrofit = Retrofit.Builder()
            .baseUrl(QualityInspectionApplication.redirectUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build().create(Api::class.java)
    }

    val retrofitApi: Api?
        get() = retrofit
}
