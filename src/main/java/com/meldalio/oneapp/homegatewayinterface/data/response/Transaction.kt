package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * A change still running on a home gateway: its id and the name of the transaction.
 */
data class Transaction(
    val transactionId: String?,
    val transactionName: String?) : Serializable
