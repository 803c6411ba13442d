/*
 * Connects to an Echo socket.io server and listens for "moving" whispers on a shared driver
 * location channel. Only updates for the configured driver reach the optional listener, on the
 * main thread. The options, client and channel are built lazily, so nothing connects until
 * onConnectSocket, and onDestroySocket disconnects the client.
 */
package com.belvotia.client.socket

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvotia.client.app.AppSettings
import com.belvotia.client.listners.OnGettingResponseSocketIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.draviria.laravelechoandroid.Echo
import net.draviria.laravelechoandroid.EchoOptions
import net.draviria.laravelechoandroid.channel.SocketIOPrivateChannel

class LocationUpdateSocket(
    internal val mListener: OnGettingResponseSocketIO<Any>?,
    private val driverId: Int,
    private val auth: String
) {

    private val options: EchoOptions by lazy {
        EchoOptions().apply {
            host = AppSettings.socketHost
            headers["Authorization"] = auth
            headers["Accept"] = "application/json"
            headers["broadcaster"] = "socket.io"
        }
    }

    private val echo: Echo by lazy { Echo(options) }

    /**
     * The channel name is fixed, so updates for every driver arrive here and the handler filters
     * them.
     */
    private val privateChannel: SocketIOPrivateChannel by lazy { echo.privateChannel("belvotia-update-location.driver") }

    fun onDestroySocket() {
        echo.disconnect()
    }

    fun onConnectSocket() {
        // When already connected, this only logs and does not register the whisper handler again.
        if (echo.isConnected) {
            Log.d("SocketIOLocationUpdate", "connect: >> Connected")
        } else {

            echo.connect({
                Log.d("SocketIOLocationUpdate", "connect: >> Connected")
                privateChannel.listenForWhisper("moving") { data: Array<Any?> ->
                    val payload = data[1].toString()
                    val gson = Gson()
                    Log.d(" ", "connect: >> Now I'm Listening")
                    val location: LocationUpdateModel = gson.fromJson(payload, object : TypeToken<LocationUpdateModel>() {}.type)
                    // Updates for other drivers are dropped: with driverId 7, a payload with
                    // driver_id 9 never reaches the listener.
                    if (location.driver_id == driverId)
                        CoroutineScope(Dispatchers.Main).launch {
                            mListener?.onGettingFromSocket(location, "${location.driver_id}", "")
                        }
                }
            }, {
                Log.d("SocketIOLocationUpdate", "connect: >> Not Connected")
            })
        }
    }
}
