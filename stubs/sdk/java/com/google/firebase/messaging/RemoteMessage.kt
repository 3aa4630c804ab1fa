// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): a received
// message and its notification payload, if any (a data-only message has none).
package com.google.firebase.messaging

class RemoteMessage(val notification: Notification? = null) {

    class Notification(val body: String?) {
        override fun toString(): String = "Notification(body=$body)"
    }

    override fun toString(): String = "RemoteMessage(notification=$notification)"
}
