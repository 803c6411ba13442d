/*
 * Shares a product or subscription id as a Firebase Dynamic Link. shortenUrl asks Firebase for a
 * short link asynchronously, then opens the system share sheet with it. createDynamicLinks builds
 * a long link locally and returns its Uri.
 */
package com.app.inflco.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

object ShareCreateLinks {

    /**
     * These are the values meant for queryName, and each becomes the query key, so product with id
     * 42 gives ?product=42.
     */
    const val PRODUCT_QUERY = "product"
    const val SUBSCRIPTION_QUERY = "subscription"

    // Create dynamic link
    private fun createDynamicLinks(context: Context, productId: String, queryName: String): Uri {
        val dynamicLink = Firebase.dynamicLinks.dynamicLink {
            link =
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            domainUriPrefix = "https://share-links.example/?${queryName}=" + productId
            androidParameters {
                minimumVersion = 1
            }
            iosParameters("https://share-links.example/?${queryName}=" + productId) {
            }
        }
        // The long link is assembled from the builder fields alone, with no network call, unlike
        // shortenUrl.
        return dynamicLink.uri
    }



    // Short link
    fun shortenUrl(context: Context, productId: String, queryName: String) {
        // shortenUrl returns at once, and the share sheet appears only later, inside the success
        // listener.
        val shortLinkTask =
            Firebase.dynamicLinks.shortLinkAsync {
                link = Uri.parse("https://share-links.example/?${queryName}=" + productId)
                domainUriPrefix = "https://share-links.example"
                // Open links with this app on Android
                androidParameters {
                    minimumVersion = 1
                    // Applied to the outer link builder, not the Android parameters
                    googleAnalyticsParameters {
                    }
                }
                iosParameters("YOUR_IOS_BUNDLE_ID") {
                    appStoreId = "YOUR_APP_STORE_ID"
                }
            }.addOnSuccessListener { result ->
                val shortLink = result.shortLink
                shortLink.toString()
                // A listener added without an executor runs on the main thread, so the chooser
                // starts there with the caller's context.
                shareWithApps(context, shortLink.toString())
                Log.d("ShortenUrl", "shortenUrl: >> $shortLink")
            }.addOnFailureListener { // Error
                // The caller gets no result or error back, and nothing is shown to the user.
                Log.d("ShortenUrl", "shortenUrl: >> Fail")
            }
    }



    // Share Dialog
    private fun shareWithApps(context: Context, message: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        sendIntent.type = "text/plain"
        // The chooser has no title and asks the user to pick the target app each time.
        context.startActivity(Intent.createChooser(sendIntent, null))
    }
}
