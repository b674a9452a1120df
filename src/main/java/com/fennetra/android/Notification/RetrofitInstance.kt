package com.fennetra.android.Notification

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the push service client on first use, with Gson for the message body.
 */
object RetrofitInstance {
    /**
     * Where messages are posted. A run or test may point it at another server; the client is
     * rebuilt on the next call.
     */
    var baseUrl = "https://fcm.googleapis.com/"
        set(value) {
            field = value
            // Dropping the cached client makes getInterface build one for the new address on its
            // next call.
            api = null
        }
    private var api: NotificationApi? = null

    /**
     * Returns the cached client. One is built and stored on first use and again after baseUrl
     * changes.
     */
    fun getInterface(): NotificationApi {
        return api ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NotificationApi::class.java)
            .also { api = it }
    }
}
