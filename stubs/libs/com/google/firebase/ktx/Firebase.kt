// Stand-in for firebase-common-ktx's Firebase (the -ktx artifacts are not served here): the receiver
// that the Kotlin extensions of the Firebase products hang on.
package com.google.firebase.ktx

object Firebase
