/*
 * Receives Firebase Cloud Messaging callbacks and turns incoming messages into system
 * notifications that open MainActivity. onMessageReceived first asks the injected
 * persistentStorage whether pushes are enabled, then hands only the notification body to
 * sendNotification. Messages without a notification part show nothing. persistentStorage is
 * field-injected, so it must be set before any callback reads it.
 */
package com.raldeza.me.core.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.raldeza.me.MainActivity
import com.raldeza.me.R
import com.raldeza.me.domain.storage.PersistentStorage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
internal class PushService : Hilt_PushService() {
    @Inject
    lateinit var persistentStorage: PersistentStorage


    override fun onNewToken(token: String) {
        Timber.d("on new token")
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Timber.d("Push on message received: $message")

        // When pushes are disabled, the message is still logged above but then dropped.
        if (persistentStorage.isPushesEnabled()) {
            val notification = message.notification
            if (notification != null) {
                sendNotification(notification.body)
            }
        }
    }

    private fun sendNotification(messageBody: String?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Casting the millisecond clock to Int keeps only its low 32 bits, so the value can be
        // negative. It serves as both the PendingIntent request code and the notification id, so
        // each notification gets its own slot unless two arrive in the same millisecond.
        val notificationId = System.currentTimeMillis().toInt()
        // FLAG_ONE_SHOT lets the intent fire once. FLAG_IMMUTABLE is needed for apps targeting
        // Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The builder is bound to this id, which must match the channel registered below.
        val channelId = "main_channel"
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setSmallIcon(R.drawable.baseline_circle_notifications_24)
                .setContentIntent(pendingIntent)

        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O. Re-creating an existing channel id leaves the user's
        // settings for it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId,
                "Campaigns notification",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
