package com.fennetra.android.Model

/**
 * One withdrawal request, stored under WithdrawHistory/<phone>/<id>; status starts as "Pending".
 */
data class WithdrawHistory(val title: String, val id: String?, val date: String, val description: String, val amount: String, val details: String, val status: String)
