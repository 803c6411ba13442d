/*
 * Sealed set of profile actions: loading profile or wallet, logging out, listing countries or
 * cities, updating client info with or without an image, and charging the wallet.
 */
package com.belvotia.client.ui.main

import com.belvotia.client.models.user.requests.ClientUpdateInfoRequest
import com.belvotia.client.models.user.requests.LogoutRequest

sealed class ProfileStateIntent {
    data class Profile(val auth:String):ProfileStateIntent()
    data class Wallet(val auth:String):ProfileStateIntent()
    data class Logout(val auth:String, val logoutRequest: LogoutRequest):ProfileStateIntent()
    data class GetAvailableCities(val id:Int):ProfileStateIntent()
    object GetAllCountries:ProfileStateIntent()
    data class UpdateInfo(val clientUpdateInfoRequest: ClientUpdateInfoRequest):ProfileStateIntent()
    /**
     * Same payload type as UpdateInfo, so only the subclass itself distinguishes the image
     * variant.
     */
    data class UpdateInfoWithImage(val clientUpdateInfoRequest: ClientUpdateInfoRequest):ProfileStateIntent()
    data class ChargeWallet(val auth:String, val transaction_id:String, val amount:String):ProfileStateIntent()
}
