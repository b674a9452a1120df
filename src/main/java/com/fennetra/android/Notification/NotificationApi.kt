package com.fennetra.android.Notification

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The push service's send endpoint. A null message fails in the call's onFailure, not here.
 */
interface NotificationApi {
    /**
     * Resolved against RetrofitInstance.baseUrl, which Retrofit requires to end with a slash.
     */
    @POST("fcm/send")
    fun sendNotification(@Body notification: Notification?): Call<Notification>?
}
