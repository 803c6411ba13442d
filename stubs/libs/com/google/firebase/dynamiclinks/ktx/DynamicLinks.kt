// Stand-in for firebase-dynamic-links-ktx (not served here): Kotlin builders over the served Java
// API of firebase-dynamic-links 18.0.0 (FirebaseDynamicLinks, DynamicLink.Builder and its parameter
// builders). Each property set here is passed straight to the Java builder.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

/** The FirebaseDynamicLinks of the default FirebaseApp. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** The link being built. */
class DynamicLinkBuilder internal constructor(internal val builder: DynamicLink.Builder) {
    var link: Uri? = null
        set(value) {
            field = value
            if (value != null) builder.setLink(value)
        }

    var domainUriPrefix: String? = null
        set(value) {
            field = value
            if (value != null) builder.setDomainUriPrefix(value)
        }
}

/** The Android part of a link; it opens this app's package. */
class AndroidParametersBuilder internal constructor(internal val builder: DynamicLink.AndroidParameters.Builder) {
    var minimumVersion: Int = 0
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }
}

/** The iOS part of a link. */
class IosParametersBuilder internal constructor(internal val builder: DynamicLink.IosParameters.Builder) {
    var appStoreId: String? = null
        set(value) {
            field = value
            if (value != null) builder.setAppStoreId(value)
        }
}

/** The Google Analytics part of a link. */
class GoogleAnalyticsParametersBuilder internal constructor(
    internal val builder: DynamicLink.GoogleAnalyticsParameters.Builder
)

/** Builds a long dynamic link. */
fun FirebaseDynamicLinks.dynamicLink(init: DynamicLinkBuilder.() -> Unit): DynamicLink {
    val scope = DynamicLinkBuilder(createDynamicLink())
    scope.init()
    return scope.builder.buildDynamicLink()
}

/** Builds a link and asks the Dynamic Links service to shorten it. */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkBuilder.() -> Unit): Task<ShortDynamicLink> {
    val scope = DynamicLinkBuilder(createDynamicLink())
    scope.init()
    return scope.builder.buildShortDynamicLink()
}

fun DynamicLinkBuilder.androidParameters(init: AndroidParametersBuilder.() -> Unit) {
    val scope = AndroidParametersBuilder(DynamicLink.AndroidParameters.Builder())
    scope.init()
    builder.setAndroidParameters(scope.builder.build())
}

fun DynamicLinkBuilder.iosParameters(bundleId: String, init: IosParametersBuilder.() -> Unit) {
    val scope = IosParametersBuilder(DynamicLink.IosParameters.Builder(bundleId))
    scope.init()
    builder.setIosParameters(scope.builder.build())
}

fun DynamicLinkBuilder.googleAnalyticsParameters(init: GoogleAnalyticsParametersBuilder.() -> Unit) {
    val scope = GoogleAnalyticsParametersBuilder(DynamicLink.GoogleAnalyticsParameters.Builder())
    scope.init()
    builder.setGoogleAnalyticsParameters(scope.builder.build())
}
