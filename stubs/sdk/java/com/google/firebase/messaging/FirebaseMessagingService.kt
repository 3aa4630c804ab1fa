// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessagingService): a
// plain Service; a run delivers messages and tokens by calling onMessageReceived / onNewToken.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}
}
