package com.fennetra.android.Notification

/**
 * A push message for one device token. Gson sends it as {"to": ..., "notification": {...}}, the
 * form MessagingService reads back through getNotification().
 */
data class Notification(val to: String, val notification: NotificationData)
