package com.fennetra.android.Notification

/**
 * Title and body shown by the device that receives the push.
 */
data class NotificationData(val title: String, val body: String)
