/*
 * Wraps an optional wallet, its balance plus transaction list, in the BaseResponse envelope.
 */
package com.belvotia.client.models.user

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class WalletResponse(
    val data: Wallet? = null
) : BaseResponse() {

    data class Wallet(
        val transactions: List<Transaction>? = null,
        val wallet: Double? = null
    ) : Serializable

    /**
     * One wallet movement; another_user and order are untyped Any, so readers must check their
     * type before use.
     */
    data class Transaction(
        val amount : Double? = null,
        val another_user: Any? = null,
        val created_at: String? = null,
        val id: Int? = null,
        val order: Any? = null,
        val transaction_type: String? = null
    ) : Serializable
}
