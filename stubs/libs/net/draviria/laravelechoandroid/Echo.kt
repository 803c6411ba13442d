// Stand-in for laravel-echo-android's Echo (the library is not served here): a Laravel-Echo style
// client on the served socket.io client (io.socket 2.1.0). It connects to EchoOptions.host, emits
// "subscribe" {"channel", "auth": {"headers"}} for each channel (again after every reconnect) and
// "unsubscribe" {"channel"} when a channel is left.
package net.draviria.laravelechoandroid

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import java.net.URISyntaxException
import net.draviria.laravelechoandroid.channel.SocketIOPrivateChannel

class Echo(private val options: EchoOptions) {

    private var socket: Socket? = null
    private val channels = LinkedHashMap<String, SocketIOPrivateChannel>()
    private var onConnected: EchoCallback? = null
    private var onError: EchoCallback? = null

    val isConnected: Boolean
        get() = synchronized(this) { socket?.connected() == true }

    /**
     * Opens the socket. [success] runs once, at the first connect after this call; [error] runs for
     * each failed attempt (the client keeps retrying).
     */
    fun connect(success: EchoCallback, error: EchoCallback) {
        val current = synchronized(this) {
            val current = try {
                socket()
            } catch (e: EchoException) {
                null.also { error(arrayOf(e)) }
            } ?: return
            if (current.connected()) {
                null.also { success(emptyArray()) }
            } else {
                onConnected = success
                onError = error
                current
            }
        }
        current?.connect()
    }

    /** Closes the socket and forgets every channel. */
    fun disconnect() {
        synchronized(this) {
            channels.clear()
            onConnected = null
            onError = null
            socket?.let {
                it.disconnect()
                it.off()
            }
            socket = null
        }
    }

    /**
     * The private channel "private-" + [name]; subscribed now if connected, else on connect. Throws
     * EchoException when the host is no valid address.
     */
    fun privateChannel(name: String): SocketIOPrivateChannel {
        synchronized(this) {
            val channelName = "private-$name"
            channels[channelName]?.let { return it }
            val current = socket()
            val channel = SocketIOPrivateChannel(current, channelName, options) { left ->
                synchronized(this) { channels.remove(left.name) }
            }
            channels[channelName] = channel
            if (current.connected()) channel.subscribe()
            return channel
        }
    }

    /** Leaves the private channel "private-" + [name]. */
    @Throws(EchoException::class)
    fun leave(name: String) {
        val left = synchronized(this) { channels["private-$name"] }
        left?.unsubscribe { }
    }

    /** The socket to EchoOptions.host, made on first use; it connects only in [connect]. */
    private fun socket(): Socket {
        socket?.let { return it }
        val created = try {
            IO.socket(options.host, IO.Options().apply {
                forceNew = true
                // straight to a websocket: no polling first, so no upgrade can reorder the first packets
                transports = arrayOf(WebSocket.NAME)
            })
        } catch (e: URISyntaxException) {
            throw EchoException("Bad socket host: " + options.host, e)
        }
        created.on(Socket.EVENT_CONNECT) { args ->
            val callback = synchronized(this) {
                channels.values.forEach { it.subscribe() }
                onConnected.also { onConnected = null }
            }
            callback?.invoke(arrayOf(*args))
        }
        created.on(Socket.EVENT_CONNECT_ERROR) { args ->
            synchronized(this) { onError }?.invoke(arrayOf(*args))
        }
        socket = created
        return created
    }
}
