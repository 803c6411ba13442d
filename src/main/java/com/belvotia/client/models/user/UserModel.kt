/*
 * Holds one user's profile, token, wallet balance and points as an immutable, Java-serializable
 * value object.
 */
package com.belvotia.client.models.user

import com.belvotia.client.models.general.CitiesResponse
import java.io.Serializable

/**
 * Every property defaults to null except gender, which defaults to "male"; serializing works only
 * if city and the Any values in lat, lng and location are serializable.
 */
data class UserModel(
    val user_id: Int? = null,
    val city: CitiesResponse.CityModel? = null,
    val fullname: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val is_active: Boolean? = null,
    val is_ban: Boolean? = null,
    val lat: Any? = null,
    val lng: Any? = null,
    val location: Any? = null,
    val phone: String? = null,
    val phonecode: String? = null,
    val register_complete_step: Int? = null,
    val token: String? = null,
    val unread_notifications: Int? = null,
    val user_type: String? = null,
    val wallet: Float? = null,
    val points: Int? = null,
    val gender: String? = "male"
) : Serializable
