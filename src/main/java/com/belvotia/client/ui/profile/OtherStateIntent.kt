/*
 * Requests passed to setStateEvent: four objects without fields plus SendContactInfo, which
 * carries the contact form's name, content and phone.
 */
package com.belvotia.client.ui.profile

sealed class OtherStateIntent {

    object AboutApp : OtherStateIntent()
    object PolicyApp : OtherStateIntent()
    object ContactInfo : OtherStateIntent()
    object ClientSliderOffers : OtherStateIntent()
    data class SendContactInfo(
        val name: String,
        val content: String,
        val phone: String
    ) : OtherStateIntent()
}
