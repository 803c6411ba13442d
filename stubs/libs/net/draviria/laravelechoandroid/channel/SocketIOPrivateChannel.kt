// Stand-in for laravel-echo-android's SocketIOPrivateChannel (the library is not served here): one
// private channel on the Echo socket. The server sends a channel's events as socket.io events with
// the arguments [channelName, data]; only those naming this channel reach its listeners.
package net.draviria.laravelechoandroid.channel

import io.socket.client.Socket
import io.socket.emitter.Emitter
import net.draviria.laravelechoandroid.EchoCallback
import net.draviria.laravelechoandroid.EchoOptions
import org.json.JSONObject

class SocketIOPrivateChannel internal constructor(
    private val socket: Socket,
    val name: String,
    private val options: EchoOptions,
    private val onLeft: (SocketIOPrivateChannel) -> Unit
) {

    private val listeners = ArrayList<Pair<String, Emitter.Listener>>()

    internal fun subscribe() {
        val auth = JSONObject().put("headers", JSONObject(options.headers as Map<*, *>))
        socket.emit("subscribe", JSONObject().put("channel", name).put("auth", auth))
    }

    /**
     * Listens to [event]: ".Name" is the socket.io event "Name" as written, any other name is taken
     * as a Laravel event class under App\Events.
     */
    fun listen(event: String, callback: EchoCallback): SocketIOPrivateChannel {
        val eventName = if (event.startsWith(".")) event.substring(1) else "App\\Events\\$event"
        on(eventName, callback)
        return this
    }

    /** Listens to the whisper [event] of the other members, sent as "client-" + event. */
    fun listenForWhisper(event: String, callback: EchoCallback): SocketIOPrivateChannel {
        on("client-$event", callback)
        return this
    }

    /** Emits "unsubscribe", drops this channel's listeners, then calls [callback]. */
    fun unsubscribe(callback: EchoCallback) {
        socket.emit("unsubscribe", JSONObject().put("channel", name))
        synchronized(listeners) {
            listeners.forEach { (event, listener) -> socket.off(event, listener) }
            listeners.clear()
        }
        onLeft(this)
        callback(emptyArray())
    }

    private fun on(eventName: String, callback: EchoCallback) {
        val listener = Emitter.Listener { args ->
            if (args.isNotEmpty() && args[0]?.toString() == name) callback(arrayOf(*args))
        }
        synchronized(listeners) { listeners.add(eventName to listener) }
        socket.on(eventName, listener)
    }
}
