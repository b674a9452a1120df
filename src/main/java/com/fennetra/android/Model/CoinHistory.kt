package com.fennetra.android.Model

/**
 * One wallet entry, stored under CoinHistory/<phone>/<ID> and shown by the transaction and
 * notification lists. ID is the push key, passed on as it comes, so it may be null.
 */
data class CoinHistory(val title: String, val ID: String?, val date: String, val description: String, val amount: String)
