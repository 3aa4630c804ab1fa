// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), which the
// remote-config stand-in's Firebase.remoteConfig hangs on.
package com.google.firebase.ktx

object Firebase
