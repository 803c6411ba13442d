// Stand-in for laravel-echo-android's callback type (the library is not served here): receives the
// arguments of a socket.io event.
package net.draviria.laravelechoandroid

typealias EchoCallback = (args: Array<Any?>) -> Unit
