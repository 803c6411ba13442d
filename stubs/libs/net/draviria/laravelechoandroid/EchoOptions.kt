// Stand-in for laravel-echo-android's EchoOptions (the library is not served here): the socket host
// and the headers sent with every private channel subscription as its auth.
package net.draviria.laravelechoandroid

class EchoOptions {
    /** Address of the socket server, e.g. "http://127.0.0.1:8766". */
    var host: String = "http://localhost:6001"

    /** Sent as {"auth": {"headers": ...}} with each "subscribe". */
    var headers: MutableMap<String, String> = LinkedHashMap()
}
