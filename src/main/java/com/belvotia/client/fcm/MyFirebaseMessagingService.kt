/*
 * Handles incoming FCM data messages and token refreshes. onMessageReceived copies the payload
 * into member fields and switches on notify_type. If the matching detail screen is already on top,
 * it sends a local broadcast so that screen can refresh; otherwise it posts a notification that
 * opens that screen. getCurrentActivity decides which case applies by reading the app's top
 * activity class name, and createNotification builds the notification and, from Android O on, its
 * channel.
 */
package com.belvotia.client.fcm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.belvotia.client.R
import com.belvotia.client.models.user.UserModel
import com.belvotia.client.preferences.SharedPrefManager
import com.belvotia.client.ui.chat.ChatOrderActivity
import com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity
import com.belvotia.client.ui.order.orderDetails.OrderDeliveryDetailsActivity
import com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity
import com.belvotia.client.ui.order.trip.TripDetailsActivity
import com.belvotia.client.ui.splash.SplashActivity
import java.util.Date

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Lazy because a service's context is not yet attached while its properties are set up at
     * construction.
     */
    private val mSharedPref: SharedPrefManager by lazy { SharedPrefManager(applicationContext) }

    /**
     * These fields are overwritten at the start of every onMessageReceived call and read only
     * within it, so they always hold the latest message's values.
     */
    private lateinit var mNotificationType: String
    private lateinit var mNotificationBody: String
    private lateinit var mNotificationTitle: String
    private lateinit var mOrderId: String
    private lateinit var mOrderType: String
    private lateinit var mOrderStatus: String
    private lateinit var mType: String
    private lateinit var mReceiverData: UserModel
    private lateinit var mRoomReservationId: String
    private lateinit var mBikeReservationId: String

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("TestingFCM", "onMessageReceived: >> " + remoteMessage.data)
        // Calling toString on a missing key gives the literal string "null", so an absent field
        // matches none of the string cases below.
        mNotificationType = remoteMessage.data["notify_type"].toString()
        mNotificationBody = remoteMessage.data["body"].toString()
        mNotificationTitle = remoteMessage.data["title"].toString()
        mOrderType = remoteMessage.data["order_type"].toString()
        mType = remoteMessage.data["type"].toString()
        mOrderStatus = remoteMessage.data["order_status"].toString()
        mOrderId = remoteMessage.data["order_id"].toString()
        mRoomReservationId = remoteMessage.data["room_reservation_id"].toString()
        mBikeReservationId = remoteMessage.data["bike_reservation_id"].toString()

        // Routing runs only when the data map has entries; with an empty map the fields above are
        // set but nothing is broadcast or posted.
        if(remoteMessage.data.isNotEmpty()){
            val intent: Intent
            when (mNotificationType) {
                "order" -> {
                    if (mOrderType == "delivery") {
                        // While the delivery details screen is on top, the update goes out as an
                        // "order_changed" local broadcast within this process instead of a
                        // notification.
                        if (getCurrentActivity() == "com.belvotia.client.ui.order.orderDetails.OrderDeliveryDetailsActivity"){
                            val intentFilter = Intent("order_changed")
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intentFilter)
                        }else{
                            intent = Intent(applicationContext, OrderDeliveryDetailsActivity::class.java)
                            intent.putExtra("order_id", mOrderId.toInt())
                            createNotification(mNotificationTitle, mNotificationBody, intent)
                        }
                    }else if(mOrderType == "trip") {
                        // Trip updates are broadcast as "trip_changed" while either the trip
                        // creation or trip details screen is on top; otherwise the notification
                        // opens TripDetailsActivity with the order_id value under the "trip_id"
                        // key.
                        val currentActivity = getCurrentActivity()
                        if (currentActivity == "com.belvotia.client.ui.order.trip.CreateTripActivity" ||
                                currentActivity == "com.belvotia.client.ui.order.trip.TripDetailsActivity"){
                            val intentFilter = Intent("trip_changed")
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intentFilter)
                        }else{
                            intent = Intent(applicationContext, TripDetailsActivity::class.java)
                            intent.putExtra("trip_id", mOrderId.toInt())
                            createNotification(mNotificationTitle, mNotificationBody, intent)
                        }
                    }else{
                        intent = Intent(applicationContext, SplashActivity::class.java)
                    }
                }
                "reservation" -> {
                    // Reservations branch on the type field rather than order_type; room and bike
                    // screens share the "order_changed" action with delivery orders.
                    if (mType == "room_reservation") {
                        if (getCurrentActivity() == "com.belvotia.client.ui.order.orderDetails.RoomsDetailsRentActivity"){
                            val intentFilter = Intent("order_changed")
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intentFilter)
                        }else{
                            intent = Intent(applicationContext, RoomsDetailsRentActivity::class.java)
                            // The reservation id travels under the "order_id" key, and the bike
                            // branch below does the same.
                            intent.putExtra("order_id", mRoomReservationId.toInt())
                            createNotification(mNotificationTitle, mNotificationBody, intent)
                        }
                    } else if (mType == "bike_reservation") {
                        if (getCurrentActivity() == "com.belvotia.client.ui.order.orderDetails.BikesRentDetailsActivity"){
                            val intentFilter = Intent("order_changed")
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intentFilter)
                        }else{
                            intent = Intent(applicationContext, BikesRentDetailsActivity::class.java)
                            intent.putExtra("order_id", mBikeReservationId.toInt())
                            createNotification(mNotificationTitle, mNotificationBody, intent)
                        }
                    } else {
                        intent = Intent(applicationContext, SplashActivity::class.java)
                    }
                }
                "management" -> {
                    intent = Intent(applicationContext, SplashActivity::class.java)
                    createNotification(mNotificationTitle, mNotificationBody, intent)
                }
                "chat"->{
                    // receiver_data is a JSON object that Gson maps onto UserModel; it is parsed
                    // before the check, even when no notification follows.
                    mReceiverData = Gson().fromJson(remoteMessage.data["receiver_data"].toString(), UserModel::class.java)
                    // While any chat screen is on top, nothing is posted or broadcast, whichever
                    // order that chat belongs to; otherwise a null receiver id is sent as 0.
                    if (getCurrentActivity() != "com.belvotia.client.ui.chat.ChatOrderActivity"){
                        intent = Intent(applicationContext, ChatOrderActivity::class.java)
                        intent.putExtra("order_id", mOrderId.toInt())
                        intent.putExtra("receiver_id", mReceiverData.id ?: 0)
                        intent.putExtra("receiver_name", mReceiverData.fullname)
                        createNotification(mNotificationTitle, mNotificationBody, intent)
                    }
                }
                else -> {
                    intent = Intent(applicationContext, SplashActivity::class.java)
                }
            }
        }
    }

    // Falls back to the splash activity when the top activity cannot be resolved
    private fun getCurrentActivity(): String {
        return try{
            val mngr = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Below Android M, the top activity of the first task from getRunningTasks(1) is used;
            // from M on, the method first checks whether this process is in the foreground.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val taskList = mngr.getRunningTasks(1)
                taskList[0].topActivity?.className!!
            } else {
                val processInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(processInfo)
                // Any importance other than foreground yields the splash name, which matches none
                // of the screens compared in onMessageReceived. A backgrounded app therefore gets
                // notifications, not broadcasts, for delivery, trip, room, bike and chat messages.
                if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return "com.belvotia.client.ui.splash.SplashActivity"
                }
                // appTasks lists only this app's tasks; an empty list or a null topActivity
                // throws, and the catch turns that into the splash name.
                val taskList = mngr.appTasks
                val task = taskList[0].taskInfo
                val componentInfo: ComponentName? = task.topActivity
                componentInfo?.className!!
            }
        }catch (e:Exception){
            "com.belvotia.client.ui.splash.SplashActivity"
        }
    }

    private fun createNotification(title: String, messageBody: String, resultIntent: Intent) {
        // Whole seconds since the epoch, taken modulo Integer.MAX_VALUE: a clock of 5,000,999 ms
        // gives id 5000. Two messages in the same second share an id, so the later notification
        // replaces the earlier one.
        val notificationId = (Date().time / 1000L % Integer.MAX_VALUE).toInt()

        // Assigning flags replaces any already set on the intent; if the target activity is
        // already in the task, the activities above it are finished on tap.
        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The notification id is also the request code, so with FLAG_UPDATE_CURRENT a second
        // message in the same second overwrites the first pending intent's extras.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            notificationId
            , resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.app_icon_circle)
                setContentTitle(title)
                setContentText(messageBody)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                setStyle(NotificationCompat.BigTextStyle())
                setPriority(NotificationCompat.PRIORITY_MAX)
                setCategory(NotificationCompat.CATEGORY_MESSAGE)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            }

        val notificationManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(NotificationManager::class.java)
        } else {
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .build()

        // The channel is rebuilt on every notification; registering an id that already exists does
        // not change the importance, sound or vibration the system has stored for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.default_notification_channel_id),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.apply {
                description = getString(R.string.channel_description)
                enableVibration(true)
                enableLights(true)
                importance = NotificationManager.IMPORTANCE_HIGH
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                // A 500 ms delay, then alternating vibrate and pause: 500 on, 1000 off, 500 on,
                // 1000 off.
                val arrayVibration = longArrayOf(500, 500, 1000, 500, 1000)
                vibrationPattern = arrayVibration
                setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
                setShowBadge(true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The Do Not Disturb policy is changed only if the user has granted policy access;
                // it then lets alarms, calls and messages through. This is re-applied with every
                // notification on Android P and later.
                val hasPolicyAccess = notificationManager.isNotificationPolicyAccessGranted
                if (hasPolicyAccess) {
                    notificationManager.notificationPolicy =
                        NotificationManager.Policy(
                            NotificationManager.Policy.PRIORITY_CATEGORY_ALARMS or
                                    NotificationManager.Policy.PRIORITY_CATEGORY_CALLS or
                                    NotificationManager.Policy.PRIORITY_CATEGORY_MESSAGES,
                            0,
                            0
                        )
                }
            }
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * A refreshed token is saved straight to preferences; unlike
     * MyFirebaseInstanceIDService.getToken, this does not update its deviceToken property.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        mSharedPref.setDeviceToken(newToken)
    }

    companion object {

        private const val BROADCAST_MESSAGE_NOTIFICATION_RECEIVED = "notify_channel"
        private const val ID_PARAM_NOTIFICATION_INFO = "id_notify"
        private const val ITEM_PARAM_NOTIFICATION_INFO = "item_notify"
        private const val NOTIFICATION_CHANNEL_ID = "Caberz Notification Channel"

        /**
         * Each read builds a new IntentFilter for the "notify_channel" action.
         */
        val intentFilter: IntentFilter
            get() = IntentFilter().apply {
                addAction(BROADCAST_MESSAGE_NOTIFICATION_RECEIVED)
            }
    }
}
