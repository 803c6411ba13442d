/*
 * Listens on one chat's private Echo channel over socket.io and passes each parsed message to the
 * listener on the main thread. The companion shares one instance, and the options, client and
 * channel are built lazily on first use. Call onConnectSocket to subscribe, onLeaveSocket to leave
 * the channel, and onDestroySocket to disconnect and drop the shared instance.
 */
package com.belvotia.client.socket

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvotia.client.app.AppSettings
import com.belvotia.client.listners.OnGettingResponseSocketIO
import com.belvotia.client.models.chat.MessageModel
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.draviria.laravelechoandroid.Echo
import net.draviria.laravelechoandroid.EchoException
import net.draviria.laravelechoandroid.EchoOptions
import net.draviria.laravelechoandroid.channel.SocketIOPrivateChannel

@Singleton
class ChatSocketIO(
    internal val mListener: OnGettingResponseSocketIO<Any>,
    private val chatId: String,
    private val chatEvent: String,
    private val auth: String
) {

    companion object {
        var INSTANCE: ChatSocketIO? = null

        @JvmStatic
        fun getInstance(
            mListener: OnGettingResponseSocketIO<Any>,
            chatId: String,
            chatEvent: String,
            auth: String
        ): ChatSocketIO {

            // Locking on the class makes concurrent first calls create a single instance; once it
            // is set, later calls return it and their arguments go unused until onDestroySocket
            // clears it.
            synchronized(ChatSocketIO::class.java) {
                if (INSTANCE == null) {       //if there is no instance available... create new one
                    INSTANCE = ChatSocketIO(mListener, chatId, chatEvent, auth)
                }
            }
            return INSTANCE!!
        }
    }

    private val options: EchoOptions by lazy {
        EchoOptions().apply {
            host = AppSettings.socketHost
            headers["Authorization"] = auth
            headers["Accept"] = "application/json"
            headers["broadcaster"] = "socket.io"
        }
    }
    private val echo: Echo by lazy { Echo(options) }

    private val privateChatChannel: SocketIOPrivateChannel by lazy {
        // The channel name joins a fixed prefix with chatId and must match the name passed to
        // echo.leave in onLeaveSocket.
        echo.privateChannel("belvotia-chat.$chatId")
    }


    fun onDestroySocket() {
        echo.disconnect()
        INSTANCE = null
    }

    fun onConnectSocket() {
        if (!echo.isConnected) {
            echo.connect({

                privateChatChannel.listen(".$chatEvent") {
                    // The second element of the event arguments holds the JSON text of the
                    // message.
                    val payload = it[1].toString()
                    val gson = Gson()
                    val message: MessageModel = gson.fromJson(payload, object : TypeToken<MessageModel>() {}.type)
                    // Parsing runs on the socket callback thread; only the listener call moves to
                    // the main dispatcher, passing the chat id as text and a fixed "0".
                    CoroutineScope(Dispatchers.Main).launch {
                        mListener.onGettingFromSocket(message, "${message.chat_id}", "0")
                    }
                }

            }, {
                Log.d("ChatSocketIO", "connect: >> Not Connected")
            })


        }
    }

    @Throws(EchoException::class)
    fun onLeaveSocket() {
        echo.leave("belvotia-chat.$chatId")
        privateChatChannel.unsubscribe {

        }
    }
}
